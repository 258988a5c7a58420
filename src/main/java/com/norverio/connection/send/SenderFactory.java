package com.norverio.connection.send;

import com.norverio.connection.send.sendfun.BleSendFun;
import com.norverio.connection.send.sendfun.ISendFun;

/**
 * The sender for SendManager's send type. BLE is the link the screens use unless a send type
 * names another one.
 */
public class SenderFactory {

    public static final String SEND_TYPE_BLE = "BLE";

    private final ISendFun bleSendFun = new BleSendFun();

    public ISendFun getSender(String sendType) {
        if (sendType == null || SEND_TYPE_BLE.equals(sendType)) {
            return bleSendFun;
        }
        return null;
    }
}
