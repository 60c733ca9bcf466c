/*
 * Counts down a millisecond budget on a background Timer and notifies a listener when it runs out.
 * start() resets the budget and schedules the ticks, and stop() cancels the current Timer.
 */
package com.sylatix.mchipengine.utils;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;

import java.util.Timer;
import java.util.TimerTask;

public final class CountdownTimer {
    private final String label;
    private final TimeoutListener listener;
    private int startValue;

    private final long intervalMillis;

    private int remaining;
    private Timer timer;
    private final MChipLogger logger;

    public CountdownTimer(String label, int timeoutMillis, long intervalMillis, TimeoutListener listener) {
        this.label = label;
        this.startValue = timeoutMillis;
        this.listener = listener;
        this.intervalMillis = intervalMillis;
        this.logger = ApduContext.getLogger();
    }

    /**
     * Any earlier Timer is cancelled first so only one countdown runs; calling start again
     * restarts from the full timeout.
     */
    public final void start() {
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        remaining = startValue;

        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public final void run() {
                // Ticks arrive every intervalMillis, starting one interval after start: a 1000 ms
                // timeout with a 250 ms interval reaches zero on the fourth tick.
                remaining -= intervalMillis;

                if (remaining <= 0) {
                    if (listener != null) {
                        listener.onTimeout();
                        cancel();
                    }
                }
            }

        }, intervalMillis, intervalMillis);
    }

    public final void stop() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public interface TimeoutListener {
        void onTimeout();
    }
}
