package app.tables;

import android.content.Context;

import com.pelvinex.cbp.sdk.ServiceBUtility;

import dalvik.system.DexFile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.AbstractMap;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class IntegrityChecker {
    public static int classScanStateErrorCode;
    private static Map<ByteArrayKey, Integer> keyMapB;
    public static int spareResultCode;
    private static String reservedLabel;
    public static int classScanArgumentErrorCode;
    private static int expectedCodeFlags;
    private static final int FLAG_CLEAR = 0;
    private static boolean contextCheckEnabled;
    public static int entryReadErrorCode;
    private static int expectedContextFlags;
    public static int defaultResultCode;
    private static int flagMask;
    public static int dexOpenErrorCode;
    public static int checkExceptionCode;
    // Opaque-predicate state: the checks spread through this class only shuffle these values.
    public static int modulus = 2;
    public static int reflectionErrorCode;
    private static byte[] seedBytes;
    public static int missingFieldCode;
    private static int reservedState;
    public static int stringScanErrorCode;
    private static Map<ByteArrayKey, Integer> keyMapA;
    private static boolean classScanEnabled;
    public static int entryFileMissingCode;
    private static Map<ByteArrayKey, Integer> keyMapC;
    private static final int FLAG_SET = 1;
    private static int scanResult;
    public static int dexCloseErrorCode;
    public static int splitScanEmptyCode;
    public static int mixer;
    public static int state;
    public static int checkValue;

    static {
        state = 49;
        mixer = 1;
        initMissingFieldCode();
        initReflectionErrorCode();
        initStringScanErrorCode();
        initSplitScanEmptyCode();
        initDexCloseErrorCode();
        initDexOpenErrorCode();
        initSpareResultCode();
        initClassScanArgumentErrorCode();
        initClassScanStateErrorCode();
        initDefaultResultCode();
        initEntryFileMissingCode();
        initEntryReadErrorCode();
        initCheckExceptionCode();
        buildDigestMapB();
        int currentState = state;
        int currentMixer = mixer;
        if ((currentState + currentMixer) * currentState % modulus != checkValue) {
            state = 10;
            checkValue = scrambleValue();
        }
        int product = currentState * (currentMixer + currentState);
        if (product % modulus != 0) {
            state = 77;
            checkValue = 74;
        }
        initExpectedCodeFlags();
        initExpectedContextFlags();
        buildDigestMapA();
        buildDigestMapC();
        buildSalt();
        enableContextCheck();
        enableClassScan();
        initFlagMask();
    }

    // The unreferenced methods below keep their names: runVerification looks its targets up by name.
    private static void b041104110411БББ() {
        int current = state;
        if ((mixer + current) * current % modulus == checkValue) {
            return;
        }
        state = scrambleValue();
        checkValue = scrambleValue();
    }

    private static void b04110411Б0411ББ(int code) {}

    private static void fillFlaggedDigest9(byte[] bs) {
        bs[0] = -38;
        bs[1] = -42;
        bs[2] = 100;
        bs[3] = 41;
        bs[4] = 66;
        bs[5] = 106;
        bs[6] = 125;
        bs[7] = -32;
        bs[8] = -92;
        bs[9] = 58;
        bs[10] = 22;
        bs[11] = 115;
        bs[12] = 24;
        bs[13] = -2;
        bs[14] = -107;
        bs[15] = 119;
        int current = state;
        if ((current + mixer) * current % modulus != checkValue) {
            state = 73;
            checkValue = 22;
        }
        bs[16] = 63;
        bs[17] = 62;
        bs[18] = 1;
        bs[19] = 3;
        bs[20] = -68;
        bs[21] = -37;
        bs[22] = 85;
        bs[23] = -20;
        bs[24] = 2;
        bs[25] = -109;
        int current1 = state;
        int remainder = (mixer + current1) * current1 % modulus;
        if (remainder != zeroValue()) {
            state = scrambleValue();
            checkValue = 19;
        }
        bs[26] = -106;
        bs[27] = -82;
        bs[28] = -66;
        bs[29] = -54;
        bs[30] = 22;
        bs[31] = -127;
    }

    private static void fillFlaggedDigest10(byte[] bs) {
        bs[0] = -75;
        bs[1] = -4;
        bs[2] = 16;
        bs[3] = -17;
        bs[4] = 127;
        bs[5] = 22;
        bs[6] = 92;
        bs[7] = 100;
        bs[8] = -11;
        bs[9] = -6;
        bs[10] = 90;
        bs[11] = 63;
        bs[12] = 27;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = 53;
            checkValue = scrambleValue();
        }
        bs[13] = -81;
        bs[14] = -41;
        int scrambled = scrambleValue();
        if (scrambled * (mixer + scrambled) % modulus != 0) {
            state = scrambleValue();
            checkValue = 11;
        }
        bs[15] = -25;
        bs[16] = 26;
        bs[17] = -15;
        bs[18] = 110;
        bs[19] = 94;
        bs[20] = -120;
        bs[21] = -110;
        bs[22] = 78;
        bs[23] = 117;
        bs[24] = -71;
        bs[25] = 86;
        bs[26] = -19;
        bs[27] = -61;
        bs[28] = 85;
        bs[29] = 31;
        bs[30] = -121;
        bs[31] = -93;
    }

    // Counts a hit and stops at the first entry that is also in the set.
    private static void countMatchingEntries(Enumeration<String> enumeration, int[] counts, Set<String> names) {
        while (true) {
            int current = state;
            if (current * (mixer + current) % modulus != 0) {
                state = scrambleValue();
                checkValue = scrambleValue();
            }
            if (!enumeration.hasMoreElements()) {
                return;
            }
            String name = enumeration.nextElement();
            int scrambled = scrambleValue();
            if (scrambled * (mixer + scrambled) % modulus != 0) {
                state = 36;
                checkValue = 85;
            }
            if (names.contains(name)) {
                counts[0]++;
                return;
            }
        }
    }

    private static void fillFlaggedDigest8(byte[] bs) {
        bs[0] = -14;
        int current = state;
        int remainder = current * (current + mixer) % modulus;
        if (remainder != 0) {
            state = 43;
            checkValue = 29;
        }
        bs[1] = -52;
        bs[2] = 66;
        bs[3] = -27;
        bs[4] = 37;
        bs[5] = 6;
        bs[6] = -95;
        bs[7] = -96;
        bs[8] = 24;
        bs[9] = -20;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[10] = 106;
        bs[11] = 46;
        bs[12] = 115;
        bs[13] = 11;
        bs[14] = -20;
        bs[15] = -89;
        bs[16] = -56;
        bs[17] = 106;
        bs[18] = -96;
        bs[19] = 33;
        bs[20] = 123;
        bs[21] = 119;
        bs[22] = 103;
        bs[23] = -113;
        bs[24] = -53;
        bs[25] = -104;
        bs[26] = 34;
        bs[27] = 84;
        bs[28] = 48;
        bs[29] = -34;
        bs[30] = 124;
        bs[31] = 60;
    }

    private static void enableClassScan() {
        classScanEnabled = true;
    }

    private static void fillFlaggedDigest15(byte[] bs) {
        bs[0] = 6;
        bs[1] = -17;
        bs[2] = -3;
        bs[3] = -114;
        bs[4] = 50;
        bs[5] = -38;
        bs[6] = -48;
        bs[7] = 101;
        bs[8] = 10;
        bs[9] = -44;
        bs[10] = -100;
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[11] = 67;
        bs[12] = -57;
        bs[13] = -72;
        bs[14] = 46;
        bs[15] = 76;
        bs[16] = -81;
        bs[17] = -77;
        int current1 = state;
        if ((mixer + current1) * current1 % modulus != zeroValue()) {
            state = 52;
            checkValue = 15;
        }
        bs[18] = -25;
        bs[19] = 27;
        bs[20] = 60;
        bs[21] = 0;
        bs[22] = -13;
        bs[23] = 112;
        bs[24] = 49;
        bs[25] = 69;
        bs[26] = 41;
        bs[27] = 33;
        bs[28] = -56;
        bs[29] = -34;
        bs[30] = 3;
        bs[31] = -43;
    }

    private static void initClassScanStateErrorCode() {
        classScanStateErrorCode = 1998803628;
    }

    private static void fillFlaggedDigest4(byte[] bs) {
        int current = state;
        int remainder = current * (mixer + current) % modulus;
        if (remainder != 0) {
            state = scrambleValue();
            checkValue = 3;
        }
        bs[0] = -83;
        bs[1] = 90;
        bs[2] = -15;
        bs[3] = -49;
        bs[4] = -97;
        bs[5] = 1;
        bs[6] = -58;
        bs[7] = -51;
        int current1 = state;
        if ((mixer + current1) * current1 % modulus != checkValue) {
            state = 70;
            checkValue = 2;
        }
        bs[8] = 120;
        bs[9] = -74;
        bs[10] = 37;
        bs[11] = 13;
        bs[12] = -114;
        bs[13] = 14;
        bs[14] = 16;
        bs[15] = -39;
        bs[16] = -32;
        bs[17] = -35;
        bs[18] = 111;
        bs[19] = -38;
        bs[20] = -38;
        bs[21] = 88;
        bs[22] = -5;
        bs[23] = 85;
        bs[24] = -56;
        bs[25] = -116;
        bs[26] = 118;
        bs[27] = -110;
        bs[28] = -113;
        bs[29] = 88;
        bs[30] = -106;
        bs[31] = 86;
    }

    private static void initExpectedCodeFlags() {
        expectedCodeFlags = 13710400;
    }

    private static void fillFlaggedDigest11(byte[] bs) {
        bs[0] = 21;
        bs[1] = -61;
        bs[2] = 120;
        bs[3] = -96;
        bs[4] = 103;
        bs[5] = -40;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[6] = 19;
        bs[7] = -56;
        bs[8] = -59;
        bs[9] = -64;
        bs[10] = 70;
        bs[11] = 116;
        bs[12] = 1;
        bs[13] = 107;
        bs[14] = 51;
        bs[15] = 123;
        bs[16] = -33;
        bs[17] = -52;
        bs[18] = -57;
        bs[19] = 77;
        bs[20] = -36;
        bs[21] = -11;
        bs[22] = 51;
        bs[23] = -76;
        bs[24] = 5;
        int current1 = state;
        if (current1 * (mixer + current1) % two() != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[25] = 77;
        bs[26] = 44;
        bs[27] = -18;
        bs[28] = 27;
        bs[29] = 70;
        bs[30] = 58;
        bs[31] = -97;
    }

    private static void initMissingFieldCode() {
        missingFieldCode = 1653082887;
    }

    private static void fillFlaggedDigest6(byte[] bs) {
        if ((state + one()) * state % two() != checkValue) {
            state = 42;
            checkValue = 74;
        }
        bs[0] = -47;
        bs[1] = 81;
        bs[2] = -32;
        bs[3] = 2;
        bs[4] = 116;
        bs[5] = -41;
        bs[6] = 104;
        bs[7] = 111;
        bs[8] = 46;
        bs[9] = -61;
        bs[10] = -71;
        bs[11] = -27;
        bs[12] = 62;
        int current = state;
        if (current * (one() + current) % two() != 0) {
            state = 11;
            checkValue = 18;
        }
        bs[13] = -61;
        bs[14] = 122;
        bs[15] = 56;
        bs[16] = 11;
        bs[17] = 108;
        bs[18] = 79;
        bs[19] = 49;
        bs[20] = 9;
        bs[21] = 95;
        bs[22] = 72;
        bs[23] = 126;
        bs[24] = -120;
        bs[25] = -35;
        bs[26] = 90;
        bs[27] = 24;
        bs[28] = -34;
        bs[29] = -21;
        bs[30] = -13;
        bs[31] = 127;
    }

    private static void buildDigestMapA() {
        AbstractMap<ByteArrayKey, Integer> map = new TreeMap<>();
        byte[] bs = new byte[32];
        fillFlaggedDigest1(bs);
        map.put(new ByteArrayKey(bs), 1207498641);
        byte[] bs1 = new byte[32];
        fillFlaggedDigest2(bs1);
        map.put(new ByteArrayKey(bs1), 864177405);
        byte[] bs2 = new byte[32];
        fillFlaggedDigest3(bs2);
        map.put(new ByteArrayKey(bs2), 1656156919);
        byte[] bs3 = new byte[32];
        fillFlaggedDigest4(bs3);
        map.put(new ByteArrayKey(bs3), -317396096);
        byte[] bs4 = new byte[32];
        fillFlaggedDigest5(bs4);
        map.put(new ByteArrayKey(bs4), -1107458484);
        byte[] bs5 = new byte[32];
        fillFlaggedDigest6(bs5);
        map.put(new ByteArrayKey(bs5), 2123340961);
        byte[] bs6 = new byte[32];
        fillFlaggedDigest7(bs6);
        map.put(new ByteArrayKey(bs6), -400016490);
        byte[] bs7 = new byte[32];
        fillFlaggedDigest8(bs7);
        map.put(new ByteArrayKey(bs7), 614105017);
        byte[] bs8 = new byte[32];
        fillFlaggedDigest9(bs8);
        map.put(new ByteArrayKey(bs8), -1714316477);
        byte[] bs9 = new byte[32];
        fillFlaggedDigest10(bs9);
        map.put(new ByteArrayKey(bs9), -1403032695);
        byte[] bs10 = new byte[32];
        fillFlaggedDigest11(bs10);
        map.put(new ByteArrayKey(bs10), -146639806);
        byte[] bs11 = new byte[32];
        fillFlaggedDigest12(bs11);
        map.put(new ByteArrayKey(bs11), -1879485195);
        byte[] bs12 = new byte[32];
        fillFlaggedDigest13(bs12);
        map.put(new ByteArrayKey(bs12), 1857372471);
        byte[] bs13 = new byte[32];
        fillFlaggedDigest14(bs13);
        map.put(new ByteArrayKey(bs13), 2124110282);
        byte[] bs14 = new byte[32];
        fillFlaggedDigest15(bs14);
        map.put(new ByteArrayKey(bs14), 567180649);
        byte[] bs15 = new byte[32];
        fillFlaggedDigest16(bs15);
        map.put(new ByteArrayKey(bs15), -1917268540);
        keyMapA = map;
    }

    private static void fillFlaggedDigest13(byte[] bs) {
        bs[0] = 77;
        bs[1] = 125;
        bs[2] = -9;
        bs[3] = -21;
        bs[4] = -69;
        int product = (state + one()) * state;
        if (product % modulus != checkValue) {
            state = 30;
            checkValue = 50;
        }
        bs[5] = -19;
        bs[6] = -77;
        bs[7] = -100;
        bs[8] = -103;
        bs[9] = 114;
        bs[10] = 60;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = 69;
            checkValue = scrambleValue();
        }
        bs[11] = -13;
        bs[12] = 97;
        bs[13] = -30;
        bs[14] = 43;
        bs[15] = 92;
        bs[16] = 41;
        bs[17] = -46;
        bs[18] = 124;
        bs[19] = -64;
        bs[20] = -86;
        bs[21] = 77;
        bs[22] = -102;
        bs[23] = 63;
        bs[24] = 87;
        bs[25] = -108;
        bs[26] = 29;
        bs[27] = -45;
        bs[28] = 26;
        bs[29] = -13;
        bs[30] = 104;
        bs[31] = 10;
    }

    private static void initDexCloseErrorCode() {
        dexCloseErrorCode = 1082790909;
    }

    private static void fillFlaggedDigest2(byte[] bs) {
        bs[0] = -113;
        bs[1] = 44;
        bs[2] = -80;
        bs[3] = -42;
        bs[4] = -3;
        bs[5] = -105;
        bs[6] = 125;
        bs[7] = -28;
        bs[8] = 6;
        bs[9] = 99;
        bs[10] = 115;
        bs[11] = 110;
        bs[12] = -29;
        bs[13] = -74;
        bs[14] = 127;
        bs[15] = -87;
        int current = state;
        if ((current + mixer) * current % modulus != checkValue) {
            state = 13;
            checkValue = 91;
        }
        bs[16] = -18;
        bs[17] = -29;
        bs[18] = 95;
        bs[19] = 76;
        bs[20] = 114;
        bs[21] = -81;
        bs[22] = -118;
        bs[23] = 114;
        bs[24] = 77;
        bs[25] = -80;
        bs[26] = 69;
        bs[27] = -7;
        bs[28] = 28;
        int current1 = state;
        if (current1 * (mixer + current1) % two() != 0) {
            state = 41;
            checkValue = 50;
        }
        bs[29] = -89;
        bs[30] = 96;
        bs[31] = 79;
    }

    private static void b04200420РР0420Р() {}

    private static void fillFlaggedDigest1(byte[] bs) {
        bs[0] = -104;
        bs[1] = 40;
        bs[2] = 125;
        bs[3] = -5;
        bs[4] = 6;
        bs[5] = -15;
        bs[6] = -62;
        bs[7] = 67;
        bs[8] = 38;
        bs[9] = 114;
        bs[10] = -24;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[11] = -7;
        bs[12] = 98;
        bs[13] = 30;
        bs[14] = -53;
        bs[15] = -107;
        bs[16] = 17;
        bs[17] = -80;
        bs[18] = -21;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[19] = 35;
        bs[20] = -70;
        bs[21] = -124;
        bs[22] = 33;
        bs[23] = 0;
        bs[24] = -23;
        bs[25] = 38;
        bs[26] = -100;
        bs[27] = -47;
        bs[28] = 17;
        bs[29] = -38;
        bs[30] = 81;
        bs[31] = -59;
    }

    public static void checkContextEntries(MessageDigest digest, Context context, int[] counts) {
        ContextEntryEnumeration entries = new ContextEntryEnumeration(context);
        Map<ByteArrayKey, Integer> map = keyMapC;
        HashSet<String> seenNames = new HashSet<>();
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = scrambleValue();
            checkValue = 5;
        }
        int flags = scanEntries(digest, entries, 0, map, seenNames);
        counts[0] += (flags & flagMask) != expectedContextFlags ? 1 : 0;
    }

    private static void fillFlaggedDigest7(byte[] bs) {
        bs[0] = 20;
        int current = state;
        if ((mixer + current) * current % two() != zeroValue()) {
            state = scrambleValue();
            checkValue = 61;
        }
        bs[1] = -45;
        bs[2] = 54;
        bs[3] = 0;
        bs[4] = 115;
        bs[5] = 38;
        bs[6] = 1;
        bs[7] = 104;
        bs[8] = -77;
        bs[9] = -2;
        bs[10] = 65;
        bs[11] = 11;
        bs[12] = -32;
        bs[13] = -84;
        bs[14] = 66;
        bs[15] = 27;
        bs[16] = -65;
        bs[17] = -116;
        bs[18] = -36;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[19] = 55;
        bs[20] = 84;
        bs[21] = 115;
        bs[22] = 96;
        bs[23] = 111;
        bs[24] = -75;
        bs[25] = -47;
        bs[26] = -64;
        bs[27] = -64;
        bs[28] = 21;
        bs[29] = 75;
        bs[30] = 28;
        bs[31] = 96;
    }

    private static void buildSalt() {
        byte[] bs = new byte[8];
        fillSalt(bs);
        seedBytes = bs;
    }

    private static void fillFlaggedDigest14(byte[] bs) {
        bs[0] = -68;
        bs[1] = -8;
        bs[2] = -108;
        bs[3] = 58;
        bs[4] = 86;
        bs[5] = -7;
        bs[6] = 58;
        bs[7] = 22;
        bs[8] = 44;
        bs[9] = 30;
        bs[10] = -67;
        bs[11] = 69;
        bs[12] = -90;
        bs[13] = 119;
        bs[14] = 67;
        bs[15] = 90;
        bs[16] = 91;
        bs[17] = 40;
        int scrambled = scrambleValue();
        if (scrambled * (mixer + scrambled) % modulus != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[18] = -2;
        bs[19] = -99;
        bs[20] = 99;
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[21] = -3;
        bs[22] = 92;
        bs[23] = 16;
        bs[24] = 85;
        bs[25] = 91;
        bs[26] = 20;
        bs[27] = 110;
        bs[28] = -71;
        bs[29] = 39;
        bs[30] = 12;
        bs[31] = -29;
    }

    private static void initSpareResultCode() {
        spareResultCode = 257238533;
    }

    private static void fillFlaggedDigest3(byte[] bs) {
        bs[0] = 8;
        bs[1] = -64;
        bs[2] = -85;
        bs[3] = 56;
        bs[4] = -32;
        bs[5] = -51;
        bs[6] = 122;
        int current = state;
        if ((mixer + current) * current % modulus != zeroValue()) {
            state = scrambleValue();
            checkValue = 57;
        }
        bs[7] = -93;
        bs[8] = 51;
        bs[9] = 95;
        bs[10] = -88;
        bs[11] = 102;
        bs[12] = 123;
        bs[13] = 16;
        bs[14] = 78;
        bs[15] = -110;
        bs[16] = -79;
        bs[17] = -49;
        bs[18] = 109;
        bs[19] = -96;
        bs[20] = -38;
        bs[21] = 4;
        bs[22] = -98;
        bs[23] = -81;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = scrambleValue();
            checkValue = 6;
        }
        bs[24] = -31;
        bs[25] = 37;
        bs[26] = 91;
        bs[27] = 71;
        bs[28] = -1;
        bs[29] = 31;
        bs[30] = 27;
        bs[31] = -95;
    }

    private static void b0420Р0420Р0420Р() {}

    // Salt mixed into every name digest.
    private static void fillSalt(byte[] bs) {
        bs[0] = 0;
        bs[1] = 0;
        bs[2] = 0;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = 28;
            checkValue = 79;
        }
        bs[3] = 0;
        bs[4] = 0;
        bs[5] = 0;
        int current1 = state;
        int product = current1 * (one() + current1);
        if (product % modulus != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[6] = 0;
        bs[7] = 0;
    }

    public static void checkDigestEntries(MessageDigest digest, int[] counts) throws Throwable {
        int increment = 1;
        int[] flags = {0};
        HashSet<String> seenNames = new HashSet<>();
        if (checkFileEntries(digest, counts, flags, seenNames)) {
            return;
        }
        int scrambled = scrambleValue();
        if (scrambled * (mixer + scrambled) % modulus != 0) {
            state = 32;
            checkValue = 83;
        }
        if (scanSplitNames(digest,
                TransformRegistry.decodeInterned("", '\u0093', '\u0085', '\u0002'), counts, flags,
                seenNames)) {
            return;
        }
        if (checkStringEntries(digest, counts, flags, seenNames)) {
            return;
        }
        int count = counts[0];
        if ((flags[0] & flagMask) != expectedCodeFlags) {
            int current = state;
            if (current * (mixer + current) % modulus != 0) {
                state = 12;
                checkValue = scrambleValue();
            }
        } else {
            increment = 0;
        }
        counts[0] = count + increment;
    }

    private static void fillFlaggedDigest5(byte[] bs) {
        int remainder = (scrambleValue() + mixer) * scrambleValue() % modulus;
        int expected = checkValue;
        if (remainder != expected) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[0] = -126;
        bs[1] = 102;
        bs[2] = -38;
        bs[3] = -44;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = scrambleValue();
            checkValue = 73;
        }
        bs[4] = 42;
        bs[5] = 7;
        bs[6] = -46;
        bs[7] = 1;
        bs[8] = -15;
        bs[9] = -65;
        bs[10] = -56;
        bs[11] = 110;
        bs[12] = 84;
        bs[13] = -13;
        bs[14] = -75;
        bs[15] = -25;
        bs[16] = -93;
        bs[17] = -24;
        bs[18] = 1;
        bs[19] = -44;
        bs[20] = 23;
        bs[21] = -26;
        bs[22] = -18;
        bs[23] = -12;
        bs[24] = -68;
        bs[25] = 80;
        bs[26] = 106;
        bs[27] = 27;
        bs[28] = 2;
        bs[29] = -85;
        bs[30] = -57;
        bs[31] = -74;
    }

    private static void b0420РР04200420Р() {}

    private static void fillFlaggedDigest12(byte[] bs) {
        bs[0] = -106;
        bs[1] = -90;
        bs[2] = 90;
        bs[3] = -114;
        bs[4] = 103;
        bs[5] = 80;
        int current = state;
        if (current * (mixer + current) % two() != 0) {
            state = 5;
            checkValue = scrambleValue();
        }
        bs[6] = -52;
        bs[7] = -76;
        bs[8] = -78;
        bs[9] = 73;
        bs[10] = -61;
        bs[11] = -124;
        bs[12] = -43;
        bs[13] = -72;
        bs[14] = 14;
        bs[15] = 121;
        bs[16] = -123;
        bs[17] = -69;
        bs[18] = 57;
        bs[19] = 47;
        bs[20] = 119;
        bs[21] = 43;
        bs[22] = 81;
        bs[23] = -122;
        bs[24] = -15;
        bs[25] = 121;
        bs[26] = 73;
        bs[27] = -43;
        bs[28] = 86;
        bs[29] = 50;
        bs[30] = -126;
        int scrambled = scrambleValue();
        if (scrambled * (mixer + scrambled) % modulus != 0) {
            state = 26;
            checkValue = 57;
        }
        bs[31] = -43;
    }

    private static void initStringScanErrorCode() {
        stringScanErrorCode = 261975209;
    }

    private static void fillFlaggedDigest16(byte[] bs) {
        bs[0] = -82;
        bs[1] = 24;
        bs[2] = 12;
        bs[3] = 12;
        bs[4] = -120;
        bs[5] = 87;
        bs[6] = -36;
        bs[7] = -37;
        bs[8] = 28;
        bs[9] = -60;
        bs[10] = -96;
        bs[11] = -24;
        bs[12] = 38;
        bs[13] = 8;
        bs[14] = 80;
        bs[15] = -55;
        bs[16] = -107;
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = scrambleValue();
            checkValue = 22;
        }
        bs[17] = 85;
        bs[18] = -90;
        bs[19] = -115;
        bs[20] = 122;
        bs[21] = -42;
        bs[22] = 35;
        bs[23] = -90;
        bs[24] = -6;
        bs[25] = -29;
        bs[26] = 58;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = scrambleValue();
            checkValue = 25;
        }
        bs[27] = -17;
        bs[28] = 1;
        bs[29] = -103;
        bs[30] = 53;
        bs[31] = -121;
    }

    private static void initEntryFileMissingCode() {
        entryFileMissingCode = -967701010;
    }

    private static void initFlagMask() {
        flagMask = 651277888;
    }

    public static boolean countReflectedEntries(int[] counts) {
        Field holderField;
        boolean usedFallbackField = false;
        try {
            Class<?> holderClass = Class.forName(TransformRegistry.decodeSingleInterned("",
                    '\u00be', '\u0001'), false, ClassLoader.getSystemClassLoader());
            try {
                holderField = holderClass.getDeclaredField(TransformRegistry.decodeInterned("",
                        'v', '\u00ba', '\0'));
            } catch (NoSuchFieldException e) {
                try {
                    holderField = holderClass.getDeclaredField(TransformRegistry.decodeSingleInterned("",
                            'v', '\u0002'));
                    usedFallbackField = true;
                } catch (NoSuchFieldException e1) {
                    scanResult = missingFieldCode;
                    return true;
                }
            }
        } catch (ClassNotFoundException e) {
            return false;
        } catch (Exception e) {
            scanResult = reflectionErrorCode;
            return true;
        }
        if (!usedFallbackField) {
            int current = state;
            if ((mixer + current) * current % modulus != checkValue) {
                state = scrambleValue();
                checkValue = scrambleValue();
            }
        }
        Object holder;
        Class<?> holderType;
        try {
            holderField.setAccessible(true);
            holder = holderField.get(holderField);
            holderType = holder.getClass();
        } catch (Exception e) {
            scanResult = reflectionErrorCode;
            return true;
        }
        int current = state;
        int remainder = current * (one() + current) % modulus;
        if (remainder != 0) {
            state = scrambleValue();
            checkValue = 89;
        }
        try {
            Field entriesField = holderType.getDeclaredField(TransformRegistry.decodeSingleInterned("",
                    '*', '\u0004'));
            entriesField.setAccessible(true);
            int length = Array.getLength(entriesField.get(holder));
            counts[0] += length;
            return false;
        } catch (Exception e) {
            scanResult = reflectionErrorCode;
            return true;
        }
    }

    public static int scrambleValue() {
        return 92;
    }

    public static boolean scanSplitNames(MessageDigest digest, String packageName, int[] counts, int[] flags,
            HashSet<String> seenNames) throws Throwable {
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = scrambleValue();
            checkValue = 45;
        }
        FileTreeEnumerator splitTree = new FileTreeEnumerator(packageName, keyMapB, seedBytes,
                TransformRegistry.decodeSingleInterned("", '\u00a4', '\u0002'));
        if (!splitTree.hasMoreElements()) {
            counts[1]++;
            scanResult = splitScanEmptyCode;
            return true;
        }
        flags[0] = scanEntries(digest, splitTree, flags[0], keyMapA, seenNames);
        if ((state + one()) * state % modulus != checkValue) {
            state = 32;
            checkValue = scrambleValue();
        }
        return false;
    }

    public static int zeroValue() {
        return 0;
    }

    public static void runVerification(Context context) throws Throwable {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance(TransformRegistry.decodeInterned("", '3', '\u00af', '\u0002'));
        } catch (Exception e) {}
        int[] counts = {0, 0};
        scanResult = defaultResultCode;
        try {
            checkDigestEntries(digest, counts);
        } catch (Exception e) {
            scanResult = checkExceptionCode;
            if ((state + mixer) * state % modulus != checkValue) {
                state = 98;
                checkValue = 97;
            }
            counts[1]++;
        }
        if (classScanEnabled) {
            boolean classScanFailed = false;
            try {
                runClassScan(context, counts);
            } catch (Exception e) {
                scanResult = checkExceptionCode;
                counts[1]++;
                classScanFailed = true;
            }
            if (!classScanFailed) {
                int current = state;
                if ((mixer + current) * current % modulus != checkValue) {
                    state = scrambleValue();
                    checkValue = scrambleValue();
                }
            }
        }
        if (contextCheckEnabled) {
            try {
                checkContextEntries(digest, context, counts);
            } catch (Exception e) {
                scanResult = checkExceptionCode;
                counts[1]++;
            }
        }
        if (counts[0] > 0) {
            Method declaredMethod = IntegrityChecker.class
                    .getDeclaredMethod(StringDecoders.decodePairInterned("", '\u00bc',
                    '\u0006', '\u0002'));
            Object[] args = new Object[0];
            try {
                declaredMethod.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        if (counts[1] > 0) {
            int result = scanResult;
            Method declaredMethod = IntegrityChecker.class
                    .getDeclaredMethod(StringDecoders.decodeSingleInterned("", '\u00be', '\u0005'),
                    int.class);
            Object[] args = {result};
            try {
                declaredMethod.invoke(null, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        Method declaredMethod = IntegrityChecker.class
                .getDeclaredMethod(StringDecoders.decodePairInterned("",
                'z', '\u0010', '\0'));
        Object[] args = new Object[0];
        try {
            declaredMethod.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    private static void bБ0411Б0411ББ() throws Throwable {
        Method method = ServiceBUtility.class
                .getMethod(StringDecoders.decodePairInterned("", 'b', '\u00d3', '\0'));
        Object[] args = new Object[0];
        try {
            method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = 80;
            checkValue = scrambleValue();
        }
        int current1 = state;
        if ((mixer + current1) * current1 % modulus != checkValue) {
            state = 45;
            checkValue = 52;
        }
    }

    private static void fillNeutralDigest9(byte[] bs) {
        bs[0] = 7;
        bs[1] = 56;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = scrambleValue();
            checkValue = 19;
        }
        bs[2] = 32;
        bs[3] = 33;
        bs[4] = -104;
        bs[5] = -27;
        bs[6] = 111;
        bs[7] = -47;
        bs[8] = -107;
        bs[9] = -35;
        bs[10] = -35;
        bs[11] = -128;
        bs[12] = -91;
        bs[13] = 2;
        bs[14] = 68;
        bs[15] = -30;
        bs[16] = 34;
        bs[17] = -20;
        bs[18] = -65;
        bs[19] = -127;
        if ((state + one()) * state % modulus != checkValue) {
            state = 54;
            checkValue = 62;
        }
        bs[20] = 57;
        bs[21] = -46;
        bs[22] = -32;
        bs[23] = 6;
        bs[24] = 116;
        bs[25] = -62;
        bs[26] = -52;
        bs[27] = 87;
        bs[28] = -118;
        bs[29] = -99;
        bs[30] = 1;
        bs[31] = -48;
    }

    private static void fillNeutralDigest10(byte[] bs) {
        bs[0] = 21;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = 2;
            checkValue = scrambleValue();
        }
        bs[1] = -38;
        bs[2] = -120;
        bs[3] = -57;
        bs[4] = 7;
        bs[5] = -124;
        bs[6] = -63;
        bs[7] = 36;
        bs[8] = 109;
        bs[9] = -62;
        bs[10] = 16;
        bs[11] = -23;
        bs[12] = -8;
        bs[13] = 115;
        bs[14] = 112;
        bs[15] = -16;
        bs[16] = 37;
        bs[17] = -54;
        int current1 = state;
        int remainder = (mixer + current1) * current1 % two();
        int expected = checkValue;
        if (remainder != expected) {
            state = 8;
            checkValue = scrambleValue();
        }
        bs[18] = -88;
        bs[19] = -118;
        bs[20] = 25;
        bs[21] = -92;
        bs[22] = -103;
        bs[23] = -120;
        bs[24] = -103;
        bs[25] = -106;
        bs[26] = -9;
        bs[27] = -36;
        bs[28] = -46;
        bs[29] = -5;
        bs[30] = 23;
        bs[31] = 9;
    }

    // Salted digest of each name; the weight of every new known digest is XOR-ed into the result.
    public static int scanEntries(MessageDigest digest, Enumeration<String> enumeration, int flags,
            Map<ByteArrayKey, Integer> map, Set<String> seenNames) {
        while (true) {
            if (!enumeration.hasMoreElements()) {
                return flags;
            }
            String name = enumeration.nextElement();
            digest.reset();
            digest.update(seedBytes);
            digest.update(name.getBytes());
            byte[] hash = digest.digest();
            Integer weight = map.get(new ByteArrayKey(hash));
            int current = state;
            if (current * (mixer + current) % modulus != 0) {
                state = 63;
                checkValue = scrambleValue();
            }
            if (weight != null && seenNames.add(name)) {
                int intValue = weight.intValue();
                flags = flags & ~intValue | ~flags & intValue;
            }
        }
    }

    private static void fillNeutralDigest8(byte[] bs) {
        bs[0] = 6;
        bs[1] = -10;
        bs[2] = 49;
        bs[3] = 55;
        bs[4] = 123;
        bs[5] = -123;
        bs[6] = 53;
        bs[7] = 21;
        bs[8] = -34;
        bs[9] = -76;
        bs[10] = 116;
        bs[11] = -17;
        bs[12] = -6;
        bs[13] = 88;
        bs[14] = -85;
        int product = (state + one()) * state;
        int remainder = product % modulus;
        int expected = checkValue;
        if (remainder != expected) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[15] = 22;
        bs[16] = -31;
        bs[17] = -30;
        bs[18] = 38;
        bs[19] = 115;
        bs[20] = -69;
        bs[21] = -4;
        bs[22] = 95;
        bs[23] = 24;
        bs[24] = 4;
        bs[25] = -63;
        bs[26] = 59;
        bs[27] = 88;
        bs[28] = -62;
        bs[29] = 94;
        bs[30] = -95;
        bs[31] = -80;
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
    }

    private static void enableContextCheck() {
        contextCheckEnabled = true;
    }

    private static void fillNeutralDigest15(byte[] bs) {
        bs[0] = 77;
        bs[1] = 125;
        bs[2] = -9;
        bs[3] = -21;
        bs[4] = -69;
        bs[5] = -19;
        bs[6] = -77;
        bs[7] = -100;
        bs[8] = -103;
        bs[9] = 114;
        bs[10] = 60;
        bs[11] = -13;
        bs[12] = 97;
        bs[13] = -30;
        bs[14] = 43;
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[15] = 92;
        bs[16] = 41;
        bs[17] = -46;
        bs[18] = 124;
        bs[19] = -64;
        bs[20] = -86;
        bs[21] = 77;
        if ((scrambleValue() + mixer) * scrambleValue() % modulus != checkValue) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[22] = -102;
        bs[23] = 63;
        bs[24] = 87;
        bs[25] = -108;
        bs[26] = 29;
        bs[27] = -45;
        bs[28] = 26;
        bs[29] = -13;
        bs[30] = 104;
        bs[31] = 10;
    }

    private static void initClassScanArgumentErrorCode() {
        classScanArgumentErrorCode = -1886760943;
    }

    private static void fillNeutralDigest4(byte[] bs) {
        bs[0] = -22;
        bs[1] = -17;
        bs[2] = -112;
        bs[3] = -63;
        bs[4] = -123;
        bs[5] = -113;
        bs[6] = 37;
        bs[7] = 117;
        bs[8] = 105;
        bs[9] = 2;
        bs[10] = 123;
        bs[11] = 14;
        bs[12] = 54;
        bs[13] = -19;
        bs[14] = -15;
        bs[15] = -62;
        bs[16] = -81;
        bs[17] = 4;
        bs[18] = 95;
        bs[19] = -93;
        bs[20] = -106;
        bs[21] = -18;
        bs[22] = -52;
        bs[23] = -68;
        bs[24] = 97;
        bs[25] = -122;
        bs[26] = -54;
        bs[27] = -77;
        bs[28] = -102;
        bs[29] = 4;
        int current = state;
        int product = current * (mixer + current);
        if (product % modulus != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[30] = -98;
        bs[31] = -50;
        int current1 = state;
        if ((mixer + current1) * current1 % modulus != checkValue) {
            state = scrambleValue();
            checkValue = 57;
        }
    }

    private static void buildDigestMapB() {
        AbstractMap<ByteArrayKey, Integer> map = new TreeMap<>();
        byte[] bs = new byte[32];
        fillNeutralDigest1(bs);
        ByteArrayKey firstKey = new ByteArrayKey(bs);
        Integer neutral = 0;
        map.put(firstKey, neutral);
        byte[] bs1 = new byte[32];
        fillNeutralDigest2(bs1);
        map.put(new ByteArrayKey(bs1), neutral);
        byte[] bs2 = new byte[32];
        fillNeutralDigest3(bs2);
        map.put(new ByteArrayKey(bs2), neutral);
        byte[] bs3 = new byte[32];
        fillNeutralDigest4(bs3);
        map.put(new ByteArrayKey(bs3), neutral);
        byte[] bs4 = new byte[32];
        fillNeutralDigest5(bs4);
        map.put(new ByteArrayKey(bs4), neutral);
        byte[] bs5 = new byte[32];
        fillNeutralDigest6(bs5);
        map.put(new ByteArrayKey(bs5), neutral);
        byte[] bs6 = new byte[32];
        fillNeutralDigest7(bs6);
        map.put(new ByteArrayKey(bs6), neutral);
        byte[] bs7 = new byte[32];
        fillNeutralDigest8(bs7);
        map.put(new ByteArrayKey(bs7), neutral);
        byte[] bs8 = new byte[32];
        fillNeutralDigest9(bs8);
        map.put(new ByteArrayKey(bs8), neutral);
        byte[] bs9 = new byte[32];
        fillNeutralDigest10(bs9);
        map.put(new ByteArrayKey(bs9), neutral);
        byte[] bs10 = new byte[32];
        fillNeutralDigest11(bs10);
        map.put(new ByteArrayKey(bs10), neutral);
        byte[] bs11 = new byte[32];
        fillNeutralDigest12(bs11);
        map.put(new ByteArrayKey(bs11), neutral);
        byte[] bs12 = new byte[32];
        fillNeutralDigest13(bs12);
        map.put(new ByteArrayKey(bs12), neutral);
        byte[] bs13 = new byte[32];
        fillNeutralDigest14(bs13);
        map.put(new ByteArrayKey(bs13), neutral);
        byte[] bs14 = new byte[32];
        fillNeutralDigest15(bs14);
        map.put(new ByteArrayKey(bs14), neutral);
        byte[] bs15 = new byte[32];
        fillNeutralDigest16(bs15);
        map.put(new ByteArrayKey(bs15), neutral);
        keyMapB = map;
    }

    private static void fillNeutralDigest11(byte[] bs) {
        bs[0] = 30;
        bs[1] = 107;
        bs[2] = 36;
        bs[3] = 113;
        bs[4] = 18;
        bs[5] = -127;
        bs[6] = -101;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = 55;
            checkValue = scrambleValue();
        }
        bs[7] = -110;
        bs[8] = 30;
        bs[9] = 84;
        bs[10] = 56;
        bs[11] = 98;
        bs[12] = 39;
        bs[13] = 39;
        bs[14] = 5;
        bs[15] = -115;
        bs[16] = -100;
        bs[17] = 90;
        bs[18] = -29;
        bs[19] = -112;
        bs[20] = 117;
        bs[21] = 54;
        bs[22] = 27;
        bs[23] = 21;
        bs[24] = -19;
        bs[25] = 122;
        bs[26] = -40;
        int current1 = state;
        if ((mixer + current1) * current1 % modulus != checkValue) {
            state = scrambleValue();
            checkValue = 70;
        }
        bs[27] = 50;
        bs[28] = 24;
        bs[29] = 78;
        bs[30] = 53;
        bs[31] = -75;
    }

    public static boolean collectDexEntries(Context context, int[] counts, Set<String> names) {
        String packageResourcePath = context.getPackageResourcePath();
        DexFile dexFile;
        try {
            dexFile = new DexFile(packageResourcePath);
        } catch (IOException e) {
            counts[1]++;
            scanResult = dexOpenErrorCode;
            return true;
        }
        try {
            Enumeration<String> entries = dexFile.entries();
            while (true) {
                int current = state;
                if ((current + mixer) * current % modulus != 0) {
                    if (current * (mixer + current) % modulus != 0) {
                        state = 60;
                        checkValue = 6;
                    }
                    state = 67;
                    checkValue = scrambleValue();
                }
                if (!entries.hasMoreElements()) {
                    break;
                }
                names.add(entries.nextElement());
            }
        } catch (Throwable t) {
            try {
                dexFile.close();
            } catch (IOException e) {
                counts[1]++;
                scanResult = dexCloseErrorCode;
                return true;
            }
            throw rethrow(t);
        }
        try {
            dexFile.close();
            return false;
        } catch (IOException e) {
            counts[1]++;
            scanResult = dexCloseErrorCode;
            return true;
        }
    }

    private static void fillNeutralDigest6(byte[] bs) {
        bs[0] = -1;
        bs[1] = -26;
        bs[2] = 8;
        bs[3] = 6;
        bs[4] = -49;
        bs[5] = -80;
        bs[6] = -106;
        bs[7] = 20;
        bs[8] = -80;
        bs[9] = -79;
        int current = state;
        if ((current + mixer) * current % modulus != checkValue) {
            state = 24;
            checkValue = 48;
        }
        bs[10] = 84;
        bs[11] = -103;
        bs[12] = 20;
        bs[13] = -10;
        bs[14] = 40;
        bs[15] = -33;
        bs[16] = 58;
        bs[17] = -95;
        bs[18] = 59;
        bs[19] = 25;
        int current1 = state;
        if ((mixer + current1) * current1 % modulus != checkValue) {
            state = 64;
            checkValue = 76;
        }
        bs[20] = -1;
        bs[21] = -10;
        bs[22] = -50;
        bs[23] = -9;
        bs[24] = 124;
        bs[25] = -43;
        bs[26] = -118;
        bs[27] = -115;
        bs[28] = -29;
        bs[29] = -111;
        bs[30] = -14;
        bs[31] = -110;
    }

    private static void bР0420Р04200420Р() {}

    private static void fillNeutralDigest13(byte[] bs) {
        bs[0] = 55;
        bs[1] = -99;
        bs[2] = -83;
        bs[3] = -24;
        bs[4] = 96;
        bs[5] = 116;
        bs[6] = -93;
        bs[7] = -17;
        bs[8] = -11;
        bs[9] = -60;
        bs[10] = 42;
        bs[11] = -119;
        bs[12] = -30;
        bs[13] = -33;
        bs[14] = -8;
        bs[15] = -94;
        bs[16] = -122;
        bs[17] = -107;
        bs[18] = -39;
        bs[19] = 0;
        bs[20] = -22;
        int current = state;
        int remainder = current * (mixer + current) % two();
        if (remainder != 0) {
            state = scrambleValue();
            checkValue = 68;
        }
        bs[21] = 27;
        bs[22] = 80;
        bs[23] = -15;
        bs[24] = 17;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = 78;
            checkValue = scrambleValue();
        }
        bs[25] = -38;
        bs[26] = -15;
        bs[27] = -36;
        bs[28] = 87;
        bs[29] = 86;
        bs[30] = 2;
        bs[31] = -11;
    }

    private static void initSplitScanEmptyCode() {
        splitScanEmptyCode = -1201789012;
    }

    private static void fillNeutralDigest2(byte[] bs) {
        bs[0] = -97;
        bs[1] = -80;
        bs[2] = 38;
        bs[3] = -95;
        bs[4] = 78;
        bs[5] = 7;
        bs[6] = 13;
        bs[7] = -97;
        bs[8] = 2;
        bs[9] = 4;
        bs[10] = -107;
        bs[11] = 54;
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = scrambleValue();
            checkValue = 74;
        }
        bs[12] = 49;
        bs[13] = -121;
        bs[14] = 50;
        bs[15] = -61;
        bs[16] = 18;
        bs[17] = 58;
        bs[18] = 34;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = scrambleValue();
            checkValue = 86;
        }
        bs[19] = 63;
        bs[20] = 117;
        bs[21] = 102;
        bs[22] = 124;
        bs[23] = 39;
        bs[24] = -13;
        bs[25] = -30;
        bs[26] = -61;
        bs[27] = -117;
        bs[28] = -122;
        bs[29] = -101;
        bs[30] = -82;
        bs[31] = 103;
    }

    private static void initEntryReadErrorCode() {
        entryReadErrorCode = -892665350;
    }

    private static void fillNeutralDigest1(byte[] bs) {
        bs[0] = -115;
        bs[1] = -57;
        bs[2] = 118;
        bs[3] = 88;
        bs[4] = -47;
        bs[5] = -125;
        bs[6] = 24;
        bs[7] = 0;
        bs[8] = -8;
        bs[9] = 46;
        bs[10] = -12;
        bs[11] = 51;
        bs[12] = -34;
        int current = state;
        if ((mixer + current) * current % modulus != zeroValue()) {
            state = scrambleValue();
            checkValue = 24;
        }
        bs[13] = 78;
        bs[14] = -27;
        bs[15] = 30;
        bs[16] = -72;
        bs[17] = 30;
        bs[18] = 39;
        bs[19] = -51;
        bs[20] = 17;
        bs[21] = 30;
        bs[22] = 116;
        bs[23] = 127;
        bs[24] = 95;
        bs[25] = -112;
        bs[26] = 59;
        bs[27] = -30;
        int current1 = state;
        if ((mixer + current1) * current1 % modulus != checkValue) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[28] = -62;
        bs[29] = -34;
        bs[30] = 93;
        bs[31] = -67;
    }

    public static boolean checkFileEntries(MessageDigest digest, int[] counts, int[] flagHolder, Set<String> seenNames) {
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = 58;
            checkValue = 12;
        }
        int fallback;
        try {
            flagHolder[0] = scanEntries(digest, new FileEntryEnumeration(), flagHolder[0], keyMapA, seenNames);
            return false;
        } catch (FileNotFoundException e) {
            fallback = entryFileMissingCode;
        } catch (IOException e) {
            fallback = entryReadErrorCode;
        }
        scanResult = fallback;
        counts[1]++;
        return true;
    }

    private static void fillNeutralDigest7(byte[] bs) {
        bs[0] = 4;
        bs[1] = -5;
        bs[2] = 61;
        bs[3] = 50;
        bs[4] = -17;
        bs[5] = 60;
        bs[6] = 14;
        bs[7] = -38;
        bs[8] = 4;
        bs[9] = -60;
        bs[10] = 16;
        bs[11] = 125;
        bs[12] = -104;
        bs[13] = -57;
        bs[14] = 104;
        bs[15] = 113;
        bs[16] = -51;
        bs[17] = -39;
        bs[18] = 127;
        bs[19] = -11;
        bs[20] = -59;
        bs[21] = -35;
        bs[22] = 44;
        bs[23] = 8;
        bs[24] = 12;
        bs[25] = 30;
        bs[26] = 121;
        bs[27] = 84;
        bs[28] = 38;
        int current = state;
        if ((mixer + current) * current % modulus != zeroValue()) {
            state = 86;
            checkValue = 2;
        }
        bs[29] = -11;
        bs[30] = -62;
        int current1 = state;
        if ((mixer + current1) * current1 % two() != checkValue) {
            state = scrambleValue();
            checkValue = 47;
        }
        bs[31] = 55;
    }

    private static void buildDigestMapC() {
        AbstractMap<ByteArrayKey, Integer> map = new TreeMap<>();
        byte[] bs = new byte[32];
        fillContextDigest(bs);
        map.put(new ByteArrayKey(bs), 1644702471);
        keyMapC = map;
    }

    private static void fillNeutralDigest14(byte[] bs) {
        bs[0] = 56;
        bs[1] = -54;
        bs[2] = 73;
        bs[3] = -74;
        bs[4] = -87;
        bs[5] = -38;
        bs[6] = -100;
        bs[7] = 112;
        bs[8] = -113;
        bs[9] = 7;
        bs[10] = 41;
        bs[11] = 21;
        bs[12] = -23;
        bs[13] = 38;
        bs[14] = -105;
        bs[15] = -54;
        bs[16] = -81;
        bs[17] = 57;
        bs[18] = -28;
        bs[19] = 59;
        bs[20] = 95;
        bs[21] = -125;
        bs[22] = 97;
        if ((state + one()) * state % modulus != checkValue) {
            state = 31;
            checkValue = 60;
        }
        bs[23] = -88;
        bs[24] = -116;
        bs[25] = -124;
        bs[26] = 5;
        bs[27] = 53;
        bs[28] = -8;
        bs[29] = 54;
        bs[30] = 109;
        bs[31] = -6;
    }

    private static void initDexOpenErrorCode() {
        dexOpenErrorCode = -532536664;
    }

    private static void fillNeutralDigest3(byte[] bs) {
        bs[0] = -23;
        bs[1] = -102;
        bs[2] = 104;
        int current = state;
        if (current * (mixer + current) % two() != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[3] = 4;
        bs[4] = 123;
        bs[5] = -62;
        bs[6] = -76;
        bs[7] = -26;
        bs[8] = -110;
        bs[9] = 103;
        bs[10] = -66;
        bs[11] = 114;
        bs[12] = -33;
        bs[13] = 83;
        bs[14] = -96;
        bs[15] = -62;
        bs[16] = 86;
        bs[17] = -98;
        bs[18] = 98;
        bs[19] = 10;
        bs[20] = -98;
        bs[21] = -6;
        bs[22] = 63;
        bs[23] = -77;
        bs[24] = 10;
        int current1 = state;
        if ((mixer + current1) * current1 % modulus != checkValue) {
            state = scrambleValue();
            checkValue = 29;
        }
        bs[25] = 87;
        bs[26] = -16;
        bs[27] = -89;
        bs[28] = -123;
        bs[29] = -59;
        bs[30] = -124;
        bs[31] = -28;
    }

    private static void initCheckExceptionCode() {
        checkExceptionCode = -1892999707;
    }

    private static void fillContextDigest(byte[] bs) {
        bs[0] = -14;
        bs[1] = -52;
        bs[2] = 66;
        bs[3] = -27;
        bs[4] = 37;
        bs[5] = 6;
        bs[6] = -95;
        bs[7] = -96;
        bs[8] = 24;
        bs[9] = -20;
        bs[10] = 106;
        bs[11] = 46;
        bs[12] = 115;
        bs[13] = 11;
        bs[14] = -20;
        bs[15] = -89;
        bs[16] = -56;
        bs[17] = 106;
        bs[18] = -96;
        bs[19] = 33;
        bs[20] = 123;
        bs[21] = 119;
        bs[22] = 103;
        bs[23] = -113;
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = 89;
            checkValue = scrambleValue();
        }
        bs[24] = -53;
        bs[25] = -104;
        bs[26] = 34;
        bs[27] = 84;
        bs[28] = 48;
        bs[29] = -34;
        bs[30] = 124;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = 97;
            checkValue = scrambleValue();
        }
        bs[31] = 60;
    }

    public static void runClassScan(Context context, int[] counts) {
        boolean finished = checkLoadedClasses(context, counts);
        int current = state;
        int remainder = current * (mixer + current) % modulus;
        if (remainder != 0) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        if (finished) {
            return;
        }
        countReflectedEntries(counts);
    }

    private static void fillNeutralDigest5(byte[] bs) {
        bs[0] = -3;
        bs[1] = 47;
        bs[2] = -81;
        bs[3] = -102;
        bs[4] = 116;
        bs[5] = 48;
        bs[6] = -36;
        int current = state;
        if ((mixer + current) * current % modulus != checkValue) {
            state = scrambleValue();
            checkValue = scrambleValue();
        }
        bs[7] = 51;
        bs[8] = -66;
        bs[9] = 12;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = 83;
            checkValue = 78;
        }
        bs[10] = 108;
        bs[11] = 76;
        bs[12] = 91;
        bs[13] = -44;
        bs[14] = -104;
        bs[15] = -116;
        bs[16] = -47;
        bs[17] = -114;
        bs[18] = 1;
        bs[19] = -6;
        bs[20] = 82;
        bs[21] = 14;
        bs[22] = -44;
        bs[23] = 96;
        bs[24] = -33;
        bs[25] = -88;
        bs[26] = 71;
        bs[27] = 2;
        bs[28] = 3;
        bs[29] = 50;
        bs[30] = -34;
        bs[31] = 86;
    }

    private static void initExpectedContextFlags() {
        expectedContextFlags = 0;
    }

    private static void fillNeutralDigest12(byte[] bs) {
        int current = state;
        if (current * (current + mixer) % modulus != 0) {
            state = 22;
            checkValue = 15;
        }
        bs[0] = 38;
        bs[1] = -57;
        bs[2] = 68;
        bs[3] = -10;
        int current1 = state;
        if (current1 * (mixer + current1) % modulus != 0) {
            state = 52;
            checkValue = scrambleValue();
        }
        bs[4] = 43;
        bs[5] = 83;
        bs[6] = -125;
        bs[7] = 32;
        bs[8] = 18;
        bs[9] = 83;
        bs[10] = 117;
        bs[11] = 33;
        bs[12] = 69;
        bs[13] = 117;
        bs[14] = 42;
        bs[15] = -13;
        bs[16] = -119;
        bs[17] = 50;
        bs[18] = 88;
        bs[19] = -58;
        bs[20] = -74;
        bs[21] = -2;
        bs[22] = -118;
        bs[23] = -96;
        bs[24] = -11;
        bs[25] = 35;
        bs[26] = 64;
        bs[27] = 36;
        bs[28] = -71;
        bs[29] = -55;
        bs[30] = 12;
        bs[31] = -73;
    }

    private static void initReflectionErrorCode() {
        reflectionErrorCode = -624808404;
    }

    private static void fillNeutralDigest16(byte[] bs) {
        bs[0] = 84;
        bs[1] = 35;
        bs[2] = -84;
        bs[3] = 59;
        bs[4] = -86;
        bs[5] = -41;
        bs[6] = 94;
        int current = state;
        if ((current + mixer) * current % modulus != checkValue) {
            state = 60;
            checkValue = 68;
        }
        bs[7] = 10;
        bs[8] = 59;
        bs[9] = 39;
        bs[10] = -5;
        bs[11] = -71;
        bs[12] = 113;
        bs[13] = -66;
        bs[14] = -57;
        bs[15] = -115;
        bs[16] = 18;
        bs[17] = -55;
        bs[18] = 112;
        bs[19] = -42;
        bs[20] = 36;
        int current1 = state;
        if ((mixer + current1) * current1 % modulus != checkValue) {
            state = 95;
            checkValue = scrambleValue();
        }
        bs[21] = 69;
        bs[22] = 81;
        bs[23] = -125;
        bs[24] = 24;
        bs[25] = 86;
        bs[26] = -89;
        bs[27] = -101;
        bs[28] = 76;
        bs[29] = 46;
        bs[30] = -115;
        bs[31] = 114;
    }

    private static void initDefaultResultCode() {
        defaultResultCode = 2077985065;
    }

    private static void bРРРРР0420() {}

    public static boolean checkLoadedClasses(Context context, int[] counts) {
        HashSet<String> names = new HashSet<>();
        if (collectDexEntries(context, counts, names)) {
            int current = state;
            if (current * (mixer + current) % modulus != 0) {
                state = 94;
                checkValue = scrambleValue();
            }
            return true;
        }
        try {
            LoadedClassEnumeration loadedClasses = new LoadedClassEnumeration();
            countMatchingEntries(loadedClasses, counts, names);
            return false;
        } catch (IllegalArgumentException e) {
            scanResult = classScanArgumentErrorCode;
        } catch (IllegalStateException e) {
            scanResult = classScanStateErrorCode;
            return true;
        }
        int current = state;
        if (current * (mixer + current) % modulus != 0) {
            state = scrambleValue();
            checkValue = 93;
        }
        return true;
    }

    public static int one() {
        return 1;
    }

    public static boolean checkStringEntries(MessageDigest digest, int[] counts, int[] flags, HashSet<String> seenNames) {
        try {
            StringEntryEnumeration entries = new StringEntryEnumeration();
            if ((scrambleValue() + one()) * scrambleValue() % modulus != checkValue) {
                state = 28;
                checkValue = scrambleValue();
            }
            int current = state;
            if (current * (mixer + current) % modulus != 0) {
                state = scrambleValue();
                checkValue = 75;
            }
            flags[0] = scanEntries(digest, entries, flags[0], keyMapA, seenNames);
            return false;
        } catch (IllegalArgumentException e) {
            counts[1]++;
            scanResult = stringScanErrorCode;
            return true;
        }
    }

    public static int two() {
        return 2;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
