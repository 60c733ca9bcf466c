/*
 * Both constructors keep only cardType as the base card state, dropping type and id.
 */
package com.app.core.data.model;

public final class TaggedEntry extends BaseEntry {
    public TaggedEntry(int type, int cardType) {
        super(cardType);
    }

    public TaggedEntry(int type, int cardType, byte id) {
        super(cardType);
    }
}
