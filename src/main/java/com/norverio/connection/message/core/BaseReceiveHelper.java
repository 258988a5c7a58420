/*
 * Holds packets that were sent and now await a reply, and settles each one by a matching response
 * or a timeout. All of this runs on one HandlerThread, so list edits and callbacks happen in
 * order. Responses come in through receiveMessage, timeouts are scheduled by add2ReceiveList or
 * checkOverTime, and removePacket puts removals at the front of the queue. A subclass decides what
 * counts as a match and what to do on resend, timeout and reply. Packets whose Activity is
 * finishing are dropped whenever a timeout or response pass walks the list.
 */
package com.norverio.connection.message.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseReceiveHelper {

    private static final int RECEIVE_MSG = 1000;
    private static final int OVERTIME_MSG = 1001;
    private static final int REMOVE_MSG_BY_INDEX = 1002;

    /**
     * Shared between caller threads and the handler thread; the walks that also remove entries
     * hold its lock.
     */
    private final List<DataPacket> mReceiveMessageList = Collections.synchronizedList(new ArrayList<>());

    private HandlerThread msgReceiveThread;
    private Handler msgReceiveHandler;

    public BaseReceiveHelper() {
        if (msgReceiveThread == null) {
            msgReceiveThread = new HandlerThread("receive_msg_thread");
            msgReceiveThread.start();
            msgReceiveHandler = new Handler(msgReceiveThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // With nothing pending, every message is dropped, including timeouts and
                    // removals, since there is no packet they could settle.
                    if (mReceiveMessageList.isEmpty())
                        return;

                    if (REMOVE_MSG_BY_INDEX == msg.what) {
                        synchronized (mReceiveMessageList) {
                            for (DataPacket pkt : mReceiveMessageList) {
                                if (msg.arg1 == pkt.getIndex()) {
                                    mReceiveMessageList.remove(pkt);
                                    break;
                                }
                            }
                        }
                        return;
                    }

                    // While a removal is still queued, this message is copied to the back of the
                    // queue so the removal runs first and a packet removed by index cannot still
                    // be matched or resent. Message.obtain(msg) makes a copy because the original
                    // is recycled once handling returns.
                    if (msgReceiveHandler.hasMessages(REMOVE_MSG_BY_INDEX)) {
                        msgReceiveHandler.sendMessage(Message.obtain(msg));
                        return;
                    }

                    if (OVERTIME_MSG == msg.what) {
                        DataPacket tmpPkt = (DataPacket) msg.obj;
                        synchronized (mReceiveMessageList) {
                            for (int i = 0; i < mReceiveMessageList.size(); i++) {
                                DataPacket pkt = mReceiveMessageList.get(i);
                                if (!DataPacket.isValid(pkt)) {
                                    // i-- keeps the loop on the element that shifted into this
                                    // slot.
                                    mReceiveMessageList.remove(i);
                                    i--;
                                }else if(pkt.getIndex() == tmpPkt.getIndex()){
                                    // Trace with the builder default of 2: the first timeout makes
                                    // it 1 and resends, the second makes it 0 and resends, the
                                    // third makes it -1 and gives up, so three sends in all.
                                    if (pkt.reduceResendTimes() >= 0){
                                        pkt.setResend(true);
                                        resend(pkt);
                                    }else {
                                        // Out of resends, the packet leaves the list before its
                                        // timeout callback runs.
                                        pkt = mReceiveMessageList.remove(i);
                                        actOnOvertime(pkt);
                                    }
                                    break;
                                }
                            }
                        }
                    } else if (RECEIVE_MSG == msg.what) {
                        ResponseMsg response = (ResponseMsg) msg.obj;
                        synchronized (mReceiveMessageList) {
                            for (int i = 0; i < mReceiveMessageList.size(); i++) {
                                DataPacket pkt = mReceiveMessageList.get(i);
                                if (!DataPacket.isValid(pkt)){
                                    mReceiveMessageList.remove(i);
                                    i--;
                                }else if(matchMessage(response, pkt)){
                                    mReceiveMessageList.remove(i);
                                    actOnReceive(response, pkt);
                                    break;
                                }
                            }
                        }
                    }
                }
            };
        }
    }

    protected abstract void resend(DataPacket resendMsg);
    protected abstract boolean matchMessage(ResponseMsg rspMsg, DataPacket pkt);
    protected abstract void actOnOvertime(DataPacket pkt);
    protected abstract void actOnReceive(ResponseMsg rspMsg, DataPacket pkt);


    public void receiveMessage(ResponseMsg msg) {
        Message m = msgReceiveHandler.obtainMessage(RECEIVE_MSG);
        m.obj = msg;
        m.sendToTarget();
    }

    public void add2ReceiveList(DataPacket msg) {
        // A resent packet is still in the list from its first send, so only a new timeout is
        // scheduled; adding it again would make a duplicate.
        if (!msg.isResend()){
            mReceiveMessageList.add(msg);
        }
        checkOverTime(msg, msg.getOvertimeTime());
    }

    public void checkOverTime(DataPacket msg, int delayed) {
        Message m = msgReceiveHandler.obtainMessage(OVERTIME_MSG);
        m.obj = msg;
        msgReceiveHandler.sendMessageDelayed(m, delayed);
    }

    public void removePacket(int index){
        if (mReceiveMessageList.isEmpty())
            return;
        Message m = msgReceiveHandler.obtainMessage(REMOVE_MSG_BY_INDEX);
        m.arg1 = index;
        // Sent to the front so it runs before any queued response or timeout.
        msgReceiveHandler.sendMessageAtFrontOfQueue(m);
    }

    /**
     * Drops pending responses but not scheduled timeouts; timeouts that fire while the list is
     * empty return at the emptiness check.
     */
    public void stopReceiveAndClear() {
        msgReceiveHandler.removeMessages(RECEIVE_MSG);
        mReceiveMessageList.clear();
    }
}
