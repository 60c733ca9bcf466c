package com.evdelia.hceservice.common.cdcvm;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.cipher.table.CharPairCipher;
import com.evdelia.hceservice.common.ClassResolver;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.crypto.KeystoreCrypto;

public class CdCvm {

    private static char keyChar;
    private static int state = 1;
    private static char[] charTable;
    private static Object delegate;
    private static CdCvm instance;
    private static int modCounter;
    private long timestampOfLastSuccessfulCdcvm;
    private Entity entity;
    private Type type;
    private boolean status;

    static {
        initCharTables();
        instance = null;
        int seed = state;
        int common = seed & 0x2d;
        int doubled = (seed ^ 0x2d | common) << 1;
        int negated = -((seed | 0x2d) & ~common);
        int next = (doubled & negated) + (negated | doubled);
        modCounter = next % 128;
        int parity = next % 2;
    }

    private CdCvm() {}

    public static CdCvm getInstance() {
        try {
            int next = state + 69 - 1 - 0 - 1;
            modCounter = next % 128;
            int parity = next % 2;
            // The holder object and its accessors are looked up by reflection
            Object registry;
            try {
                registry = ((Class) ClassResolver.resolve(49 - TextUtils.indexOf("", "", 0, 0),
                        (char) (TextUtils.lastIndexOf("", '0', 0) + 17520), 43 - TextUtils.indexOf("", "", 0)))
                        .getMethod("checkCardType", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            delegate = registry;
            Object current;
            try {
                current = ((Class) ClassResolver.resolve(49 - TextUtils.indexOf("", ""),
                        (char) ((ViewConfiguration.getTapTimeout() >> 16) + 17519),
                        43 - View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("getDefaultCardAndLast4", null)
                        .invoke(registry, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (current == null) {
                CdCvm created = instance = new CdCvm();
                Object holder = delegate;
                try {
                    Object[] arguments = {created};
                    ((Class) ClassResolver.resolve(49 - TextUtils.getOffsetAfter("", 0),
                            (char) (17519 - (android.os.Process.myTid() >> 22)),
                            ExpandableListView.getPackedPositionChild(0L) + 44)).getMethod("valueOf", CdCvm.class)
                            .invoke(holder, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int seed = state;
                int step = (seed & 1) + (seed | 1);
                modCounter = step % 128;
                int stepParity = step % 2;
            }
            Object holder = delegate;
            CdCvm cdCvm;
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                cdCvm = (CdCvm) ((Class) ClassResolver.resolve((packedPositionForGroup < 0L ? -1
                        : packedPositionForGroup == 0L ? 0 : 1) + 49,
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17519),
                        (android.os.Process.myPid() >> 22) + 43)).getMethod("getDefaultCardAndLast4", null)
                        .invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int seed = state;
            int step = (seed & 0x40) + (seed | 0x40) - 1;
            modCounter = step % 128;
            int stepParity = step % 2;
            return cdCvm;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string two characters at a time using the char table
    private static String decodeString(int length, String s, byte shift) {
        char[] input = null;
        if (s != null) {
            int next = state + 55;
            modCounter = next % 128;
            int parity = next % 2;
            input = s.toCharArray();
        }
        char[] table = charTable;
        char key = keyChar;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - shift);
        }
        int pos = 0;
        if ((length > 1 ? 1 : 0) == 1) {
            int next = state + 7;
            modCounter = next % 128;
            int parity = next % 2;
            for (; pos < length; pos += 2) {
                char first = input[pos];
                int pairPos = pos + 1;
                char second = input[pairPos];
                if (first == second) {
                    int step = modCounter + 95;
                    state = step % 128;
                    int stepParity = step % 2;
                    output[pos] = (char) (first - shift);
                    output[pairPos] = (char) (second - shift);
                } else {
                    int firstRow = CharPairCipher.rowOf(first, key);
                    int firstColumn = CharPairCipher.columnOf(first, key);
                    int secondRow = CharPairCipher.rowOf(second, key);
                    int secondColumn = CharPairCipher.columnOf(second, key);
                    if (firstColumn == secondColumn) {
                        int firstShifted = CharPairCipher.shift(firstRow, key);
                        int secondShifted = CharPairCipher.shift(secondRow, key);
                        int firstIndex = CharPairCipher.indexAt(firstShifted, firstColumn, key);
                        int secondIndex = CharPairCipher.indexAt(secondShifted, secondColumn, key);
                        output[pos] = table[firstIndex];
                        output[pairPos] = table[secondIndex];
                    } else if ((firstRow == secondRow ? 86 : 18) != 86) {
                        int firstIndex = CharPairCipher.indexAt(firstRow, secondColumn, key);
                        int secondIndex = CharPairCipher.indexAt(secondRow, firstColumn, key);
                        output[pos] = table[firstIndex];
                        output[pairPos] = table[secondIndex];
                    } else {
                        int step = state + 21;
                        modCounter = step % 128;
                        int stepParity = step % 2;
                        int firstShifted = CharPairCipher.shift(firstColumn, key);
                        int secondShifted = CharPairCipher.shift(secondColumn, key);
                        int firstIndex = CharPairCipher.indexAt(firstRow, firstShifted, key);
                        int secondIndex = CharPairCipher.indexAt(secondRow, secondShifted, key);
                        output[pos] = table[firstIndex];
                        output[pairPos] = table[secondIndex];
                    }
                }
            }
        }
        return new String(output);
    }

    public String decryptUsingKeystore(String s) throws SdkException {
        int seed = state;
        int common = seed & 0x4f;
        int combined = -(-(seed ^ 0x4f | common));
        int next = (common & combined) + (combined | common);
        modCounter = next % 128;
        String decodedKey;
        if ((next % 2 != 0 ? 16 : 46) != 16) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int sign = -(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int offset = -TextUtils.indexOf("", "", 0);
            int offsetAnd = offset & 0x29;
            int offsetOr = -(-(offset | 0x29));
            decodedKey = decodeString((~sign & 0xe | sign & ~0xe) + ((sign & 0xe) << 1),
                    "",
                    (byte) ((offsetAnd ^ offsetOr) + ((offsetOr & offsetAnd) << 1)));
        } else {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            decodedKey = decodeString(47 >> (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1),
                    "",
                    (byte) (36 / TextUtils.indexOf("", "", 1)));
        }
        String decrypted = KeystoreCrypto.decrypt(decodedKey.intern(), s);
        int after = state;
        int afterAnd = after & 0xb;
        int afterXor = (after | 0xb) & ~afterAnd;
        int carry = -(-(afterAnd << 1));
        int sum = (afterXor ^ carry) + ((afterXor & carry) << 1);
        modCounter = sum % 128;
        int parity = sum % 2;
        return decrypted;
    }

    public Entity getEntity() {
        int counter = modCounter;
        int common = counter & 0x71;
        int next = ((counter | 0x71) & ~common) + (common << 1);
        state = next % 128;
        Entity result;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            result = entity;
            try {
                ((CdCvm) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = entity;
        }
        return result;
    }

    public long getTimeStampOFLastSuccessfulCdcvm() {
        int seed = state;
        int next = (seed & 0x67) + (seed | 0x67);
        modCounter = next % 128;
        int parity = next % 2;
        long result = timestampOfLastSuccessfulCdcvm;
        int after = seed + 71;
        modCounter = after % 128;
        if ((after % 2 != 0 ? 39 : 32) != 39) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    public Type getType() {
        int seed = state;
        int common = seed & 0x73;
        int combined = -(-(seed ^ 0x73 | common));
        int next = (common ^ combined) + ((combined & common) << 1);
        int counter = next % 128;
        modCounter = counter;
        int parity = next % 2;
        Type result = this.type;
        int after = ((counter | 0x77) << 1) - (counter ^ 0x77);
        state = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return result;
        }
        try {
            int length = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    public boolean isStatus() {
        int counter = modCounter;
        int next = (counter & 0x3b) + (counter | 0x3b);
        state = next % 128;
        int parity = next % 2;
        boolean result = this.status;
        int doubled = (counter ^ 0xd | counter & 0xd) << 1;
        int negated = -(~counter & 0xd | counter & ~0xd);
        int after = ((doubled | negated) << 1) - (negated ^ doubled);
        state = after % 128;
        int afterParity = after % 2;
        return result;
    }

    public void setCdCvmStatus(String s) throws SdkException {
        try {
            int next = modCounter + 40;
            int mixed = ~next + ((next & ~0) << 1);
            state = mixed % 128;
            int parity = mixed % 2;
            try {
                int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 49;
                long uptimeMillis = SystemClock.uptimeMillis();
                ((Class) ClassResolver.resolve(first,
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17518),
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 43)).getMethod("setIsPinpageRequired", null)
                        .invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                ((Class) ClassResolver.resolve((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 49,
                        (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 17520), AndroidCharacter.getMirror('0') - 5))
                        .getMethod("CdCvmActivity", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // "1" means success, "2" means failure, anything else is a crypto error
            String decrypted = decryptUsingKeystore(s);
            if ((decrypted.equals("1") ? 1 : 0) != 1) {
                if ((decrypted.equals("2") ? 65 : 1) == 1) {
                    throw new SdkException(6000, "Crypto error");
                }
                int seed = state;
                int step = seed + 116 - 1;
                modCounter = step % 128;
                if (step % 2 != 0) {}
                status = false;
                int xored = seed ^ 0x13;
                int after = ((seed & 0x13 | xored) << 1) - ~-xored - 1;
                modCounter = after % 128;
                if ((after % 2 != 0 ? 23 : 56) != 23) {
                    return;
                }
                try {
                    int trap = 77 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int counter = modCounter;
            int step = (counter ^ 0x29) + ((counter & 0x29) << 1);
            state = step % 128;
            if (step % 2 == 0) {}
            status = true;
            counter += 55;
            int decremented = counter - 1;
            int after = (decremented & ~0) + (decremented | 0xffffffff);
            state = after % 128;
            int afterParity = after % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public void setEntity(Entity entity) {
        int seed = state;
        int next = seed + 85;
        modCounter = next % 128;
        int parity = next % 2;
        this.entity = entity;
        int common = seed & 0x4d;
        int after = ((seed ^ 0x4d | common) << 1) - ((seed | 0x4d) & ~common);
        modCounter = after % 128;
        int afterParity = after % 2;
    }

    public void setTimeStampOFLastSuccessfulCdcvm(long timestamp) {
        int step = state + 92;
        int next = ((step | 0xffffffff) << 1) - ~step;
        int counter = next % 128;
        modCounter = counter;
        int parity = next % 2;
        timestampOfLastSuccessfulCdcvm = timestamp;
        int after = ((counter | 0x1b) << 1) - (counter ^ 0x1b);
        state = after % 128;
        if ((after % 2 == 0 ? 9 : 59) != 9) {
            return;
        }
        try {
            ((CdCvm) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void setType(Type type) {
        int seed = state;
        int next = (seed ^ 0x34) + ((seed & 0x34) << 1) - 1;
        int counter = next % 128;
        modCounter = counter;
        int odd = next % 2 != 0 ? 1 : 0;
        this.type = type;
        if (odd == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = (counter ^ 0x2b) + ((counter & 0x2b) << 1);
        state = after % 128;
        if ((after % 2 == 0 ? 47 : 68) != 68) {
            try {
                int trap = 9 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    static void initCharTables() {
        keyChar = '\u0004';
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
