package com.pritanor.android.callbacks;

/**
 * Marker type handed to {@link PushCallbacks#initialize}.
 */
public interface CallbackTarget {
}
