/*
 * Provides byte-array helpers for comparing, XOR-ing and hex conversion, plus random numbers and
 * RSA-OAEP encryption of key material under an X.509-encoded public key. The encryption path
 * builds the cipher and public key, then makes two reflective calls on the cipher. The class and
 * method names for those calls are built by decode from the shared decodeTable, and each call's
 * wrapped cause is rethrown so the original exception propagates. The other methods are stateless
 * and independent of each other.
 */
package com.evdelia.hceservice.util;

import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ArrayUtil {

    // Table from which the reflectively used class and method names are decoded
    private static byte[] decodeTable = new byte[]{(byte) 95, (byte) 101, (byte) -54, (byte) -17, (byte) 15, (byte) 5, (byte) 21, (byte) 1, (byte) 31, (byte) -11, (byte) 33, (byte) -64, (byte) 63, (byte) 25, (byte) 17, (byte) 1, (byte) 14, (byte) 5, (byte) -55, (byte) 31, (byte) 48, (byte) 17, (byte) 2, (byte) 7, (byte) 23, (byte) 21, (byte) -31, (byte) 45, (byte) 15, (byte) -3, (byte) 21};


    public static final int CardType = 234;

    /**
     * Returns true when length bytes match, starting at each array's own offset; a length of zero
     * gives true, and a range past either array's end throws ArrayIndexOutOfBoundsException.
     */
    public static boolean compare(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
        for (int i = 0; i < length; i++) {
            if (first[firstOffset + i] != second[secondOffset + i]) {
                return false;
            }
        }
        return true;
    }

    public static final ByteArray encryptRandomGeneratedKey(byte[] keyData, byte[] publicKeyBytes) throws Exception {
        try {
            byte[] encrypted;
            try {
                // publicKeyBytes must be an X.509 SubjectPublicKeyInfo encoding, or generatePublic
                // throws InvalidKeySpecException.
                Cipher instance = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
                PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(keySpec);
                // Cipher initialisation in encrypt mode, invoked reflectively
                try {
                    byte classStart = (byte) (decodeTable[7] - 1);
                    Class<?> cls = Class.forName(decode((byte) (decodeTable[23] - 1), classStart, classStart));
                    cls.getMethod(decode(decodeTable[23], decodeTable[5], decodeTable[7]), int.class, Key.class)
                            .invoke(instance, new Object[]{1, generatePublic});
                } catch (Throwable e) {
                    // Reflection wraps the target's exception, so its cause is rethrown to let the
                    // original checked exception, such as InvalidKeyException, reach the
                    // multi-catch below.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Encryption of the key data, invoked reflectively
                try {
                    byte classStart = (byte) (decodeTable[7] - 1);
                    Class<?> cls = Class.forName(decode((byte) (decodeTable[23] - 1), classStart, classStart));
                    byte methodOffset = (byte) (decodeTable[7] - 1);
                    byte methodLength = (byte) (methodOffset + 4);
                    encrypted = (byte[]) cls.getMethod(decode(methodOffset, methodLength, (byte) (methodLength + 2)),
                            byte[].class).invoke(instance, new Object[]{keyData});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                // The listed checked exceptions become a plain Exception that keeps only the
                // message, not the type or stack trace.
                throw new Exception(e.getMessage());
            }
            ByteArray of = ByteArray.of(encrypted);
            // Utils.clearByteArray is applied to the raw result only after ByteArray.of has been
            // given it.
            Utils.clearByteArray(encrypted);
            return of;
        } catch (Throwable thrown) {
            // Rethrows any other Throwable unchanged; the returned RuntimeException exists only so
            // the statement can be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Parses two hex digits per byte, so "0AFF" gives {0x0A, -1}. An odd-length string loses its
     * last character, so "ABC" gives one byte, 0xAB. Non-hex digits throw NumberFormatException.
     */
    public static byte[] getByteArray(String str) {
        int length = str.length() / 2;
        byte[] bArr = new byte[length];
        for (int i = 0; i < length; i++) {
            bArr[i] = (byte) Integer.parseInt(str.substring(i * 2, (i * 2) + 2), 16);
        }
        return bArr;
    }

    public static String getHexString(byte[] bArr) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bArr.length; i++) {
            // Produces uppercase hex with two digits per byte, so {0x0A, -1} becomes "0AFF".
            stringBuilder.append(String.format("%02X", Byte.valueOf(bArr[i])));
        }
        return stringBuilder.toString();
    }

    public static int getRandom6DigitNumber() {
        try {
            Random instance = SecureRandom.getInstance("SHA1PRNG");
            instance.nextBytes(new byte[128]);
            // nextInt(899999) yields 0 to 899998, so results span 100000 to 999998; 999999 comes
            // back only when SHA1PRNG is unavailable.
            return instance.nextInt(899999) + 100000;
        } catch (NoSuchAlgorithmException e) {
            return 999999;
        }
    }

    public static long getRandom8DigitNumber() {
        try {
            Random instance = SecureRandom.getInstance("SHA1PRNG");
            instance.nextBytes(new byte[128]);
            // The same arithmetic gives 10000000 to 99999998, which fits in an int before widening
            // to long.
            long l = instance.nextInt(89999999) + 10000000;
            return l;
        } catch (NoSuchAlgorithmException e) {
            return 99999999L;
        }
    }

    /**
     * Returns i fresh random bytes; an i of zero gives an empty array, and a negative i throws
     * NegativeArraySizeException.
     */
    public static byte[] getRandomNumber(int i) {
        Random secureRandom = new SecureRandom();
        byte[] bArr = new byte[i];
        secureRandom.nextBytes(bArr);
        return bArr;
    }

    /**
     * XORs i3 bytes, taken from each array at its own offset, into a new array of length i3.
     */
    public static byte[] xor(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        byte[] bArr3 = new byte[i3];
        for (int i5 = 0; i5 < i3; i5++) {
            bArr3[i5] = (byte) (bArr[i + i5] ^ bArr2[i2 + i5]);
        }
        return bArr3;
    }

    // Builds a string from the decode table: each character is the previous one shifted by the next table entry minus 10
    private static String decode(byte b, short s, short s2) {
        // The first character is 106 minus s2, and the length is 19 minus 3*s, so s of 5 gives
        // four characters. Because index grows before each read, table reads start at position 25
        // minus 3*b.
        int value = 106 - s2;
        int size = 19 - s * 3;
        int index = 24 - b * 3;
        byte[] table = decodeTable;
        byte[] chars = new byte[size];
        int last = size - 1;
        int position = 0;
        if (table == null) {
            value = index + value - 10;
        }
        while (true) {
            index++;
            chars[position] = (byte) value;
            if (position == last) {
                // The hibyte-0 String constructor maps each byte to a char with a zero high byte.
                return new String(chars, 0);
            }
            position++;
            value = value + table[index] - 10;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so any Throwable, checked or not, leaves without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
