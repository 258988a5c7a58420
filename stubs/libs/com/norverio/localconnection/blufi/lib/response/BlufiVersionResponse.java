// Library stand-in: the BluFi module's protocol version reply (Espressif BluFi).
package com.norverio.localconnection.blufi.lib.response;

public class BlufiVersionResponse {

    private final int[] values = new int[]{0, 0};

    public void setVersionValues(int bigVer, int smallVer) {
        values[0] = bigVer;
        values[1] = smallVer;
    }

    public String getVersionString() {
        return values[0] + "." + values[1];
    }
}
