/*
 * Single-method callback fired on a home touch click, passing no arguments.
 */
package com.ralnotec.recharge.interfaces;

public interface HomeTouchCallback {
    void onHomeTouchClick();
}
