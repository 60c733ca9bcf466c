/*
 * Abstract base whose constructor only passes the given context to l_2.f; it keeps no fields.
 */
package com.welrolix.accessibility.voice;

import android.content.Context;

import kotlin.g0.d.l_2;

public abstract class VoiceBase {
    protected VoiceBase(Context context) {
        l_2.f(context, "context");
    }
}
