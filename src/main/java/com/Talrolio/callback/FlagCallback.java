/*
 * Delivers a single boolean result to the implementer through onResult.
 */
package com.Talrolio.callback;

public interface FlagCallback {
    public void onResult(boolean isTrue);

}
