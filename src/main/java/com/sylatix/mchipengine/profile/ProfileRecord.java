/*
 * Parses one record of an M/Chip profile into a map of its EMV tags and its data object lists. The
 * constructor derives a record id from the record number and SFI, then calls parseRecordData,
 * which unwraps the tag 70 template. Record 1 of SFI 1 yields the UDOL list, which goes to the
 * CardHandler's CardState. Any other record yields the CDOL1 list, which goes to checkCardType.
 * Parse failures surface as InvalidProfileAbortException.
 */
package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.InvalidProfileAbortException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.utils.CollectionJoiner;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.Record;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Encapsulates information about a profile record and provides parsed out information from record data.
 */
public final class ProfileRecord {
    /**
     * The outer template tag each record's data must start with; parseRecordData rejects anything
     * else.
     */
    private static final BinaryValue RECORD_TEMPLATE_TAG = BinaryValue.ofByte((byte) 0x70);
    private static final BinaryValue UDOL_TAG = BinaryValue.of(new byte[]{(byte) 0x9F, (byte) 0x69});
    private static final BinaryValue CDOL1_TAG = BinaryValue.ofByte((byte) 0x8C);
    /**
     * Tag used for the default UDOL entry when the first record carries no 9F69.
     */
    private static final byte[] UNPREDICTABLE_NUMBER_TAG = new byte[]{(byte) 0x9F, (byte) 0x6A};
    private Integer mRecordId;
    private boolean mIsFirstRecord;
    private List<DolEntry> mUdolItemsList;
    private List<DolEntry> mCdolItemsList;
    private LinkedHashMap<BinaryValue, TlvObject> mProfileRecordTags;
    /**
     * The logger is fetched from ApduContext once, when the record is built.
     */
    private MChipLogger mLogger = ApduContext.getLogger();

