package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * The abstract class representing an EMV tag. It contains all the common
 * elements of all TAGs EMV. The specific TAGs have to extends this class and to
 * implement the abstract methods.
 *
 * @param <T> the value generic type of the EmvTag object
 */
public abstract class EmvTag<T> {

    /**
     * The EMV TAG parsed value.
     */
    protected T value;

    /**
     * The EMV Tag raw Value, without the tag and length.
     */
    private BinaryValue rawValue;

    /**
     * The raw value's hex goes only to the debug log; the returned text is just the class name.
     * The raw value must be loaded first, or this call fails on null.
     */
    @Override
    public String toString() {
        ApduContext.getLogger().d("[%s: %s]", getClass().getSimpleName(), rawValue.toHexString());
        return getClass().getSimpleName();
    }

    /**
     * Returns the tag identifying this EMV TAG.
     * @return the tag bytes
     */
    public abstract BinaryValue buildTag();


    /**
     * Returns the held object, not a copy, so changes made by the caller reach this tag.
     */
    public final BinaryValue getRawValue() {
        return this.rawValue;
    }

    /**
     * Sets only the parsed value. Subclasses pair it with load so that the raw and parsed values
     * describe the same data.
     */
    protected final void setValue(final T theValue) {
        this.value = theValue;
    }

    /**
     * Load the EMV TAG from the message
     *
     * @param theRawValue The raw Value, without the tag and length
     * @throws EmvTagParseException the emv tag parsing exception
     */
    public void load(final BinaryValue theRawValue)
            throws EmvTagParseException {
        // Only the raw value is stored here; each subclass derives the parsed value itself.
        this.rawValue = BinaryValue.copyOf(theRawValue);
    }

    /**
     * Returns the private value field.
     *
     * @return the value
     */
    public final T getValue() {
        return this.value;
    }
}
