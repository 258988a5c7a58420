package com.norverio.localconnection.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A repeating job on the main thread: once started it calls its listener every period
 * milliseconds until stopped.
 */
public class TimeTask {

    public interface OnTimeTaskDoingListener {
        void doing();
    }

    private final long period;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeTaskDoingListener listener;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (listener != null) {
                listener.doing();
            }
            handler.postDelayed(this, period);
        }
    };

    public TimeTask(long period) {
        this.period = period;
    }

    public void setTimeTaskDoingListener(OnTimeTaskDoingListener listener) {
        this.listener = listener;
    }

    /** Starts the ticks; the first comes one period from now. */
    public void run() {
        start();
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, period);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
