package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.InvalidProfileAbortException;
import com.sylatix.mchipengine.utils.BcdConverter;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.utils.SecureWiper;
import com.sylatix.mchipengine.utils.Wipeable;

/**
 * An expiration date value suitable for use in mCHIP. The only
 * permissible formats for an expiration date in EMV are as YYMM or YYMMDD (each
 * BCD digit pair).
 */
public final class ExpirationDate2 implements Wipeable {
    // the EMV tag assigned for an expiration date field
    private static BinaryValue tag = BinaryValue
            .of(new byte[]{(byte) 0x5f, (byte) 0x24});

    private byte[] dateBytes;

    /**
     * Constructs the date. The date must be in BCD format with length either
     * two (YYMM) or three (YYMMDD) bytes.
     *
     * @param dateBytes the binary date
     * @throws InvalidProfileAbortException if the date is null or of wrong length
     */
    public ExpirationDate2(final byte[] dateBytes)
            throws InvalidProfileAbortException {
        // Check expiration date validity
        this.dateBytes = dateBytes;
        // Only 2 (YYMM) or 3 (YYMMDD) bytes are accepted. The digits themselves are not
        // range-checked here.
        if (null == dateBytes
                || (dateBytes.length != 2 && dateBytes.length != 3)) {
            // The message shows the rejected bytes as hex, or "null" when none were given.
            String temp = "";
            temp = temp + (null != dateBytes ? BinaryValue.of(dateBytes) : "null");
            throw new InvalidProfileAbortException(
                    ErrorCode.ERROR_MISSING_EXPIRATION_DATE,
                    "Invalid Expiration Date in DSRP profile data: " + temp);
        }
    }

    /**
     * Wipes the date data.
     */
    @Override
    public final void wipe() {
        SecureWiper.zeroize(dateBytes);
    }

    /**
     * Parses this date and returns an MChipDate instance
     *
     * @return MChipDate instance
     */
    public final MChipDate parseDate() {
        // Each byte is one BCD digit pair. Example: 0x25 0x12 gives year 25 and month 12.
        final int year = (int) BcdConverter
                .fromBcd(new byte[]{this.dateBytes[0]});
        final int month = (int) BcdConverter
                .fromBcd(new byte[]{this.dateBytes[1]});
        // A two-byte YYMM date has no day, so day 1 is used. Example: 0x25 0x12 parses as year 25,
        // month 12, day 1.
        final int day = this.dateBytes.length == 3
                ? (int) BcdConverter.fromBcd(new byte[]{this.dateBytes[2]})
                : 1;

        return new MChipDate(year, month, day);
    }

    /**
     * Converts this to a TLV object.
     *
     * @return an ExpirationDate2 as a TLV object
     */
    public final TlvObject toTlvObject()
            throws EmvTagParseException, InvalidEmvTagException,
            MissingEmvTagException {
        // The stored bytes are emitted under the expiration date tag unchanged, in either the
        // 2-byte or the 3-byte form.
        return new TlvObject(tag, BinaryValue.of(this.dateBytes));
    }
}
