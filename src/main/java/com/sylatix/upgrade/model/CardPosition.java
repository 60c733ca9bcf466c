package com.sylatix.upgrade.model;

import flexjson.JSON;

public class CardPosition {
    /**
     * Serialized under the key "cardPosition"; renaming the field leaves that key unchanged.
     */
    @JSON(name = "cardPosition")
    private int cardPosition;

    /**
     * Leaves the position at 0 until a value is set.
     */
    public CardPosition() {
    }

    public CardPosition(int pos) {
        this.cardPosition = pos;
    }
}
