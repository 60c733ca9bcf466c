/*
 * Builds a READ RECORD reply as record template 70. setRecordData stores the caller's ordered tag
 * map and the CDOL and UDOL entry lists by reference. process encodes each non-null list with
 * ByteUtils.fromDolEntries and puts the result into that same map under 8C or 9F69. It then nests
 * the map's values in the template for the base class.
 */
package com.sylatix.mchipengine.apduprocessing.responses;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.utils.CollectionJoiner;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * READ RECORD response: record template 70 holding the profile record tags, plus CDOL (8C)
 * and UDOL (9F69) when they are set.
 */
public final class ReadRecordResponseApdu extends ApduResponse {
    private static final BinaryValue RECORD_TEMPLATE_TAG = BinaryValue.of((byte) 0x70);
    private static final BinaryValue UDOL_TAG = BinaryValue.of(new byte[]{(byte) 0x9F, (byte) 0x69});
    private static final BinaryValue CDOL_TAG = BinaryValue.of((byte) 0x8C);

    private List<DolEntry> cdolItems;
    private List<DolEntry> udolItems;
    /**
     * Holds the very LinkedHashMap passed to setRecordData. The template therefore follows its
     * insertion order, and process adds entries to the caller's map.
     */
    private HashMap<BinaryValue, TlvObject> profileRecordTags;

    public void setRecordData(final LinkedHashMap<BinaryValue, TlvObject> profileRecordTags,
                              final List<DolEntry> udolItems, final List<DolEntry> cdolItems) {
        this.profileRecordTags = profileRecordTags;
        this.cdolItems = cdolItems;
        this.udolItems = udolItems;
    }

    @Override
    public String toString() {
        final MChipLogger logger = ApduContext.getLogger();
        logger.d("%s:", ReadRecordResponseApdu.class.getSimpleName());

        // A null list or map is logged as an empty string; the closing bracket rides on the last
        // value.
        logger.d("[mUdolItemsList=%s", udolItems != null ? CollectionJoiner.join(udolItems, ",") : "");
        logger.d("mCdolItemsList=%s", cdolItems != null ? CollectionJoiner.join(cdolItems, ",") : "");
        logger.d("mProfileRecordTags=%s", (profileRecordTags != null ? CollectionJoiner
                .join(profileRecordTags.values(), ",") : "") + "]");

        return "ReadRecordResponseApdu";
    }

    @Override
    public void process(final TransactionState transactionState) throws TransactionException {
        try {
            // adding cdol tag to the list of applicationtags
            if (cdolItems != null) {
                // A new 8C key is appended after the profile tags. If the map already holds 8C,
                // put replaces the value in its existing position, so calling process twice adds
                // no duplicate.
                final BinaryValue value = ByteUtils.fromDolEntries(cdolItems);
                profileRecordTags.put(CDOL_TAG, new TlvObject(CDOL_TAG, value));
            }
            // adding udol tag to the list of applicationtags
            if (udolItems != null) {
                // The same rule holds for 9F69, which follows 8C when both are newly added.
                final BinaryValue value = ByteUtils.fromDolEntries(udolItems);
                profileRecordTags.put(UDOL_TAG, new TlvObject(UDOL_TAG, value));
            }
            // profileRecordTags is dereferenced here and in the puts above with no null check, so
            // setRecordData must run before process.
            super.setTlvData(new TlvObject(RECORD_TEMPLATE_TAG, profileRecordTags.values()));
        } catch (EmvTagParseException e) {
            ApduContext.getLogger().e(e, "Cannot parse TLV Object while building Read Records Response");
            throw new ErrorCodeException(ErrorCode.UNEXPECTED_ERROR);
        }
    }
}
