package com.sylatix.mchipengine.emvtags.model;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;

/**
 * Base for EMV tag models; each subclass must set value itself, because this class never assigns
 * it.
 */
public abstract class AbstractModel<T> {

    /**
     * Logging utility.
     */
    protected MChipLogger logger = ApduContext.getLogger();

    /**
     * Actual data value of the model object.
     */
    protected T value;
}
