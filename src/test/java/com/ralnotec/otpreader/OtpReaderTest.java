/*
 * Tests OtpReader's two outputs: the OTP taken from an incoming SMS, and the countdown ticks with
 * their timeout. The SMS arrive as SMS_RECEIVED broadcasts built from PDUs made by
 * SmsReceiverTest.deliverPdu. The countdown runs on an RxJava TestScheduler, so virtual time
 * stands in for real waiting. Recorder turns each listener call into a string, which lets a whole
 * sequence of events be compared in one assertion.
 */
package com.ralnotec.otpreader;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.ralnotec.rx.RxSchedulersTest;

import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OtpReaderTest {

    static class Recorder implements OtpReader.OtpReaderListener {
        final List<String> events = new ArrayList<>();
        @Override public void onOtpReceived(String senderId, String otp) { events.add("otp " + senderId + " " + otp); }
        @Override public void onTimerExpired() { events.add("expired"); }
        @Override public void timeElapsedSoFarInSec(long s) { events.add("t" + s); }
    }

    /**
     * Wraps one PDU in the "pdus" array, tags it with the "3gpp" format and idles the looper, so
     * the receiver has already run when this returns.
     */
    private static void sms(Context context, String from, String text) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[]{SmsReceiverTest.deliverPdu(from, text)});
        sms.putExtra("format", "3gpp");
        context.sendBroadcast(sms);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void readsTheOtpOfTheFirstSmsFromTheSenderAndThenUnbinds() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder rec = new Recorder();
        // The sender filter is "9876", and the expected sender comes back as "+919876543210", with
        // the plus added by the international address type.
        new OtpReader.Builder(context, "9876", rec).bind();

        sms(context, "911111111111", "Your OTP is 111111");   // other sender: ignored
        sms(context, "919876543210", "Your OTP is 482913, valid 10 min");
        sms(context, "919876543210", "Your OTP is 555555");   // after the first OTP: unbound

        // A single event shows that the other sender was filtered out and that the later SMS from
        // the same sender was not read. Only 482913 is taken, even though the text also contains
        // the 10 of "10 min".
        assertEquals(List.of("otp +919876543210 482913"), rec.events);
    }

    @Test
    public void countdownReportsEachSecondAndThenTheTimeout() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder rec = new Recorder();
        TestScheduler scheduler = new TestScheduler();
        new OtpReader.Builder(context, "BANK", rec).setCountDownTimeInSec(2)
                .setScheduler(new RxSchedulersTest(scheduler)).bind();

        // Advancing 5 virtual seconds against a 2-second countdown gives ticks at 1 and 2 followed
        // by one expiry. The 3 extra seconds show that nothing more is reported after the timeout.
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);

        assertEquals(List.of("t1", "t2", "expired"), rec.events);
    }
}
