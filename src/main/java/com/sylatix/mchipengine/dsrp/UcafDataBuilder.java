/*
 * Builds the UCAF field by joining byte pieces from the stored inputs in a fixed order, then
 * returning the text encoding of that block as bytes. The constructor only stores references, and
 * buildUcafData reads them. ucafVersion decides whether one extra counter byte ends the block.
 */
package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.core.MChipException;
import com.sylatix.mchipengine.core.data.TlvData;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.model.ApplicationTransactionCounter;
import com.sylatix.mchipengine.emvtags.tags.UnpredictableNumber;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;

import java.util.ArrayList;
import java.util.List;

public final class UcafDataBuilder {

    private BinaryValue versionNibble;
    private BinaryValue trailingBytes;
    private BinaryValue leadingBytes;
    private BinaryValue counterData;
    private ApplicationTransactionCounter transactionCounter;
    private UnpredictableNumber unpredictableNumber;
    private TlvObject tlvValue;
    private TlvData ucafKeyData;
    private UcafVersion ucafVersion;

    /**
     * Stores the inputs without checks; a null or too-short value only fails inside buildUcafData.
     */
    public UcafDataBuilder(BinaryValue versionNibble, BinaryValue trailingBytes, BinaryValue leadingBytes,
                           BinaryValue counterData, ApplicationTransactionCounter transactionCounter, UnpredictableNumber unpredictableNumber,
                           TlvObject tlvValue, TlvData ucafKeyData, UcafVersion ucafVersion)
    {
        this.versionNibble = versionNibble;
        this.trailingBytes = trailingBytes;
        this.leadingBytes = leadingBytes;
        this.counterData = counterData;
        this.transactionCounter = transactionCounter;
        this.unpredictableNumber = unpredictableNumber;
        this.tlvValue = tlvValue;
        this.ucafKeyData = ucafKeyData;
        this.ucafVersion = ucafVersion;
    }

    public final BinaryValue buildUcafData() throws MChipException, EmvTagParseException
    {
        final List<BinaryValue> ucafDataBuffers = new ArrayList<>();

        // Low nibble of the first byte of the version data
        ucafDataBuffers.add(BinaryValue.fromByte((byte) (versionNibble.getByte(0) & 0x0F)));
        // Takes range 0–4 of leadingBytes and range 4–8 of trailingBytes, so both values must be
        // long enough for those indices.
        ucafDataBuffers.add(leadingBytes.copyOfRange(0,4));
        ucafDataBuffers.add(trailingBytes.copyOfRange(4,8));
        ucafDataBuffers.add(transactionCounter.getRawBytes());
        ucafDataBuffers.add(unpredictableNumber.getRawValue());
        // Only the value part of tlvValue is used, with its tag and length dropped.
        ucafDataBuffers.add(tlvValue.getValue());
        // Two single bytes come from ucafKeyData, first then second.
        ucafDataBuffers.add(BinaryValue.fromByte(ucafKeyData
                .getFirstByte()));
        ucafDataBuffers.add(BinaryValue.fromByte(ucafKeyData
                .getSecondByte()));

        // Only V0_PLUS appends counterData's first byte; any other version gives a block one byte
        // shorter.
        if (ucafVersion == UcafVersion.V0_PLUS) {
            ucafDataBuffers.add(BinaryValue.fromByte(counterData
                    .getByte(0)));
        }

        BinaryValue binToHex = ByteUtils.concatenate(ucafDataBuffers);
        // toEncodedString turns the binary block into text, and getBytes() with no argument
        // encodes that text in the platform default charset.
        return BinaryValue.of(binToHex.toEncodedString().getBytes());
    }
}
