/*
 * Builds one byte block by turning each stored field into TLV bytes and joining them in a fixed
 * order. The constructor only stores the seventeen inputs, and buildDataBlock reads them. Most
 * fields supply their own encoding through getBytes, toTlv or toTlvObject. Four raw values are
 * wrapped here with static tags, and the CVM results value is picked from cardType. A null field
 * is only noticed when buildDataBlock dereferences it, not at construction.
 */
package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.assessment.ReasonCode2;
import com.sylatix.mchipengine.core.MChipException;
import com.sylatix.mchipengine.core.data.TlvData;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.emvtags.model.ApplicationTransactionCounter;
import com.sylatix.mchipengine.emvtags.model.CryptogramInformationData;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public final class TlvDataBuilder {

    /**
     * Tags for raw values that arrive without a tag: 9F26 wraps the cryptogram and 9F34 wraps the
     * fixed CVM results bytes.
     */
    private static BinaryValue cryptogramTag = BinaryValue.of(new byte[]{(byte) 0x9F, 0x26});
    private static BinaryValue cvmResultsTag = BinaryValue.of(new byte[]{(byte) 0x9F, 0x34});
    /**
     * In buildDataBlock, 5A wraps unpredictableNumberValue and 5F34 wraps atcValue, each taken as
     * given.
     */
    private static BinaryValue panTag = BinaryValue.of(new byte[]{(byte) 0x5A});
    private static BinaryValue panSequenceTag = BinaryValue.of(new byte[]{(byte) 0x5F, 0x34});

    /**
     * Raw value with no tag; buildDataBlock prefixes it with cryptogramTag.
     */
    private BinaryValue cryptogram;
    private TlvData terminalData;
    private ApplicationTransactionCounter iccData;
    private TlvObject issuerData;
    private CryptogramInformationData cvmData;
    /**
     * Read only to choose between the two fixed CVM results values.
     */
    private int cardType;
    private TlvObject terminalCapabilities;
    private TlvObject transactionDate;
    private TlvObject transactionType;
    private TlvObject amount;
    private TlvObject currencyCode;
    private TlvObject countryCode;
    private BinaryValue unpredictableNumberValue;
    private BinaryValue atcValue;
    private TlvObject cvrData;
    private TlvObject lowerConsecutiveOffline;
    private TlvObject upperConsecutiveOffline;

    /**
     * Stores every reference unchanged, with no checks or copies, so the callers' objects are the
     * ones serialized later.
     */
    public TlvDataBuilder(BinaryValue cryptogram, TlvData terminalData, ApplicationTransactionCounter iccData,
                          TlvObject issuerData, CryptogramInformationData cvmData, int cardType, TlvObject terminalCapabilities,
                          TlvObject transactionDate, TlvObject transactionType, TlvObject amount, TlvObject currencyCode,
                          TlvObject countryCode, BinaryValue unpredictableNumberValue, BinaryValue atcValue,
                          TlvObject cvrData, TlvObject lowerConsecutiveOffline, TlvObject upperConsecutiveOffline) {

        this.cryptogram = cryptogram;
        this.terminalData = terminalData;
        this.iccData = iccData;
        this.issuerData = issuerData;
        this.cvmData = cvmData;
        this.cardType = cardType;
        this.terminalCapabilities = terminalCapabilities;
        this.transactionDate = transactionDate;
        this.transactionType = transactionType;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.countryCode = countryCode;
        this.unpredictableNumberValue = unpredictableNumberValue;
        this.atcValue = atcValue;
        this.cvrData = cvrData;
        this.lowerConsecutiveOffline = lowerConsecutiveOffline;
        this.upperConsecutiveOffline = upperConsecutiveOffline;
    }


    /**
     * Each add appends in sequence, and the list order is the byte order of the result, so moving
     * a line changes the block layout. Nothing is caught here, so an exception from any conversion
     * aborts the whole block.
     */
    public final BinaryValue buildDataBlock() throws MChipException, EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        final List<BinaryValue> buffers = new ArrayList<>();

        buffers.add(new TlvObject(cryptogramTag, cryptogram).getBytes());
        // The terminal, ICC and CVM inputs produce their own TLV encoding rather than being
        // wrapped here.
        buffers.add(terminalData.toTlvObject().getBytes());
        buffers.add(iccData.toTlv().getBytes());
        buffers.add(issuerData.getBytes());
        buffers.add(cvmData.toTlv().getBytes());

        // CVM Results are fixed values that depend on the card type
        if (cardType == ReasonCode2.VALUE_3 || cardType == ReasonCode2.VALUE_6) {

            // When cardType equals either ReasonCode2.VALUE_3 or ReasonCode2.VALUE_6, this
            // three-byte value is used; it is parsed from hex on every call.
            buffers.add(new TlvObject(cvmResultsTag, BinaryValue.fromHexString("010002")).getBytes());
        } else {
            // Every other cardType, including zero, gets this value instead.
            buffers.add(new TlvObject(cvmResultsTag, BinaryValue.fromHexString("3F0002")).getBytes());
        }

        buffers.add(terminalCapabilities.getBytes());
        buffers.add(transactionDate.getBytes());
        buffers.add(transactionType.getBytes());
        buffers.add(amount.getBytes());
        buffers.add(currencyCode.getBytes());
        buffers.add(countryCode.getBytes());

        // The value of this 5A element is unpredictableNumberValue, not a field named for the PAN.
        final TlvObject pan = new TlvObject(panTag, unpredictableNumberValue);
        buffers.add(pan.getBytes());

        final TlvObject panSequenceNumber = new TlvObject(panSequenceTag, atcValue);
        buffers.add(panSequenceNumber.getBytes());

        buffers.add(cvrData.getBytes());
        buffers.add(lowerConsecutiveOffline.getBytes());
        buffers.add(upperConsecutiveOffline.getBytes());

        // The buffers are joined end to end with no outer tag or length, so the result is a plain
        // run of TLV elements.
        return ByteUtils.concatenate(buffers);
    }
}
