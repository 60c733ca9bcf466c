/*
 * Declares one callback with no arguments that implementers run when a step finishes.
 */
package com.LANNENEX;

public interface PaymentStepListener {
    public void onStepFinished();
}
