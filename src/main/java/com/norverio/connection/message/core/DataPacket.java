/*
 * One queued command with its send and reply settings: timeout, resend count, emitter, matching
 * rule, receiver, and start and completion callbacks. Packets are made only through the Builder
 * that MessageManger hands out. enqueue builds the packet, stamps it with a process-wide
 * increasing index and gives it to the message controller. After that the send and receive helpers
 * read the packet and change only its resend state, and isValid lets both helpers drop a packet
 * whose Activity is finishing.
 */
package com.norverio.connection.message.core;

import android.app.Activity;
import android.content.Context;

import com.norverio.connection.message.cmd.BaseCmd;

import java.lang.ref.WeakReference;

public final class DataPacket {

    /**
     * Held weakly so a queued packet does not keep its Activity alive; isValid reads it.
     */
    private WeakReference<Context> attachContext;

    /**
     * Set by the builder from a static counter; removal by index compares it with an int argument.
     */
    private long index;
    private BaseCmd cmd;
    //超时重试次数
    private int resendTimes;
    //重试传入该message, isResend = true 表示当前消息是重试消息
    private boolean isResend;
    //超时时间，单位毫秒
    private int overtimeTime;

    //发射器
    private ISend.IEmit emitter;
    //接收器
    private IReceive.IResult receiver;
    //匹配规则
    private IReceive.IMatchingRule matchingRule;
    //开始动作
    private Runnable startAction;
    //完成动作
    private Runnable completionAction;

    public long getIndex() {
        return index;
    }

    public int getOvertimeTime() {
        return overtimeTime;
    }

    /**
     * Decrements first and returns the new count, so the receive helper resends while the result
     * is 0 or more.
     */
    public int reduceResendTimes() {
        return --resendTimes;
    }

    public boolean isResend() {
        return isResend;
    }

    public void setResend(boolean resend) {
        isResend = resend;
    }

    /**
     * With the count at zero, the next timeout's decrement reaches -1, so the packet gives up
     * instead of resending.
     */
    public void stopResend(){
        resendTimes = 0;
    }

    public ISend.IEmit getEmitter() {
        return emitter;
    }

    public IReceive.IResult getReceiver() {
        return receiver;
    }

    public IReceive.IMatchingRule getMatchingRule() {
        return matchingRule;
    }

    public Runnable getStartAction() {
        return startAction;
    }

    public Runnable getCompletionAction() {
        return completionAction;
    }

    public WeakReference<Context> getAttachContext() {
        return attachContext;
    }

    public BaseCmd getCmd() {
        return cmd;
    }

    // ===============================  builder================================

    public static final class Builder {
        /**
         * Static and shared by all builders, so each built packet gets the next number in the
         * process.
         */
        private static long index;
        private WeakReference<Context> attachContext;
        private WeakReference<IMessage> messageController;

        private BaseCmd cmd;
        /**
         * Defaults of a 1000 ms timeout and 2 resends allow at most three sends before onOvertime.
         */
        private int overtimeTime = 1000;
        private int resendTimes = 2;

        private ISend.IEmit emitter;
        private IReceive.IResult receiver;
        private IReceive.IMatchingRule matchingRule;
        private Runnable startAction;
        private Runnable completionAction;

        /**
         * Shared by all builders, so filterEnqueue throttles across every message rather than per
         * builder.
         */
        private static long time;

        private Builder(Context context, IMessage messageController) {
            this.attachContext = new WeakReference<>(context);
            this.messageController = new WeakReference<>(messageController);
        }

        static Builder aDataPacket(Context context, IMessage messageController) {
            return new Builder(context, messageController);
        }

        public Builder cmd(BaseCmd cmd) {
            this.cmd = cmd;
            return this;
        }

        public Builder overtimeTime(int overtimeTime) {
            this.overtimeTime = overtimeTime;
            return this;
        }

        public Builder resendTimes(int resendTimes) {
            this.resendTimes = resendTimes;
            return this;
        }

        public Builder emitter(ISend.IEmit emitter) {
            this.emitter = emitter;
            return this;
        }

        public Builder emitter(EmitterEnum emitter) {
            this.emitter = emitter.getEmit();
            return this;
        }

        public Builder receiver(IReceive.IResult receiver) {
            this.receiver = receiver;
            return this;
        }

        public Builder matchingRule(IReceive.IMatchingRule rule) {
            this.matchingRule = rule;
            return this;
        }

        public Builder onStart(Runnable startAction) {
            this.startAction = startAction;
            return this;
        }

        public Builder onCompletion(Runnable completionAction) {
            this.completionAction = completionAction;
            return this;
        }

        /**
         * Needs a cmd; without one it throws before any index is taken.
         */
        private DataPacket build() {
            if (cmd == null){
                throw new RuntimeException("No cmd !!!");
            }
            DataPacket dataPacket = new DataPacket();
            dataPacket.cmd = cmd;
            dataPacket.attachContext = attachContext;
            dataPacket.overtimeTime = overtimeTime;
            dataPacket.resendTimes = resendTimes;
            dataPacket.emitter = emitter;
            dataPacket.receiver = receiver;
            dataPacket.matchingRule = matchingRule;
            dataPacket.startAction = startAction;
            dataPacket.completionAction = completionAction;
            dataPacket.index = getIndex();
            return dataPacket;
        }

        private long getIndex(){
            // Pre-increments, so the first packet gets 1; past Long.MAX_VALUE the value turns
            // negative and is reset to 0.
            if (++index < 0){
                index = 0;
            }
            return index;
        }

        /**
         * Builds and queues only while the controller is still alive; the reference is then
         * cleared, so calling enqueue again on the same builder does nothing.
         */
        public void enqueue() {
            if (messageController != null && messageController.get() != null) {
                DataPacket packet = build();
                messageController.get().enqueue(packet);
                messageController.clear();
            }
        }

        /**
         * 在一定时间段内只让第一个消息生效(有些按钮不能够重复快速点击)
         * @param milliSecond 过滤的时间段，单位毫秒
         */
        public void filterEnqueue(int milliSecond){
            long curTime = System.currentTimeMillis();
            // Example with 500 ms: a call at 1000 queues and stores 1000, one at 1300 is dropped,
            // and one at 1600 queues. The time is stored even if enqueue then does nothing.
            if (curTime - time > milliSecond){
                time = curTime;
                enqueue();
            }
        }
    }

    /**
     * False only when the context is an Activity that is finishing; a context already collected,
     * or one that is not an Activity, counts as valid.
     */
    public static boolean isValid(DataPacket pkt){
        WeakReference<Context> reference = pkt.getAttachContext();
        if (reference != null && reference.get() != null){
            if (reference.get() instanceof Activity){
                return !((Activity)reference.get()).isFinishing();
            }
        }
        return true;
    }
}
