/*
 * Passes only cardType to the base entry; type is never stored.
 */
package com.app.core.data.model;

public final class BasicEntry extends BaseEntry {
    public BasicEntry(int type, int cardType) {
        super(cardType);
    }
}
