/*
 * Defines a no-argument callback invoked through onComplete.
 */
package com.Talrolio.callback;

public interface CompletionCallback {
    public void onComplete();

}
