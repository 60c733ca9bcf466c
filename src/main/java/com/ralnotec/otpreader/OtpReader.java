/*
 * Listens for incoming SMS broadcasts, keeps messages whose sender contains a configured key, and
 * hands the first digit run found to an OtpReaderListener, optionally with a countdown that
 * reports elapsed seconds and expiry. The Builder collects settings, and Builder.bind runs the
 * private constructor, which fills defaults, copies fields, registers the SmsReceiver and starts
 * the RxTimer, so the reader is live as soon as it returns. SmsReceiver and RxTimer call back into
 * this class through their Listener interfaces, and unbind tears both down.
 */
package com.ralnotec.otpreader;

import android.content.Context;
import android.content.IntentFilter;

import com.ralnotec.otpreader.util.Logger;
import com.ralnotec.otpreader.util.Util;
import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.rx.RxSchedulersAbstractBase;

public class OtpReader implements SmsReceiver.Listener, RxTimer.Listener {

    private final String TAG = OtpReader.class.getSimpleName();
    private final Context context;
    private OtpReaderListener otpListener;
    private String senderKey;
    private SmsReceiver smsReceiver;
    private RxTimer timer;
    private Logger logger;
    private RxSchedulersAbstractBase rxSchedulerBase;
    private Util util;
    private final Long countDownTimeInSec;
    private final boolean disableCallbackTimeElapsed;

    /**
     * The receiver is registered first, and a timer starts only for a non-zero countdown. The
     * Builder holds zero when setCountDownTimeInSec was never called or got a non-positive value,
     * so no timer callbacks arrive in that case.
     */
    private void bind() {
        smsReceiver = registerReceiver(context, this, logger);
        if (countDownTimeInSec != null && countDownTimeInSec != 0)
            timer = startCountdownTimer(this,
                    countDownTimeInSec,
                    disableCallbackTimeElapsed,
                    logger,
                    rxSchedulerBase);
    }

    private void injectDependencies(Builder builder) {
        logger = builder.logger != null ? builder.logger : new Logger();
        rxSchedulerBase = builder.rxSchedulerBase != null ? builder.rxSchedulerBase
                : new RxSchedulers();
        util = new Util();
    }

    private SmsReceiver registerReceiver(Context context,
                                         SmsReceiver.Listener listener,
                                         Logger logger) {
        SmsReceiver smsReceiver = new SmsReceiver(listener, logger);
        // The receiver stays registered on this context until unbind unregisters it.
        context.registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        return smsReceiver;
    }

    private RxTimer startCountdownTimer(RxTimer.Listener timerListener,
                                        long timeOutInSec,
                                        boolean disableCallbackForTimeElapsed,
                                        Logger logger,
                                        RxSchedulersAbstractBase rxSchedulerBase) {

        return new RxTimer.Builder(timerListener, timeOutInSec)
                .setDisableCallbacksForTimeElapsed(disableCallbackForTimeElapsed)
                .setLogger(logger)
                .setRxScheduler(rxSchedulerBase)
                .startTimer();
    }

    @Override
    public void onSmsReceived(String sender, String messageBody) {
        // Example: key "abc" with sender "XY-ABCDEF" passes because Util lowercases, trims and
        // checks containment, and the message "Use 4821 to log in" yields "4821". Success unbinds,
        // so each reader delivers at most one code.
        if (util.isValidSender(senderKey, sender)) {
            String otpValue = util.extractOtpFromMessage(messageBody);
            if (otpValue != null) {
                otpListener.onOtpReceived(sender, otpValue);
                unbind();
            } else {
                logger.log(TAG, "no OTP found");
            }
        } else {
            logger.log(TAG, "not valid sender");
        }
    }

    @Override
    public void onTimeoutOccurred() {
        otpListener.onTimerExpired();
    }

    @Override
    public void timeElapsedSoFarInSec(long elapsed) {
        otpListener.timeElapsedSoFarInSec(elapsed);
    }

    /**
     * A null smsReceiver marks the reader as unbound, so a second call only logs. The first call
     * drops the listener and key and stops the timer if one was started.
     */
    public void unbind() {
        if (smsReceiver != null) {
            context.unregisterReceiver(smsReceiver);
            smsReceiver = null;
            otpListener = null;
            senderKey = null;
            if (timer != null)
                timer.stopTimer();
        } else {
            logger.log(TAG, "already unbound");
        }
    }

    public interface OtpReaderListener {
        void onOtpReceived(String senderId, String otp);

        void onTimerExpired();

        void timeElapsedSoFarInSec(long timeElapsedSoFarInSec);
    }

    public static class Builder {

        private final Context context;
        private final OtpReaderListener otpListener;
        private final String senderKey;
        private Logger logger;
        private RxSchedulersAbstractBase rxSchedulerBase;
        private long countDownTimeInSec;
        private boolean disableCallbackForTimeElapsed;

        public Builder(Context context,
                       String senderKey,
                       OtpReaderListener otpListener) {
            this.context = context;
            this.senderKey = senderKey;
            this.otpListener = otpListener;
        }

        /**
         * Building also registers the receiver and starts the timer, so there is no separate start
         * call.
         */
        public OtpReader bind() {
            return new OtpReader(this);
        }

        public Builder setCountDownTimeInSec(long timeOutInSec) {
            if (timeOutInSec > 0)
                countDownTimeInSec = timeOutInSec;
            return this;
        }

        public Builder setDisableCallbackForTimeElapsed(boolean isDisable) {
            disableCallbackForTimeElapsed = isDisable;
            return this;
        }

        public Builder setLogger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder setScheduler(RxSchedulersAbstractBase scheduler) {
            this.rxSchedulerBase = scheduler;
            return this;
        }
    }

    /**
     * injectDependencies runs first so the logger and scheduler exist before bind. bind runs last
     * because it hands this to the receiver and timer, and every field must be set by then.
     */
    private OtpReader(Builder builder) {
        injectDependencies(builder);
        context = builder.context;
        otpListener = builder.otpListener;
        senderKey = builder.senderKey;
        countDownTimeInSec = builder.countDownTimeInSec;
        disableCallbackTimeElapsed = builder.disableCallbackForTimeElapsed;
        bind();
    }
}
