package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.upgrade.card.DigitizedCardFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds track 1 and track 2 data by writing computed digits into the positions that the card's
 * ATC and CVC3 track data mark with '1'. The track data passed in is changed in place by the copy
 * helpers.
 */
public final class TrackDataBuilder {

    private MChipLogger logger = ApduContext.getLogger();

    private final BinaryValue track1Data;
    private final DigitizedCardFactory iccData;
    private final BinaryValue track2Data;
    private final DigitizedCardFactory cardData;
    private final BinaryValue cryptoKey;
    private final BinaryValue maskKey;
    private final BinaryValue atcValue;
    private final boolean luhnCheck;

    public TrackDataBuilder(final BinaryValue track1Data,
                            final DigitizedCardFactory iccData,
                            final BinaryValue track2Data,
                            final DigitizedCardFactory cardData,
                            final BinaryValue cryptoKey,
                            final BinaryValue maskKey,
                            final BinaryValue atcValue,
                            final boolean luhnCheck) {
        this.track1Data = track1Data;
        this.iccData = iccData;
        this.track2Data = track2Data;
        this.cardData = cardData;
        this.cryptoKey = cryptoKey;
        this.maskKey = maskKey;
        this.atcValue = atcValue;
        this.luhnCheck = luhnCheck;
    }

    /**
     * Writes the last decimal digits of the ATC value, left padded with zeros,
     * into the track data at the positions marked in the ATC track data.
     *
     * @param cardData     Digitized card data
     * @param modulus      Number of digits to write
     * @param iccTrackData ICC Track Data
     */
    private void writePaddedNumber(final DigitizedCardFactory cardData, final int modulus, final BinaryValue iccTrackData) {
        final double mod = Math.pow(10, modulus);
        // Long.parseLong reads the ATC's hex text as a decimal number, so the ATC's hex text must
        // contain only the digits 0-9. For example, ATC bytes 0x01 0x23 give "0123", which is read
        // as 123; with modulus 2 this becomes 123 % 100 = 23.
        final long parsedValue = (long) (Long.parseLong(atcValue.toHexString()) % mod);
        final int length = String.valueOf(parsedValue).length();
        // Pads on the left to exactly modulus digits. For example, value 23 with modulus 4 formats
        // as "%02d%s", which gives "00" + "23" = "0023". Padding is used only when it is needed,
        // so the zero-width pattern "%00d" is never built.
        final BinaryValue paddedNumber = length < modulus ?
                BinaryValue.of(String.format("%0" + (modulus - length) + "d%s", 0, String.valueOf(parsedValue)).getBytes()) :
                BinaryValue.of(String.valueOf(parsedValue).getBytes());
        // Writes into the ATC-marked positions counted from the end, so the lowest-order ATC digit
        // lands in the last marked position.
        copyCvc3TrackDataReversed(iccTrackData, paddedNumber, cardData);
    }

    /**
     * Fills the first marked positions of the ATC track data, in order, with the digits in
     * dsTrackData. If the ATC track data cannot be parsed, the error is logged and iccTrackData is
     * left unchanged.
     */
    private void copyAtcTrackData(BinaryValue iccTrackData, final BinaryValue dsTrackData, final DigitizedCardFactory cardData) {
        BinaryValue atcTrackData;
        try {
            // Keeps only the last iccTrackData.length() characters of the mask's hex text, so that
            // mask indexes line up with iccTrackData.
            atcTrackData = takeTrailingBytes(cardData.getAtcTrackData(), iccTrackData.length());
        } catch (EmvTagParseException ex) {
            logger.e("Could not copy ATC Track data into DS");
            return;
        }
        // Get index of ones from atcTrackData
        final List<Integer> oneIndexes = new ArrayList<>();
        for (int i = 0; i < atcTrackData.length(); i++) {
            if (atcTrackData.getByte(i) == BinaryValue.fromChar('1').getByte(1)) {
                // Stops collecting positions once there is one position per digit. Extra marks
                // stay untouched, and digits with no mark left are dropped.
                if (oneIndexes.size() < dsTrackData.length()) {
                    oneIndexes.add(i);
                }
            }
        }
        // Place the digits into the locations of the ones in atcTrackData
        for (int i = 0; i < oneIndexes.size(); i++) {
            byte charData = dsTrackData.getByte(i);
            iccTrackData.setByte(oneIndexes.get(i), charData);
        }
    }

