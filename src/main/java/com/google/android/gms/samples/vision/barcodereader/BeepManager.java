/*
 * Gives feedback for a successful read with a short beep on the music stream, then a vibration.
 * The vibration plays whether or not the ringer mode allowed the beep.
 */
package com.google.android.gms.samples.vision.barcodereader;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

/** Beeps and vibrates briefly when a code is read; no beep while the ringer is silent or on vibrate. */
final class BeepManager {
    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;
    private final Activity activity;

    BeepManager(Activity activity) {
        this.activity = activity;
    }

    synchronized void playBeepSoundAndVibrate() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            // 100 is the top of ToneGenerator's 0 to 100 volume scale.
            ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            // The tone lasts 150 ms; releasing the generator 300 ms later on the main looper frees
            // it after the beep ends without blocking the caller.
            new Handler(Looper.getMainLooper()).postDelayed(tone::release, 300);
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
}
