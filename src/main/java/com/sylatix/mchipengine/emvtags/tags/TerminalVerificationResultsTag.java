package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * Implementation of the terminal verification results TAG 95.
 */
public class TerminalVerificationResultsTag
        extends EmvTag<BinaryValue> {

    /**
     * The flag written into the raw value.
     */
    private boolean flagged;

    /**
     * Instantiates a new terminal verification results TAG.
     */
    public TerminalVerificationResultsTag() {
        // Default tags start with the flag cleared.
        this(false);
    }

    /**
     * Returns a factory for {@link TerminalVerificationResultsTag} TAG.
     *
     * @return An instance of the factory for
     * {@link TerminalVerificationResultsTag} TAG, as an
     * anonymous class of the interface {@link EmvTagFactory}
     */
    public static EmvTagFactory<BinaryValue> factory() {
        EmvTagFactory<BinaryValue> result =
                new EmvTagFactory<BinaryValue>() {

                    @Override
                    public final EmvTag<BinaryValue> create() {
                        // Tags made by the factory are always unflagged.
                        return new TerminalVerificationResultsTag();
                    }
                };

        return result;
    }

    @Override
    public final BinaryValue buildTag() {
        // One-byte tag 95.
        return BinaryValue.fromHexString("95");
    }

    /**
     * Instantiates a new terminal verification results TAG with a five-byte
     * raw value and set the variable flagged to the parameter value.
     *
     * @param theflagged the status
     */
    public TerminalVerificationResultsTag(final boolean theflagged) {
        try {
            flagged = theflagged;
            // Five-byte raw value, with the flag written into it below.
            BinaryValue rawData = BinaryValue.ofSize(5);

            // Written before load so that both the raw and the parsed value carry the flag.
            rawData.setBit(3, 0, flagged);
            super.load(rawData);
            super.setValue(rawData);
        } catch (EmvTagParseException e) {
            // the value stays unset
        }
    }

    @Override
    public final void load(final BinaryValue rawData) throws EmvTagParseException {
        // Every loaded value has this bit overwritten with the flag given at construction, and the
        // caller's array is changed in place. rawData must be long enough for setBit(3, 0, ...). A
        // null rawData throws here before anything is stored.
        rawData.setBit(3, 0, flagged);
        super.load(rawData);
        // The parsed value is the caller's array itself, with the bit already written.
        super.setValue(rawData);
    }
}
