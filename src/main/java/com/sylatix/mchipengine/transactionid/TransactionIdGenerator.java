package com.sylatix.mchipengine.transactionid;

import android.util.Base64;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mchipengine.dsrp.TrackDataBuilder;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.upgrade.card.DigitizedCardFactory;

import java.util.AbstractMap;

/**
 * The Class TransactionIdGenerator.
 */

public final class TransactionIdGenerator {

    /**
     * The logger.
     */
    private MChipLogger lgr = ApduContext.getLogger();

    /**
     * Transaction Id generation is enabled.
     */
    private boolean shouldGenerate;

    /**
     * Constructor that initialize transaction id generation flag.
     *
     * @param shouldGenerateTransId boolean
     */
    public TransactionIdGenerator(final boolean shouldGenerateTransId) {
        // Fixed for the life of the object; when false, every public method returns an empty
        // array.
        this.shouldGenerate = shouldGenerateTransId;
    }

    /**
     * Generate transaction ID.
     *
     * @param crypto        the crypto handle
     * @param unpredNumber  the unpredictable number
     * @param atcBytes      the atc
     * @param amountNumeric the amount numeric
     * @return the byte array
     */
    public final BinaryValue generateTransactionId(
            final McbpCrypto2D crypto,
            final BinaryValue unpredNumber,
            final BinaryValue atcBytes,
            final BinaryValue amountNumeric) {
        // An empty array means either generation is disabled or a later step failed; callers
        // cannot tell the two apart from the result.
        if (!shouldGenerate) {
            return BinaryValue.ofSize(0);
        }

        // Gives the same result as generateTransactionIdForWallet for the same inputs.
        return computeTransactionId(crypto, unpredNumber, atcBytes, amountNumeric);
    }

    /**
     * Compute transaction id.
     *
     * @param cryptoObj Crypto instance
     * @param unpred UnPredictable number
     * @param atcValue ATC value
     * @param amt Amount
     * @return transactionId
     */
    public final BinaryValue computeTransactionId(
            final McbpCrypto2D cryptoObj,
            final BinaryValue unpred,
            final BinaryValue atcValue,
            final BinaryValue amt) {

        if (!shouldGenerate) {
            return BinaryValue.ofSize(0);
        }

        try {
            // SHA-256 over the F-stripped unpredictable number, then the ATC, then the amount, in
            // that order. Changing the order changes the id. The result is 32 bytes.
            return BinaryValue.fromBytes(cryptoObj.sha256(
                    BinaryValue.fromBytes(toFPaddedBytes(unpred)).append(atcValue).append(amt).getBytes()));
        } catch (RuntimeException e) {
            // Any RuntimeException, including one from a null unpredictable number, ends in an
            // empty result rather than an exception.
            lgr.e("Exception from crypto during transaction id generation.");
        }
        return BinaryValue.ofSize(0);
    }
    /**
     * generate transaction id taking track as input.
     * @param profileSet for getting track1 and track2 data
     * @param cryptoObj crypto implementation
     * @param cvvHandler DigitizedCardFactory instance for track 1 data
     * @param dcvvHandler DigitizedCardFactory instance for track 2 data
     * @param amtNum amount
     * @param atcVal Application transaction counter
     * @param unpred Unpredictable number
     * @param randomNumber random number on or off
     * @return transaction id
     */
    @SuppressWarnings("checkstyle:ParameterNumber")
    public final BinaryValue computeTrackTransactionId(final ProfileSet profileSet,
                                               final McbpCrypto2D cryptoObj,
                                               final DigitizedCardFactory cvvHandler,
                                               final DigitizedCardFactory dcvvHandler,
                                               final BinaryValue amtNum,
                                               final BinaryValue atcVal,
                                               final BinaryValue unpred, final boolean randomNumber) {

        if (!shouldGenerate) {
            return BinaryValue.ofSize(0);
        }

        BinaryValue track1Dcvv;
        BinaryValue track2Cvv;
        byte[] track1HashedValue;
        byte[] track2HashedValue;
        byte[] firstHalfOfTransId;
        byte[] secondHalfOfTransId;
        // 32 bytes: 16 from the track 1 hash followed by 16 from the track 2 hash.
        byte[] transId = new byte[16 * 2];

        try {
            // Track data comes from the record addressed by (1, 1) in the contactless profile,
            // under tags 56 and 9F6B.
            AbstractMap<BinaryValue, TlvObject> emvTagsMap =
                    profileSet.getContactlessProfile().getRecord((byte) 1, (byte) 1).getProfileTags();
            track1Dcvv = emvTagsMap.get(BinaryValue.fromHexString("56")).getValue();
            track2Cvv = emvTagsMap.get(BinaryValue.fromHexString("9F6B")).getValue();
        } catch (ErrorCodeException e) {
            // A profile read error gives an empty result instead of an exception.
            lgr.e("Error in reading profile track data during transaction id generation.");
            return BinaryValue.ofSize(0);
        }

        byte[] track1Value;
        byte[] track2Value;
        try {
            // randomNumber is passed to the builder unchanged.
            TrackDataBuilder trackData = new TrackDataBuilder(track1Dcvv, cvvHandler,
                    track2Cvv, dcvvHandler, amtNum, atcVal, unpred, randomNumber);
            track1Value = trackData.buildTrack1Data().getBytes();
            track2Value = trackData.buildTrack2Data().getBytes();
        } catch (RuntimeException e) {
            lgr.e("Error in calculating track construction data during transaction id generation.");
            return BinaryValue.ofSize(0);
        }

        // These hashes run outside any try, so a RuntimeException from sha256 here reaches the
        // caller, unlike in the other methods.
        track1HashedValue = cryptoObj.sha256(track1Value);
        track2HashedValue = cryptoObj.sha256(track2Value);

        // A SHA-256 hash is 32 bytes, so the copies below take bytes 16 to 31 of each. A hash
        // shorter than 16 bytes would make arraycopy throw.
        firstHalfOfTransId = new byte[16];
        secondHalfOfTransId = new byte[16];

        // The id is the last 16 bytes of each track hash.
        System.arraycopy(track1HashedValue, track1HashedValue.length - 16, firstHalfOfTransId, 0, 16);
        System.arraycopy(track2HashedValue, track2HashedValue.length - 16, secondHalfOfTransId, 0, 16);

        // The track 1 part fills bytes 0 to 15 and the track 2 part fills bytes 16 to 31.
        System.arraycopy(firstHalfOfTransId, 0, transId, 0, firstHalfOfTransId.length);
        System.arraycopy(secondHalfOfTransId, 0, transId, 16, secondHalfOfTransId.length);

        return BinaryValue.fromBytes(transId);

    }

