package com.sylatix.mchipengine.emvtags.tags;

/**
 * Factory creating EMV TAGs.
 *
 *
 * @param <T> the value generic type of the EmvTagFactory object
 */
public interface EmvTagFactory<T> {

    /**
     * Creates a new EMV TAG.
     *
     * @return the emv tag
     */
    EmvTag<T> create();
}
