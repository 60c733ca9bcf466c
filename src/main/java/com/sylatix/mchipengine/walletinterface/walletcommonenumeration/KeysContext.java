/*
 * Keys context passed to setContext; VALID_CONTEXT is its only value.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum KeysContext {
    VALID_CONTEXT
}
