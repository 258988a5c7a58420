// Library stand-in: the network settings sent to a BluFi module (Espressif BluFi), only the members the project uses.
package com.norverio.localconnection.blufi.lib.params;

/**
 * Station mode: the router the module joins and its password.
 */
public class BlufiConfigureParams {

    public static final int OP_MODE_STA = 0x01;

    private int opMode = OP_MODE_STA;
    private byte[] staSSIDBytes = new byte[0];
    private String staPassword = "";

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    public byte[] getStaSSIDBytes() {
        return staSSIDBytes;
    }

    public void setStaSSIDBytes(byte[] staSSIDBytes) {
        this.staSSIDBytes = staSSIDBytes == null ? new byte[0] : staSSIDBytes;
    }

    public String getStaPassword() {
        return staPassword;
    }

    public void setStaPassword(String staPassword) {
        this.staPassword = staPassword == null ? "" : staPassword;
    }
}
