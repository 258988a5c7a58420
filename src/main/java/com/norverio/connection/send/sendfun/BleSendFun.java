package com.norverio.connection.send.sendfun;

import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.ble.BleManager;
import com.norverio.connection.blufi.constants.BlufiConstants;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.HexUtil;
import com.norverio.localconnection.blufi.BluFiManager;

/**
 * Sends commands over BLE. A Modbus command ("0103" + address + count, or a "0110" write) gets
 * its CRC-16 appended, low byte first; a set address replaces the frame's first byte. AT
 * commands go as text, micro and EMS commands as their own bytes. A delay postpones the write.
 * To a BluFi module (BLE type 1) they go as BluFi custom data.
 */
public class BleSendFun implements ISendFun {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void send(SendDataBean sendDataBean) {
        byte[] data = toBytes(sendDataBean);
        if (BleManager.getInstance().getBleType() == 1) {
            // a BluFi module takes commands as BluFi custom data, a Modbus frame led by its sign
            byte[] custom = sendDataBean.isAtCmd() ? data
                    : HexUtil.hexStringToBytes(BlufiConstants.getModBusSign() + HexUtil.formatHexString(data));
            handler.postDelayed(() -> BluFiManager.getInstance().postCustomData(custom),
                    Math.max(0, sendDataBean.getDelayTime()));
            return;
        }
        if (sendDataBean.getDelayTime() > 0) {
            handler.postDelayed(() -> BleManager.getInstance().writeBleData(data), sendDataBean.getDelayTime());
        } else {
            BleManager.getInstance().writeBleData(data);
        }
    }

    static byte[] toBytes(SendDataBean sendDataBean) {
        if (sendDataBean.isAtCmd()) {
            return AtStringCmd.create(sendDataBean.funCode).byteData();
        }
        if (sendDataBean.isMicroCmd()) {
            return HexUtil.hexStringToBytes(sendDataBean.microCmd.cmdString());
        }
        if (sendDataBean.isEmsCmd()) {
            return sendDataBean.emsCmd.byteData();
        }
        String frame = sendDataBean.funCode;
        if (sendDataBean.isSpecialAddress()) {
            frame = String.format("%02X", sendDataBean.getAddress() & 0xFF) + frame.substring(2);
        }
        byte[] body = HexUtil.hexStringToBytes(frame);
        return HexUtil.hexStringToBytes(frame + CRC16Utils.CRC16_Check(body, body.length));
    }
}
