package com.sylatix.upgrade.model;

import flexjson.JSON;

public final class CardPositionRecord {

    /**
     * Public field serialized under "cardPosition"; the no-argument constructor leaves it 0.
     */
    @JSON(name = "cardPosition")
    public int cardPosition;

    public CardPositionRecord() {}

    public CardPositionRecord(int pos) {
        this.cardPosition = pos;
    }
}
