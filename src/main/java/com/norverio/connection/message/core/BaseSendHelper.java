/*
 * Sends queued packets one at a time on its own HandlerThread, waiting 100 ms between sends.
 * add2End and add2Head put packets on the queue and start the send loop if it is idle, and the
 * loop stops itself once the queue is empty. Removals by index jump to the front of the handler
 * queue so they run before the next send. A subclass performs the actual send and is told of
 * success or failure through the callbacks.
 */
package com.norverio.connection.message.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class BaseSendHelper {

    private static final int SEND_MSG = 1000;
    private static final int REMOVE_MSG_BY_INDEX = 1001;

    /**
     * True while the send loop runs; it is set and cleared under the list's lock so startSend does
     * not start a second loop.
     */
    private boolean isSending = false;
    private final List<DataPacket> mSendMessageList = Collections.synchronizedList(new LinkedList<>());

    private HandlerThread msgSendThread;
    private Handler msgSendHandler;

    public BaseSendHelper() {
        if (msgSendThread == null) {
            msgSendThread = new HandlerThread("msg_send_thread");
            msgSendThread.start();
            msgSendHandler = new Handler(msgSendThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    if (REMOVE_MSG_BY_INDEX == msg.what) {
                        synchronized (mSendMessageList) {
                            for (DataPacket pkt : mSendMessageList) {
                                if (msg.arg1 == pkt.getIndex()) {
                                    mSendMessageList.remove(pkt);
                                    break;
                                }
                            }
                        }
                        return;
                    }

                    // Any other message is posted again behind the pending removal, so a packet
                    // removed by index is not sent first.
                    if (msgSendHandler.hasMessages(REMOVE_MSG_BY_INDEX)) {
                        msgSendHandler.sendEmptyMessage(msg.what);
                        return;
                    }

                    if (SEND_MSG == msg.what) {
                        synchronized (mSendMessageList) {
                            // An empty queue ends the loop; the next add starts it again through
                            // startSend.
                            if (mSendMessageList.isEmpty()){
                                isSending = false;
                                return;
                            }
                            isSending = true;
                        }
                        DataPacket pkt = mSendMessageList.remove(0);
                        // A packet whose Activity is finishing is dropped with no send and no
                        // callback.
                        if (DataPacket.isValid(pkt)){
                            sendData(pkt, new ISend.IResult() {
                                @Override
                                public void sendSuccess(DataPacket pkt) {
                                    BaseSendHelper.this.sendSuccess(pkt);
                                }

                                @Override
                                public void sendFail(DataPacket pkt) {
                                    BaseSendHelper.this.sendFail(pkt);
                                }
                            });
                        }
                        // The loop goes on even after an invalid packet, and the next pass finds
                        // the queue empty if nothing is left.
                        msgSendHandler.sendEmptyMessageDelayed(SEND_MSG, 100);
                    }
                }
            };
        }
    }

    protected abstract void sendData(DataPacket pkt, ISend.IResult result);

    protected abstract void sendSuccess(DataPacket pkt);

    protected abstract void sendFail(DataPacket pkt);

    public void add2End(DataPacket msg) {
        mSendMessageList.add(msg);
        startSend();
    }

    public void add2Head(DataPacket msg) {
        // Used for resends, so a retried packet goes ahead of packets that were already waiting.
        mSendMessageList.add(0, msg);
        startSend();
    }

    public void removePacket(int index){
        if (mSendMessageList.isEmpty())
            return;
        Message m = msgSendHandler.obtainMessage(REMOVE_MSG_BY_INDEX);
        m.arg1 = index;
        msgSendHandler.sendMessageAtFrontOfQueue(m);
    }

    private void startSend() {
        synchronized (mSendMessageList) {
            if (isSending) {
                return;
            }
            // A SEND_MSG already queued means the loop is about to run, so posting another would
            // give two loops.
            if (msgSendHandler.hasMessages(SEND_MSG)) {
                return;
            }
            msgSendHandler.sendEmptyMessage(SEND_MSG);
        }
    }

    /**
     * Also resets isSending, so the next add restarts the loop.
     */
    public void stopSendAndClear() {
        synchronized (mSendMessageList) {
            msgSendHandler.removeMessages(SEND_MSG);
            mSendMessageList.clear();
            isSending = false;
        }
    }
}
