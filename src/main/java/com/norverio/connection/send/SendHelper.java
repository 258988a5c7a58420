package com.norverio.connection.send;

import com.norverio.connection.bsaj.DeviceControlHelper;
import com.norverio.connection.send.receivefun.IReceiveCallback;
import com.norverio.connection.send.receivefun.ReceiveDataBean;
import com.norverio.connection.send.sendfun.SendDataBean;

import java.util.LinkedList;
import java.util.List;

/**
 * Sends a screen's list of commands one after the other through SendManager: the next command
 * goes out when the screen hands the reply of the previous one to receiveRead / receiveWrite.
 * Replies reach the screen's receive(), the callback given here.
 */
public class SendHelper {

    /**
     * Gets each read reply; null once the whole list has been answered.
     */
    public interface OnReadListener {
        void onRead(ReceiveDataBean receiveDataBean);
    }

    /**
     * Called once every write of the list has been answered.
     */
    public interface OnWriteListener {
        void onWriteFinish();
    }

    private final IReceiveCallback receiveCallback;
    private final LinkedList<SendDataBean> sendList = new LinkedList<>();
    private boolean read;
    /**
     * Counts the rounds started, so a round the listener starts from a reply is not moved on
     * past its first command.
     */
    private int round;

    public SendHelper(IReceiveCallback receiveCallback) {
        this.receiveCallback = receiveCallback;
        SendManager.getInstance().registerCallback(receiveCallback);
    }

    /**
     * Starts a new round of reads; a round still running is dropped.
     */
    public void readData(List<SendDataBean> list) {
        start(list, true);
    }

    /**
     * One read whose reply comes back under the given key.
     */
    public void readData(String funKey, String funCode) {
        List<SendDataBean> list = new LinkedList<>();
        list.add(new SendDataBean(funKey, funCode));
        start(list, true);
    }

    public void writeData(List<SendDataBean> list) {
        start(list, false);
    }

    /**
     * As readData(list), each Modbus command sent to every device of the list in turn.
     */
    public void readData(List<SendDataBean> list, List<DeviceControlHelper.BusAddressInfo> addresses) {
        start(toAddresses(list, addresses), true);
    }

    /**
     * As writeData(list), each Modbus command sent to every device of the list in turn.
     */
    public void writeData(List<SendDataBean> list, List<DeviceControlHelper.BusAddressInfo> addresses) {
        start(toAddresses(list, addresses), false);
    }

    /**
     * The commands with their first byte (the Modbus address) set to each device's bus address;
     * other commands go once, as they are.
     */
    private static List<SendDataBean> toAddresses(List<SendDataBean> list, List<DeviceControlHelper.BusAddressInfo> addresses) {
        if (list == null || addresses == null || addresses.isEmpty()) {
            return list;
        }
        List<SendDataBean> sent = new LinkedList<>();
        for (SendDataBean bean : list) {
            if (!bean.isModbusCmd() || bean.funCode == null || bean.funCode.length() < 2) {
                sent.add(bean);
                continue;
            }
            for (DeviceControlHelper.BusAddressInfo info : addresses) {
                String address = String.format("%02X", info.getBusAddress().getAddress());
                SendDataBean copy = new SendDataBean(bean.funKey, address + bean.funCode.substring(2));
                copy.setShowErrorToast(bean.isShowErrorToast());
                sent.add(copy);
            }
        }
        return sent;
    }

    /**
     * Adds reads to the running round; they go out after the commands already waiting.
     */
    public void exReadData(List<SendDataBean> list) {
        if (list != null) {
            sendList.addAll(list);
        }
    }

    /**
     * Hands a read reply to the listener, then sends the next command; when none is left the
     * listener gets null. The next command goes out even if the listener throws.
     */
    public void receiveRead(ReceiveDataBean receiveDataBean, OnReadListener listener) {
        boolean sent;
        int current = round;
        try {
            listener.onRead(receiveDataBean);
        } finally {
            // a new round started by the listener has already sent its first command
            sent = round != current || sendNext();
        }
        if (!sent) {
            listener.onRead(null);
        }
    }

    /**
     * Sends the next write; when none is left the listener is told that all were answered.
     */
    public void receiveWrite(ReceiveDataBean receiveDataBean, OnWriteListener listener) {
        if (!sendNext()) {
            listener.onWriteFinish();
        }
    }

    /**
     * Drops the commands not sent yet.
     */
    public void stopSend() {
        sendList.clear();
    }

    private void start(List<SendDataBean> list, boolean read) {
        round++;
        sendList.clear();
        this.read = read;
        if (list != null) {
            sendList.addAll(list);
        }
        SendManager.getInstance().registerCallback(receiveCallback);
        sendNext();
    }

    private boolean sendNext() {
        SendDataBean next = sendList.poll();
        if (next == null) {
            return false;
        }
        if (read) {
            SendManager.getInstance().read(receiveCallback, next);
        } else {
            SendManager.getInstance().write(receiveCallback, next);
        }
        return true;
    }
}