    /**
     * Same as copyAtcTrackData, but the marks come from the CVC3 track data.
     */
    private void copyCvc3TrackData(final BinaryValue iccTrackData, final BinaryValue dsTrackData, final DigitizedCardFactory cardData) {
        BinaryValue cvc3TrackData;
        try {
            cvc3TrackData = takeTrailingBytes(cardData.getCvc3TrackData(), iccTrackData.length());
        } catch (EmvTagParseException ex) {
            logger.e("Could not copy CVC3 Track data into DS");
            return;
        }
        //Get index of ones from cvc3TrackData
        List<Integer> oneIndexes = new ArrayList<>();
        for (int i = 0; i < cvc3TrackData.length(); i++) {
            if (cvc3TrackData.getByte(i) == BinaryValue.fromChar('1').getByte(1)) {
                if (oneIndexes.size() < dsTrackData.length()) {
                    oneIndexes.add(i);
                }
            }
        }

        //place the digits into the locations of the ones in cvc3TrackData
        for (int i = 0; i < oneIndexes.size(); i++) {
            byte charData = dsTrackData.getByte(i);
            iccTrackData.setByte(oneIndexes.get(i), charData);
        }
    }

    /**
     * Scans from the end so that only the last dsTrackData.length() marks are used. Digits are
     * then written left to right into those marks. For example, with marks at 2, 5, 7 and 9 and
     * digits "23", the collected positions are [9, 7], so '2' goes to 7 and '3' goes to 9.
     */
    private void copyCvc3TrackDataReversed(BinaryValue iccTrackData, final BinaryValue dsTrackData, final DigitizedCardFactory cardData) {
        BinaryValue cvc3TrackData;
        try {
            cvc3TrackData = takeTrailingBytes(cardData.getAtcTrackData(), iccTrackData.length());
        } catch (EmvTagParseException ex) {
            logger.e("Could not copy CVC3 Track data into DS");
            return;
        }

        //Get index of ones from the ATC track data, starting from the end
        List<Integer> oneIndexes = new ArrayList<>();
        for (int i = cvc3TrackData.length() - 1; i >= 0; i--) {
            if (cvc3TrackData.getByte(i) == BinaryValue.fromChar('1').getByte(1)) {
                if (oneIndexes.size() < dsTrackData.length()) {
                    oneIndexes.add(i);
                }
            }
        }

        //place the digits into the locations of the ones, in ascending order
        for (int i = 0; i < oneIndexes.size(); i++) {
            byte charData = dsTrackData.getByte(i);
            iccTrackData.setByte(oneIndexes.get(oneIndexes.size() - 1 - i), charData);
        }

    }

    private void applyMaskedCopy(final DigitizedCardFactory cardData, final BinaryValue track) {
        // The digit count is parsed as a signed hex byte, so it must be at most 7F. A count of
        // zero writes nothing.
        final byte maskLength = Byte.parseByte(cardData.getAtcDigitCount().toHexString(), 16);
        if (maskLength != 0) {
            final BinaryValue hexString = padHexLeft(maskKey, maskLength);
            // Writes the mask key digits into the first ATC marks. writePaddedNumber fills the
            // last marks, so the two writes are meant to split the marked positions between them.
            copyAtcTrackData(track, hexString, cardData);
        }
    }

    private static void writeParityCheck(final DigitizedCardFactory iccData, final int parityCheck, final BinaryValue track) {
        // Indexes both track data values by the ATC track data length, so the CVC3 track data must
        // be at least as long.
        final int iccTrackDataLength = iccData.getAtcTrackData().length();

        BinaryValue atcData = iccData.getAtcTrackData();
        BinaryValue cvc3Data = iccData.getCvc3TrackData();
        final int indexToCheck = iccTrackDataLength - 1;
        // Tests the lowest bit of the last byte of each track data value.
        final boolean parityReady = (atcData.getByte(indexToCheck) & 1) == 0 && (cvc3Data.getByte(indexToCheck) & 1) == 0;

        // The digit is written into the last position only when the last bytes of both
        // the ATC and the CVC3 track data are even
        if (parityReady) {

            BinaryValue parity = BinaryValue.of(String.valueOf(parityCheck).getBytes());
            // Only the first character of parityCheck is written. A two-digit value would
            // therefore lose its second digit.
            byte charParity = parity.getByte(0);
            track.setByte(track.length() - 1, charParity);
        }
    }

    public final BinaryValue buildTrack1Data() {
        // Split the track seven characters after the last field separator
        final int stringLength1 = track1Data.toAsciiString().lastIndexOf('^') + 8;
        // The prefix keeps the last '^' and the seven characters after it; only the rest is
        // recomputed. Without any '^', the split falls at index 7. The track must reach the split
        // point, or substring throws.
        BinaryValue iccTrackDataMask1 = BinaryValue.of(track1Data.toAsciiString().substring(0, stringLength1).getBytes());
        final int stringLength2 = track1Data.toAsciiString().lastIndexOf('^') + 8;
        BinaryValue iccTrackDataMask2 = BinaryValue.of(track1Data.toAsciiString().substring(stringLength2).getBytes());
        BinaryValue dsTrackData = computeDsTrackData(iccData, iccTrackDataMask2);
        // If computeDsTrackData returns an empty value, the result is just the prefix.
        BinaryValue paddedTrackData = BinaryValue.of(BinaryValue.copyOf(iccTrackDataMask1).append(dsTrackData).toAsciiString().getBytes());
        return paddedTrackData;
    }