    /**
     * Compute transaction id based on Base64 encoded data.
     *
     * @param cryptoObj Crypto instance
     * @param unpredNum Unpredictable number
     * @param brtValue  Base64 encoded value
     * @return transaction id
     */
    public final BinaryValue computeBase64TransactionId(final McbpCrypto2D cryptoObj,
                                                final BinaryValue unpredNum, final BinaryValue brtValue) {
        if (!shouldGenerate) {
            return BinaryValue.ofSize(0);
        }

        try {
            // The hash input is the F-stripped unpredictable number followed by the Base64-decoded
            // bytes.
            byte[] beforeShaBytes = toFPaddedBytes(unpredNum);
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is caught
            // below and gives an empty result.
            BinaryValue decoded = BinaryValue.fromHexString(BinaryValue.fromBytes(Base64.decode(brtValue.getBytes(),
                    Base64.NO_WRAP)).toHexString());
            byte[] decodedBytes = decoded.getBytes();
            byte[] bytesForSha = new byte[beforeShaBytes.length + decodedBytes.length];
            System.arraycopy(beforeShaBytes, 0, bytesForSha, 0, beforeShaBytes.length);
            System.arraycopy(decodedBytes, 0, bytesForSha,
                    beforeShaBytes.length, decodedBytes.length);
            return BinaryValue.fromBytes(cryptoObj.sha256(bytesForSha));
        } catch (RuntimeException e) {
            lgr.e("Exception from crypto during transaction id generation.");
        }
        return BinaryValue.ofSize(0);
    }

    /**
     * Removes the F digits, pads to an even length with F and returns the bytes.
     *
     * @param input Input to convert
     * @return byte array
     */
    private static byte[] toFPaddedBytes(final BinaryValue input) {
        // Every 'F' character is removed wherever it sits, then one F is added if needed to fill a
        // whole byte. For example, "FFFF1234" becomes "1234" (bytes 0x12 0x34), "F12345" becomes
        // "12345F" (bytes 0x12 0x34 0x5F), and "1F23" becomes "123F".
        String strFrmPrepandedNum = input.toHexString().replaceAll("F", "");
        if (strFrmPrepandedNum.length() % 2 != 0) {
            strFrmPrepandedNum += "F";
        }

        BinaryValue unpredWithF = BinaryValue.fromHexString(strFrmPrepandedNum);

        return unpredWithF.getBytes();
    }

    /**
     * Generate transaction ID for the wallet. The computation is the same as
     * the computation of the transaction ID.
     *
     * @param crypto        the crypto handle
     * @param unpredNumber  the unpredictable number
     * @param atcBytes      the atc
     * @param amountNumeric the amount numeric
     * @return the byte array
     */
    public final BinaryValue generateTransactionIdForWallet(final McbpCrypto2D crypto,
                                                    final BinaryValue unpredNumber,
                                                    final BinaryValue atcBytes,
                                                    final BinaryValue amountNumeric) {
        if (!shouldGenerate) {
            return BinaryValue.ofSize(0);
        }

        // Same computation and result as generateTransactionId.
        return computeTransactionId(crypto, unpredNumber, atcBytes, amountNumeric);
    }

}
