/*
 * Callbacks for the ready, start, end and error events of speech output, plus a static
 * emptyCallback that does nothing.
 */
package com.welrolix.accessibility.speech;

import com.welrolix.sdkcore.utils.ErrorInfo;

public interface TtsListener {
  void onReady();

  void onStart();

  void onEnd(boolean speechEnd);

  void onError(ErrorInfo error);

  final class TtsListenerDefaults {

    public static void emptyCallback(TtsListener ttsListener) {
    }
  }
}
