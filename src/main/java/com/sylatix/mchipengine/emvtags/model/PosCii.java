package com.sylatix.mchipengine.emvtags.model;

import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.utils.SecureWiper;
import com.sylatix.mchipengine.utils.Wipeable;

/**
 * DF4B POSCII POS Cardholder Interaction Information.
 */
public final class PosCii extends AbstractModel<BinaryValue> implements Wipeable {
    /**
     * Tag that identifies the current object in TLV format.
     */
    private static final BinaryValue TAG = BinaryValue.of(new byte[]{(byte) 0xDF, 0x4B});

    /**
     * Constructor.
     */
    public PosCii() {
        // Three bytes; the indicate methods below only ever change byte 2 (index 1).
        value = BinaryValue.ofSize(3);
        logger.d("POSCII initialize %s", ByteUtils.toBitString(value));
    }

    /**
     * Securely wipes the value.
     */
    @Override
    public void wipe() {
        // wipe acts on the same instance that getPosCii hands out, so callers still holding it are
        // affected too.
        SecureWiper.wipe(value);
    }

    /**
     * Getter.
     *
     * @return value of this POSCII
     */
    public BinaryValue getPosCii() throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        // Returns the held instance, not a copy, unlike toTlv.
        return value;
    }

    /**
     * Sets the lowest bit of byte 2 : CDCVM REQUIRED.
     */
    public void indicateCdCvmRequired() {
        // Bits are OR-ed in, so flags from earlier calls are kept and repeating a call changes
        // nothing.
        final byte oldposcii =  value.get(1);
        // Sets the lowest bit of byte 2
        final byte newposcii = (byte) (oldposcii | (byte) 0x01);
        // Sets CDCVM REQUIRED
        value.set(1, newposcii);
        logger.d("POSCII indicateCdCvmRequired, new poscii=%s", ByteUtils.toBitString(value));
    }

    /**
     * Indicates that Offline PIN Verification occurred successfully.
     */
    public void indicateOfflinePinVerificationSuccessful() {
        // For example, byte 2 holding 0x01 after indicateCdCvmRequired becomes 0x11.
        final byte oldposcii = value.get(1);
        // Sets Offline PIN Verification Successful occurred successfully.
        final byte newposcii = (byte) (oldposcii | (byte) 0x10);
        // Sets Offline PIN Verification Successful occurred successfully.
        value.set(1, newposcii);
        logger.d("POSCII indicateOfflinePinVerificationSuccessful, new poscii=%s", ByteUtils.toBitString(value));
    }

    /**
     * Gets the TLV representation of the current object.
     *
     * @return TlvObject
     */
    public TlvObject toTlv() throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        // Wraps a copy, so later indicate calls do not change a TLV that was already built.
        return new TlvObject(TAG, BinaryValue.copyOf(value));
    }


    /**
     * Indicates that the context is conflicting.
     */
    public void indicateContextIsConflicting() {
        final byte oldposcii = value.get(1);
        // 8 is 0x08; with the other two flags also set, byte 2 reads 0x19.
        final byte newposcii = (byte) (oldposcii | (byte) 8);
        // Sets bit 0x08 of byte 2
        value.set(1, newposcii);
        logger.d("POSCII indicateContextIsConflicting, new poscii=%s", ByteUtils.toBitString(value));
    }
}
