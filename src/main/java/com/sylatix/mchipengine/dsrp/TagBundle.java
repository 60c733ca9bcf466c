/*
 * Groups an ApplicationTransactionCounter with a primary and a secondary BinaryValue. All three
 * fields are final and set only by the constructor, and each getter returns the same reference it
 * was given, including null.
 */
package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.emvtags.model.ApplicationTransactionCounter;
import com.sylatix.mchipengine.utils.BinaryValue;

public final class TagBundle {

    private final ApplicationTransactionCounter config;
    private final BinaryValue primaryValue;
    private final BinaryValue secondaryValue;

    public TagBundle(ApplicationTransactionCounter config, BinaryValue primaryValue, BinaryValue secondaryValue) {
        this.config = config;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    public final BinaryValue getPrimaryValue() {
        return primaryValue;
    }

    public final ApplicationTransactionCounter getConfig() {
        return config;
    }

    public final BinaryValue getSecondaryValue() {
        return secondaryValue;
    }
}