    public ProfileRecord(CardHandler cardHandler, Record record, List<DolEntry> udolItemsList) throws InvalidProfileAbortException{
        // Only record 1 in SFI 1 takes the UDOL branch of parseRecordData; every other record is
        // checked for CDOL1 instead.
        if ((record.getRecordNumber() == 1) && (record.getSfi() == 1)) {
            mIsFirstRecord = true;
        }
        /*
         * The record number and short file identifier form the profile record id,
         * formatted like (recordNumber<<8)+sfi.
         */
        mRecordId = (record.getRecordNumber() << 8) + record.getSfi();
        try {
            mLogger.d("Parsing record (number %s sfi %s recordId %s)",
                    record.getRecordNumber(), record.getSfi(), mRecordId);
            // All three tag parsing exceptions are turned into one abort with
            // ERROR_MISSING_RECORD_DATA, keeping the original message.
            parseRecordData(cardHandler, record.getRecordValue(), udolItemsList);
        } catch (EmvTagParseException | InvalidEmvTagException | MissingEmvTagException e) {
            mLogger.e(e, "Cannot parse the profile record data");
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_RECORD_DATA, e.getMessage());
        }
    }

    /**
     * Combine small byte and big byte to a integer like (int) big<<8+small
     *
     * @param bigByte   byte with bigger value
     * @param smallByte byte with smaller value
     *
     * @return integer as (int) big<<8+small
     */
    public static Integer combineBytes(byte bigByte, byte smallByte) {
        // For example, 0x02 and 0x01 give (2 << 8) + 1 = 513, which is 0x0201. Both bytes are
        // promoted to int with their signs before the shift and the add.
        return (bigByte << 8) + smallByte;
    }

    private void parseRecordData(CardHandler cardHandler, byte[] recordData, List<DolEntry> udolItemsList)
            throws InvalidProfileAbortException, EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        TlvObject recordTemplate = TlvObject.parseBytes(recordData);
        // The data must be a single outer TLV with tag 70; its value holds the record's own tags,
        // which fill mProfileRecordTags, keyed by tag.
        if (!recordTemplate.getTag().matches(RECORD_TEMPLATE_TAG)) {
            throw new MissingEmvTagException("Invalid Record profile data");
        }
        mProfileRecordTags = TlvObject.parseMultipleTlvsFromBytes(recordTemplate.getValue(), 0);

        // UDOL item Tag 9F69 list may present on record 1/1 in Mchip profile.
        if (mIsFirstRecord) {
            if (mProfileRecordTags.containsKey(UDOL_TAG)) {
                // Entries from the record's 9F69 come first, and the caller's entries are appended
                // after them. Entries already present are skipped, by DolEntry equality, so the
                // list has no duplicates of record entries.
                mUdolItemsList = ByteUtils.toDolEntries(mProfileRecordTags.get(UDOL_TAG).getValue().getBytes());
                // Add the supplied UDOL entries not already specified in the record
		 	    for (DolEntry entry : udolItemsList) {
			        if (!mUdolItemsList.contains(entry)) {
			            mUdolItemsList.add(entry);
			        }
		        }
            } else {
                // Without 9F69 in the record, the caller's list is not used; the UDOL is a single
                // 4-byte entry for 9F6A.
                mUdolItemsList = new ArrayList<>();
                mLogger.d("UDOL list not present in Records, adding default UDOL, Unpredictable Number.");
                mUdolItemsList.add(new DolEntry(UNPREDICTABLE_NUMBER_TAG, ((byte) 0x04)));
            }
            // The CardHandler receives the final UDOL list only while parsing the first record.
            cardHandler.CardState(mUdolItemsList);
            mLogger.d("Found record (combined) UDOLs: %s", CollectionJoiner.join(mUdolItemsList, ","));
        } else {
            if (mProfileRecordTags.containsKey(CDOL1_TAG)) {
                // If tag 8C is absent, mCdolItemsList stays null and checkCardType is not called
                // for this record.
                mCdolItemsList = ByteUtils.toDolEntries(mProfileRecordTags.get(CDOL1_TAG).getValue().getBytes());
                mLogger.d("Found record CDOLs: %s", CollectionJoiner.join(mCdolItemsList, ","));
                if(mCdolItemsList != null){
                    cardHandler.checkCardType(mCdolItemsList);
                }
            }
        }
        // Every tag in the record is logged here, including 9F69 or 8C.
        mLogger.d("Other tags: %s", CollectionJoiner.join(mProfileRecordTags.values(), ","));
    }

    @Override
    public String toString() {
        // The fields are written to the debug log rather than into the returned string, which is
        // always "MChipRecord".
        MChipLogger logger = ApduContext.getLogger();
        logger.d("[mRecordId=%s", mRecordId);
        logger.d("mIsFirstRecord=%s", mIsFirstRecord);
        logger.d("mUdolItemsList=%s", mUdolItemsList != null ? CollectionJoiner.join(mUdolItemsList, ",") : "");
        logger.d("mCdolItemsList=%s", mCdolItemsList != null ? CollectionJoiner.join(mCdolItemsList, ",") : "");
        logger.d("mProfileRecordTags=%s", mProfileRecordTags != null ? CollectionJoiner.join(mProfileRecordTags.values(), ",") : "");
        logger.d("]");
        return "MChipRecord";
    }

    public boolean isFirstRecord() {
        return mIsFirstRecord;
    }

    public List<DolEntry> getUdolItems() {
        // Null for any record other than record 1 of SFI 1.
        return mUdolItemsList;
    }

    public LinkedHashMap<BinaryValue, TlvObject> getProfileTags() {
        return mProfileRecordTags;
    }


    public Integer getRecordId() {
        // Encoded as (recordNumber << 8) + sfi, as computed in the constructor.
        return mRecordId;
    }

    public List<DolEntry> getCdolItems() {
        // Null for the first record, and for any other record without tag 8C.
        return mCdolItemsList;
    }
}
