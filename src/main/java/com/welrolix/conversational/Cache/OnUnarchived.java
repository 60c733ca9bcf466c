/*
 * Outcome of reading an archive file: onSuccess gets its text, onFailed a short error message.
 */
package com.welrolix.conversational.Cache;

public interface OnUnarchived {
    void onSuccess(String s);

    void onFailed(String s);
}
