package com.sylatix.mchipengine.apduprocessing;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.SecureWiper;
import com.sylatix.mchipengine.utils.Wipeable;

/**
 * Base for parsed C-APDUs. The caller's array is held by reference, so every getter reads that
 * array live, and wipe also zeroes the caller's copy.
 */
@SuppressWarnings("PMD.DataClass")
public abstract class CommandApdu implements Wipeable {

    /**
     * The raw command APDU bytes.
     */
    private final byte[] mValue;

    /**
     * Logger for command's C-APDU.
     */
    protected MChipLogger mLogger;

    /**
     * Constructor that stores the C-APDU and parses it.
     * @param pValue C-APDU
     * @throws GenericEngineException if the C-APDU is missing or shorter than 4 bytes
     */
    @SuppressWarnings("PMD.MethodArgumentCouldBeFinal")
    public CommandApdu(final byte[] pValue) throws GenericEngineException {
        // Four bytes is the CLA, INS, P1, P2 header; anything shorter cannot be a command.
        if (pValue == null || pValue.length < 4) {
            throw new GenericEngineException(ErrorCode.WRONG_COMMAND_LENGTH);
        }
        mValue = pValue;
        mLogger = ApduContext.getLogger();
        // parse runs inside this constructor, before subclass field initializers and constructor
        // bodies, so a subclass cannot rely on its own fields during parse. mLogger is set first
        // so that parse can use it.
        parse();
    }

    /**
     * Get the {@code CLA} byte of the command header.
     * @return CLA byte
     */
    public final byte getCla() {
        return mValue[Iso7816.CLA_OFFSET];
    }

    /**
     * Helper method to get command data.
     * @return C-APDU data
     */
    public byte[] getDataC() {
        // Masking makes Lc unsigned: 0x81 gives 129 bytes, not -127, which would throw
        // NegativeArraySizeException. Data starts at offset 5, after the header and Lc. If fewer
        // than Lc bytes follow, arraycopy throws.
        byte[] data = new byte[getLc() & 0xff];
        System.arraycopy(mValue, 5, data, 0, data.length);
        return data;
    }

    /**
     * Get the {@code INS} byte of the command header.
     * @return INS byte
     */
    public final byte getIns() {
        return mValue[Iso7816.INS_OFFSET];
    }

    /**
     * Get the {@code Lc} byte of the command header.
     * @return Lc byte
     */
    public final byte getLc() {
        // A 4-byte header-only command has no index 4, so this throws
        // ArrayIndexOutOfBoundsException.
        return mValue[4];
    }

    /**
     * Get the {@code Le} byte of the command.
     * @return Le byte
     */
    public final byte getLe() {
        // Always the final byte of the array, whatever the command case. For a 4-byte command it
        // is P2.
        return mValue[mValue.length - 1];
    }

    /**
     * Getter for command APDU length.
     * @return APDU length
     */
    public final int getLength() {   
        return mValue.length;
    }

    /**
     * Get the {@code P1} byte of the command header.
     * @return P1 byte
     */
    public final byte getP1() {
        return mValue[Iso7816.P1_OFFSET];
    }

    /**
     * Get the {@code P2} byte of the command header.
     * @return P2 byte
     */
    public final byte getP2() {
        return mValue[Iso7816.P2_OFFSET];
    }

    /**
     * Logs a human readable dump of the command APDU at debug level.
     * @return the fixed string "CommandApdu"
     */
    @Override
    @SuppressWarnings("PMD.AvoidDuplicateLiterals")
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Every call writes a debug log line as a side effect. The dump calls getLc, so it throws
        // on a 4-byte command.
        builder.append("[Raw=").append(BinaryValue.of(mValue).toHexString()).append("\n");
        builder.append(String.format("P1=%02X, P2=%02X, Lc=%02X",
            getP1(), getP2(), getLc())).append("]");
        mLogger.d("C-APDU: %s",  builder.toString());
        // The returned string never contains the APDU bytes; they go only to the logger.
        return "CommandApdu";
    }

    @Override
    public void wipe() {
        // Zeroes the shared array in place; getters called afterwards read zeros.
        SecureWiper.zeroize(mValue);
    }

    /**
     * Extract the command specific parameters from the C-APDU.
     */
    protected abstract void parse();

}
