package com.sylatix.mchipengine.emvtags.model;

import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.Wipeable;

/**
 * 9F27 CID : Cryptogram Information Data
 */
public final class CryptogramInformationData extends AbstractModel<Byte> implements Wipeable {
    private static final BinaryValue TAG = BinaryValue.of(new byte[]{(byte) 0x9F, 0x27});

    /**
     * Instantiate CID with its default initialization value.
     */
    public CryptogramInformationData() {
        // 0x00 equals the value indicateDeclineSoAacReturned sets, so a fresh CID reads as an AAC
        // decline.
        value = (byte) 0x00;
        logger.d("CID initialize %02X", value);
    }

    /**
     * Gets the value as bytes.
     * @return value
     */
    public BinaryValue getValueBytes() {
        // Builds a new one-byte value on each call from the unboxed Byte.
        return BinaryValue.ofByte(value);
    }

    /**
     * Gets the TLV representation of the current object.
     * @return TlvObject
     */
    public TlvObject toTlv() throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        return new TlvObject(TAG, BinaryValue.ofByte(value));
    }

    /**
     * Indicate an online decision, so an ARQC is returned.
     */
    public void indicateOnlineDecisionSoArqcReturned() {
        // Assigns the whole byte, so any earlier value is discarded and the last call wins.
        value = (byte) 0x80;
        logger.d("CID indicateOnlineDecisionSoArqcReturned, new cid=%02X", value);
    }

    /**
     * Indicate a decline, so an AAC is returned.
     */
    public void indicateDeclineSoAacReturned() {
        value = (byte) 0x00;
        logger.d("CID indicateDeclineSoAacReturned, new cid=%02X", value);
    }

    @Override
    public void wipe() {
        // After wipe the value reads 0x00, the same as a decline.
        value = 0;
    }
}
