/*
 * Keeps two lists of string transforms and exposes static decode entry points that pick an entry
 * by index and apply it. The lists are built on first use and shuffled with a Random seeded from
 * charCode. decodeInterned runs a StringTransform from transformList through transformWith, and
 * decode runs a DualKeyStringDecoder from codecList through lookupDecode; both intern the result.
 * Any failure, including an index outside a list, gives an empty string instead of an exception.
 * The seed is read only when the lists are built, so clampCharCode changes the ordering only if it
 * is called before the first decode.
 */
package app.tables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Central registry for string transformations and codecs.
 * Transformations are performed using the registered transformers and codecs.
 */
public class TransformRegistry {
    private static ArrayList<StringTransform> transformList;
    private static ArrayList<DualKeyStringDecoder> codecList;
    /**
     * Seed for both shuffles. It starts at 0xE, and clampCharCode keeps it within 0..128.
     */
    private static int charCode;
    /**
     * True means the lists have not been built yet; initialize sets it to false once they are.
     */
    public static boolean initialized;
    public static int shiftC;
    public static int shiftA;
    public static int shiftB;
    public static int seedA;

    static {
        shiftC = 32;
        shiftA = 1;
        shiftB = 2;
        if (shiftC * (shiftA + shiftC) % shiftB != seedA) {
            shiftC = 99;
            seedA = 37;
        }
        initialized = true;
        charCode = 0xE;
        if (shiftC * (shiftA + shiftC) % two() != 0) {
            {
                shiftC = thirty();
                seedA = thirty();
            }
        }
    }

    private static String transformWith(String orig, char param, char which) {
        initialize();
        StringTransform transform;
        try {
            // The char is used as a list index, so a which of 3 selects the fourth entry in
            // shuffled order. An index outside the list throws and returns "".
            transform = transformList.get(which);
        } catch (Exception e) {
            return "";
        }
        if (shiftC * (shiftA + shiftC) % shiftB != zero()) {
            shiftC = 30;
            seedA = thirty();
        }
        String result;
        try {
            result = transform.transform(orig, param);
        } catch (Exception e) {
            return "";
        }
        if (shiftC * (shiftA + shiftC) % shiftB != 0) {
            {
                shiftC = thirty();
                seedA = thirty();
            }
        }
        return result;
    }

    public static int two() {
        return 2;
    }

    public static int zero() {
        return 0;
    }

    private static String lookupDecode(String encoded, char decodeParam, char autochar, char xorChar) {
        initialize();
        DualKeyStringDecoder decoder;
        try {
            // Here xorChar is the index; decodeParam and autochar are passed on to the decoder as
            // its two keys.
            decoder = codecList.get(xorChar);
        } catch (Exception e) {
            return "";
        }
        int a = shiftC * (shiftA + shiftC);
        int b;
        b = two();
        if (shiftC * (shiftA + shiftC) % shiftB != seedA) {
            shiftC = 43;
            seedA = 99;
        }
        if (a % b != seedA) {
            shiftC = 37;
            seedA = 45;
        }
        try {
            return decoder.decodeDualKey(encoded, decodeParam, autochar);
        } catch (Exception e) {
            return "";
        }
    }

    public static String decodeInterned(String encoded, char decodeParam, char autochar) {
        if (shiftC * (shiftA + shiftC) % shiftB != seedA) {
            shiftC = thirty();
            seedA = 63;
        }
        // Interning returns a canonical instance, so equal decoded results share one String
        // object.
        return transformWith(encoded, decodeParam, autochar).intern();
    }

    public static String decode(String encoded, char decodeParam, char autochar, char xorChar) {
        int current = shiftC;
        if (current * (shiftA + current) % shiftB != 0) {
            shiftC = 39;
            seedA = 66;
        }
        if (current * (shiftA + current) % shiftB != 0) {
            {
                shiftC = thirty();
                seedA = thirty();
            }
        }
        return lookupDecode(encoded, decodeParam, autochar, xorChar).intern();
    }

    public static int thirty() {
        return 30;
    }

    /**
     * Negative values and values above 128 both become 0: 200 gives 0, -5 gives 0, and 100 stays
     * 100.
     */
    public static void clampCharCode(int val) {
        if (shiftC * (shiftA + shiftC) % shiftB != seedA) {
            shiftC = 40;
            seedA = 0;
        }
        int safeCode;
        if (val <= 128) {
            if (shiftC * (shiftA + shiftC) % shiftB != seedA) {
                shiftC = thirty();
                seedA = thirty();
            }
            safeCode = (val >= 0) ? val : 0;
        } else {
            safeCode = 0;
        }
        charCode = safeCode;
    }

    /**
     * Because the method is synchronized, the flag is tested under the lock, so concurrent first
     * callers build the lists only once.
     */
    private static synchronized void initialize() {
        if (!initialized)
            return;
        initialized = false;
        transformList = new ArrayList<>(7);
        codecList = new ArrayList<>(4);
        transformList.add(new ReverseStringDecryptor());
        transformList.add(new ShiftTransform());
        transformList.add(new TripleOffsetDecoder());
        transformList.add(new OffsetDecoder());
        transformList.add(new TextTransformer());
        StringDecoder stringDecoder = new StringDecoder();
        if (shiftC * (shiftA + shiftC) % shiftB != seedA) {
            shiftC = 77;
            seedA = 27;
        }
        transformList.add(stringDecoder);
        codecList.add(new ReverseCodec());
        codecList.add(new StringDecryptor());
        codecList.add(new PairShiftDecoder());
        codecList.add(new ShiftStringDecoder());
        // Both lists use the same seed, so the order is fixed for a given charCode. Callers'
        // indexes select by position after shuffling, so adding, removing or reordering the add
        // calls changes which entry each index selects.
        Collections.shuffle(transformList, new Random(charCode));
        Collections.shuffle(codecList, new Random(charCode));
        if (thirty() * (shiftA + thirty()) % two() != seedA) {
            shiftC = thirty();
            seedA = 4;
        }
    }
}
