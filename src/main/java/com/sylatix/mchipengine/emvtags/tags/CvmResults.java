package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * CvmResults object
 */
public class CvmResults extends EmvTag<BinaryValue> {

    /**
     * Factory.
     *
     * @return the factory instance
     */
    public static EmvTagFactory<BinaryValue> factory() {
        return new EmvTagFactory<BinaryValue>() {
            public EmvTag<BinaryValue> create() {
                return new CvmResults();
            }
        };
    }

    @Override
    public final BinaryValue buildTag() {
        return BinaryValue.fromHex("9F34");
    }

    @Override
    public final void load(BinaryValue p_BinaryValue) throws EmvTagParseException {
        super.load(p_BinaryValue);
        setValue(p_BinaryValue);
    }

    /**
     * Checks whether the CVM code is 0x1F or 0x3F and the CVM result is 0x02 or 0x00.
     * @return : true if both conditions hold
     */
    public final boolean isPinCvm() {
        // Only the low six bits of byte 0 form the CVM code, so bits 6 and 7 are ignored. Byte 2
        // is the result byte. The value must hold at least three bytes, and it is null until load
        // runs.
        return (((value.getBytes()[0] & 0b00111111) == 0b00011111)
                || ((value.getBytes()[0] & 0b111111)
                == 0b111111)
        )
                && (value.getBytes()[2]
                == 2
                || value.getBytes()[2] == 0);
    }

    /**
     * Tests whether the CVM result byte is 0x00.
     * @return true if the CVM result byte is 0x00.
     */
    public final boolean isUnconditional() {
        // Reads byte 2, so the value must be loaded and hold at least three bytes.
        return value.getBytes()[2] == 0;
    }

    /**
     * Get CVM result code.
     * @return result code as integer
     */
    public final int getCvmCode() {
        // The top two bits are masked off, so 0x5E and 0x1E both map to OFFLINE_PIN_PLAIN. Raw
        // codes not listed map to OTHER.
        int cvm = value.getBytes()[0] & 0b00111111;
        switch (cvm) {
            case 0x00:
                return CvmResultCode.NO_CVM;
            case 0x01:
            case 0x04:
                return CvmResultCode.SIGNATURE;
            case 0x02:
                return CvmResultCode.ONLINE_PIN;
            case 0x3F:
                return CvmResultCode.FAIL_CVM;
            case 0x1E:
                return CvmResultCode.OFFLINE_PIN_PLAIN;
            case 0x1F:
                return CvmResultCode.OFFLINE_PIN_ENCIPHERED;
            default:
                return CvmResultCode.OTHER;
        }
    }

    /**
     * There is no default value, so every query method needs load to have run first.
     */
    private CvmResults() {
    }

    /**
     * Checks whether the CVM code is 0x01 or 0x04 and the CVM result is 0x02.
     * @return true if both conditions hold, otherwise false
     */
    public final boolean isSignatureCvm() {
        // The result byte is compared with CvmResultCode.SIGNATURE, whose value is 0x02.
        return ((value.getBytes()[0] & 0b00111111)
                == 0b01
                || (value.getBytes()[0]
                & 0b00111111) == 0b100)
                && value.getBytes()[2] == CvmResultCode.SIGNATURE;
    }

    /**
     * CVM result codes.
     */
    public static final class CvmResultCode {
        /**
         * These are engine codes returned by getCvmCode, not the raw CVM bytes found in the tag.
         */
        public static final int OTHER = 0x07;
        public static final int ONLINE_PIN = 0x03;
        public static final int OFFLINE_PIN_PLAIN = 0x04;
        public static final int OFFLINE_PIN_ENCIPHERED = 0x05;
        public static final int NO_CVM = 0x01;
        public static final int SIGNATURE = 0x02;
        public static final int FAIL_CVM = 0x06;

        private static final int[] ALL_CODES = {
                NO_CVM, SIGNATURE, ONLINE_PIN, OFFLINE_PIN_PLAIN, OFFLINE_PIN_ENCIPHERED,
                FAIL_CVM, OTHER
        };

        /**
         * @return a copy of all result codes
         */
        public static int[] values() {
            // Cloned so callers cannot change the shared array.
            return ALL_CODES.clone();
        }

        protected CvmResultCode() {
        }
    }
}
