/*
 * Getters and setters for pitch, speech rate, volume and language; the numeric settings use boxed
 * Float, so any of them can be null.
 */
package com.welrolix.accessibility.speech;

import java.util.Locale;

public interface TtsSettings {

    Float getPitch();

    Float getSpeechRate();

    Float getVolume();


    Locale getLanguage();

    void setPitch(Float pitch);

    void setSpeechRate(Float speechRate);

    void setVolume(Float volume);

    void setLanguage(Locale language);
}