    /**
     * Computes the DSTrackData parameter.
     *
     * @param iccData      Digitized card metadata
     * @param iccTrackData Binary data found on the card
     * @return Calculated DSTrackData byte array
     */
    private BinaryValue computeDsTrackData(final DigitizedCardFactory iccData, final BinaryValue iccTrackData) {
        // Count number of digits set according to the CVC3 Data Mask
        final int cvc3DigitCount = countSetBits(iccData.getCvc3TrackData());

        // Count number of digits set according to the ATC Data Mask
        int atcDigitCount = countSetBits(iccData.getAtcTrackData());

        // Check if local copy length is sufficient for utilizing both of the two above counted digits
        if (iccTrackData.length() < cvc3DigitCount + atcDigitCount + 1) {
            // Needs one position per CVC3 digit, one per ATC digit, and one more for the parity
            // digit. For example, 3 CVC3 bits and 4 ATC bits require at least 8 characters.
            return BinaryValue.allocate(0);
        }

        // Calculate digitModulus parameter
        atcDigitCount -= Integer.parseInt(iccData.getAtcDigitCount().toHexString(), 16);

        // With luhnCheck set, this is always a single digit from 0 to 9. For example, 3 gives (3 +
        // 5) % 10 = 8.
        final int atcModulus = luhnCheck ? (atcDigitCount + 5) % 10 : atcDigitCount;
        // This is the number of ATC digits that writePaddedNumber writes.
        final int cvc3Modulus = atcDigitCount;

        // CVC3 and ATC copying
        copyCvc3TrackData(iccTrackData, padHexLeft(cryptoKey, cvc3DigitCount), iccData);
        // The order of these steps matters: a later write overwrites any position an earlier one
        // already filled, and the parity digit goes last.
        writePaddedNumber(iccData, cvc3Modulus, iccTrackData);

        // Apply Masked copy
        applyMaskedCopy(iccData, iccTrackData);

        // Calculate and write the parity check on the generated data
        writeParityCheck(iccData, atcModulus, iccTrackData);


        // This is the same object that was passed in, modified in place.
        return iccTrackData;
    }

    private static BinaryValue padHexLeft(final BinaryValue hexString, final int length) {
        // Reads the value as a hex number and uses its decimal digits. Values beyond the range of
        // a long throw NumberFormatException.
        String newString = Long.valueOf(hexString.toHexString(), 16).toString();
        while (newString.length() < length) {
            newString = '0' + newString;
        }
        // Keeps the lowest-order digits. For example, hex 01F4 is 500, which gives "00500" for
        // length 5 and "00" for length 2.
        newString = newString.substring(newString.length() - length);
        return BinaryValue.of(newString.getBytes());
    }

    private static BinaryValue takeTrailingBytes(final BinaryValue value, final int length) throws EmvTagParseException {
        final BinaryValue hexValue = BinaryValue.of(ByteUtils.toHexString(value).replaceAll(" ", "").getBytes());
        // For example, bytes 0x00 0x70 give "0070"; with length 3, this keeps "070".
        final int beginIndex = hexValue.length() - length;
        return hexValue.copyOfRange(beginIndex, hexValue.length());
    }

    /**
     * Builds the track 2 data with the computed digits written into the data after the separator.
     *
     * @return - A byte array containing the calculated value
     */
    public final BinaryValue buildTrack2Data() {

        // Splits the hex text after 'D' plus seven characters. Every 'F' in the remainder is
        // removed before the digits are computed.
        int stringLength1 = track2Data.toHexString().indexOf('D') + 8;
        BinaryValue iccTrackDataMask1 = BinaryValue
                .of(track2Data.toHexString().substring(stringLength1).replaceAll("F", "").getBytes());
        final int stringLength2 = track2Data.toHexString().indexOf('D') + 8;
        BinaryValue paddedTrackData = BinaryValue.copyOf(BinaryValue.of(track2Data
                .toHexString().substring(0, stringLength2).getBytes()));
        BinaryValue dsTrackData = computeDsTrackData(cardData, iccTrackDataMask1);
        paddedTrackData.append(dsTrackData);

        // Pad with hex 'F' if the length of the track is odd
        if (paddedTrackData.length() % 2 != 0) {
            // Appending 'F' makes the hex text a whole number of bytes before it is decoded.
            return BinaryValue.fromHexString(paddedTrackData.toAsciiString() + "F");
        } else {
            return BinaryValue.fromHexString(paddedTrackData.toAsciiString());
        }
    }

    /**
     * Counts the bits that are set in the given value.
     */
    private static int countSetBits(final BinaryValue BinaryValue) {
        // Counts every set bit across all bytes. For example, 0x03 0x10 gives 3.
        int numSetBits = 0;
        for (int i = 0; i < BinaryValue.length(); i++) {
            byte b = BinaryValue.getByte(i);
            for (int j = 7; j >= 0; j--) {
                if (ByteUtils.isBitSet(b, j)) {
                    numSetBits++;
                }
            }
        }
        return numSetBits;
    }
}
