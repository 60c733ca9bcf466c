/*
 * Describes a speech engine that adds a replaceable parser and listener, an active flag, and read,
 * clear and stop controls to its inherited settings.
 */
package com.welrolix.accessibility.speech;

public interface TtsEngine extends com.welrolix.accessibility.speech.TtsSettings {

  TextParser getParser();

  void setParser(TextParser textParser);

  Boolean isSpeaking();

  boolean isActive();

  void setActive(boolean active);

  void read(Object target);

  void clear();

  void stop();

  TtsListener getServiceListener();

  void setServiceListener(TtsListener ttsListener);
}
