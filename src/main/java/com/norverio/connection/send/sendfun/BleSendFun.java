package com.norverio.connection.send.sendfun;

import android.os.Handler;
import android.os.Looper;

import com.norverio.connection.ble.BleManager;
import com.norverio.connection.message.cmd.AtStringCmd;
import com.norverio.connection.utils.CRC16Utils;
import com.norverio.connection.utils.HexUtil;

/**
 * Sends commands over BLE. A Modbus command ("0103" + address + count, or a "0110" write) gets
 * its CRC-16 appended, low byte first; a set address replaces the frame's first byte. AT
 * commands go as text, micro and EMS commands as their own bytes. A delay postpones the write.
 */
public class BleSendFun implements ISendFun {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void send(SendDataBean sendDataBean) {
        byte[] data = toBytes(sendDataBean);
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
