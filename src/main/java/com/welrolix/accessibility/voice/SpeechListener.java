/*
 * Lists the events a speech engine reports to its listener: start, errors, final and partial text,
 * and the active, prepared, ready, idle, stop and cancel states. SpeechListenerDefaults gives each
 * event a static counterpart that takes the listener as its first argument. Implementations
 * forward to these when they want no behaviour of their own for an event.
 */
package com.welrolix.accessibility.voice;

import com.welrolix.sdkcore.utils.ErrorInfo;

import kotlin.g0.d.l_2;

public interface SpeechListener {

    void onStart();

    void onError(ErrorInfo error);

    void onResults(String text);

    void onPartialResults(String text);

    void onActive();

    void onPrepared();

    void onReady();

    void onIdle();

    void onStop();

    void onCancel();

    /**
     * The three methods that take a value pass it to l_2.f with its parameter name; every other
     * body here is empty.
     */
    final class SpeechListenerDefaults {
        public static void onActive2(SpeechListener speechListener) {
        }
        public static  void onCancel2(SpeechListener speechListener) {
        }

        public static void onError2(SpeechListener speechListener, ErrorInfo error) {
            l_2.f(error, "error");
        }
        public static void onIdle2(SpeechListener speechListener) {
        }
        public static void onPartialResults2(SpeechListener speechListener, String text) {
            l_2.f(text, "text");
        }
        public static void onPrepared2(SpeechListener speechListener) {
        }
        public static void onReady2(SpeechListener speechListener) {
        }

        public static void onResults2(SpeechListener speechListener, String text) {
            l_2.f(text, "text");
        }

        public static void onStart2(SpeechListener speechListener) {
        }
        public static void onStop2(SpeechListener speechListener) {
        }

    }
}
