/*
 * Process-wide message manager that ties the send and receive helpers together. A packet queued
 * through enqueue goes to the send helper. Once sent, a packet with a receiver waits in the
 * receive helper for a matching response or a timeout, while a packet without a receiver finishes
 * at once. Timeouts resend through the head of the send queue, and the receiver, start and
 * completion callbacks are all posted to the main thread. Removal and clearing act on both
 * helpers.
 */
package com.norverio.connection.message.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class MessageManger implements IMessage {

    /**
     * Callbacks run on the main thread rather than on the helpers' HandlerThreads.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaseSendHelper mSendHelper;
    private BaseReceiveHelper mReceiveHelper;

    private MessageManger() {
        initSendHelper();
        initReceiveHelper();
    }

    private void initReceiveHelper() {
        mReceiveHelper = new BaseReceiveHelper() {
            @Override
            protected void resend(DataPacket resendMsg) {
                // Resends go to the front of the send queue, ahead of the packets waiting there.
                mSendHelper.add2Head(resendMsg);
            }

            @Override
            protected boolean matchMessage(ResponseMsg msg, DataPacket pkt) {
                Log.i("woaini", "receiveData >>>>> " + msg.getData());

                try {
                    // Without a matching rule, or if the rule throws, the packet never matches and
                    // can only end by timeout.
                    if (pkt.getMatchingRule() != null)
                        return pkt.getMatchingRule().match(msg, pkt);
                } catch (Exception ignore) {
                }
                return false;
            }

            @Override
            public void actOnOvertime(DataPacket pkt) {
                Log.i("woaini", "over time >>>>> " + pkt.getCmd().stringData());

                //超时
                mainHandler.post(() -> pkt.getReceiver().onOvertime(pkt));
                actWhenFinish(pkt);
            }

            @Override
            protected void actOnReceive(ResponseMsg rspMsg, DataPacket pkt) {
                Log.i("woaini", "responseData >>>>> " + rspMsg.getData());

                //成功
                try {
                    // map and onReceive run later on the main thread; the completion action is
                    // posted after them, so it runs once the receiver is done.
                    mainHandler.post(() -> pkt.getReceiver().onReceive(pkt.getReceiver().map(rspMsg)));
                    actWhenFinish(pkt);
                } catch (Exception e) {
                    actOnOvertime(pkt);
                }
            }
        };
    }

    private void initSendHelper() {
        mSendHelper = new BaseSendHelper() {
            @Override
            public void sendData(DataPacket pkt, ISend.IResult result) {
                boolean success;
                // A packet without an emitter counts as a failed send.
                if (pkt.getEmitter() != null)
                    success = pkt.getEmitter().sendData(pkt.getCmd());
                else
                    success = false;

                Log.i("woaini", "sendData >>>>> " + pkt.getCmd().stringData());

                if (success) {
                    result.sendSuccess(pkt);
                } else {
                    result.sendFail(pkt);
                }
            }

            @Override
            public void sendSuccess(DataPacket pkt) {
                // A packet with a receiver now waits for its reply or timeout; a packet without
                // one finishes here.
                if (pkt.getReceiver() != null) {
                    mReceiveHelper.add2ReceiveList(pkt);
                }else {
                    actWhenFinish(pkt);
                }
            }

            @Override
            public void sendFail(DataPacket pkt) {
                // A failed resend gives up. Trace: with a count of 1, stopResend sets 0, the
                // immediate timeout check decrements it to -1, and the packet is removed and
                // reported through onOvertime.
                if (pkt.isResend()){
                    pkt.stopResend();
                    mReceiveHelper.checkOverTime(pkt, 0);
                    return;
                }

                // A failed first send never entered the receive list and is reported as a timeout
                // straight away.
                if (pkt.getReceiver() != null) {
                    mReceiveHelper.actOnOvertime(pkt);
                } else {
                    actWhenFinish(pkt);
                }
            }
        };
    }

    private void actWhenFinish(DataPacket pkt) {
        // Posted, so it runs after any receiver callback that was posted before it.
        mainHandler.post(() -> {
            if (pkt.getCompletionAction() != null)
                pkt.getCompletionAction().run();
        });
    }

    private void actWhenStart(DataPacket pkt) {
        mainHandler.post(() -> {
            if (pkt.getStartAction() != null)
                pkt.getStartAction().run();
        });
    }

    public static MessageManger instance() {
        return HOLDER.sInstance;
    }

    /**
     * The holder class defers creating the singleton, and with it both helper threads, until
     * instance() is first called.
     */
    private static final class HOLDER {
        private static MessageManger sInstance;

        static {
            synchronized (MessageManger.class) {
                sInstance = new MessageManger();
            }
        }
    }

    @Override
    public void enqueue(DataPacket msg) {
        mSendHelper.add2End(msg);
        // Posted to the main thread after the packet is queued, so the send thread may already
        // have sent the packet when the start action runs.
        actWhenStart(msg);
    }

    @Override
    public void removeDataPacket(int index) {
        // Removes from both sides, since the packet may still be waiting to be sent or waiting for
        // its reply.
        mSendHelper.removePacket(index);
        mReceiveHelper.removePacket(index);
    }

    @Override
    public void clearMsg() {
        mSendHelper.stopSendAndClear();
        mReceiveHelper.stopReceiveAndClear();
    }

    @Override
    public DataPacket.Builder message(Context context) {
        return DataPacket.Builder.aDataPacket(context, this);
    }

    @Override
    public void handleReceiveMessage(ResponseMsg response) {
        mReceiveHelper.receiveMessage(response);
    }
}
