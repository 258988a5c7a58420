/*
 * Decodes a hex-string summary reply into online state, error code and two totals, reading
 * fixed-width fields after the first six hex characters; a parse failure is logged, and fields not
 * yet reached keep their previous values.
 */
package com.norverio.connection.chargepile.data;

import com.norverio.connection.utils.AppLog;

public class ChangePileSummaryInfo {

    public long errorCode;
    public long totalChargePower;
    public long totalEnergy;
    public int online;

    public void parseHex(String data) {
        try {
            int index = 6;
            online = Integer.parseInt(data.substring(index, index + 4), 16);
            index += 4;
            // The two eight-character halves are swapped: the second eight characters become the
            // high 32 bits of the error code.
            errorCode = Long.parseLong(data.substring(index + 8, index + 16) + data.substring(index, index + 8), 16);
            index += 16;
            totalChargePower = Long.parseLong(data.substring(index, index + 8), 16);
            index += 8;
            totalEnergy = Long.parseLong(data.substring(index, index + 8), 16);
        } catch (Exception e) {
            AppLog.e(e.toString());
        }
    }
}
