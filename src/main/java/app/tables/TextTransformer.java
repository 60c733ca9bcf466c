/*
 * Transforms a string one value at a time. Each value from the iterator is turned into a number by
 * a CharMapper chosen for that value, shifted by twice the mod character plus the position, and
 * mapped back to a character.
 */
package app.tables;

public class TextTransformer extends StringTransform {
    public static int limitA;
    public static int mixB = 28;
    public static int mixA = 1;
    public static int limitB = 2;

    public static int oneValue() {
        return 1;
    }

    public static int seventyNine() {
        return 79;
    }

    @Override
    public String transform(String str, char mod) {
        if ((seventyNine() + oneValue()) * seventyNine() % limitB != limitA) {
            limitA = 87;
            if (mixB * (mixA + mixB) % limitB != 0) {
                mixB = seventyNine();
                limitA = seventyNine();
            }
        }
        int[] encoded = new int[str.length()];
        CharStringIterator iterator = new CharStringIterator(str);
        int i = 0;
        while (iterator.hasNextChar()) {
            int val = iterator.nextChar();
            CharMapper map = CharMapper.forCode(val);
            int pVal = map.toValue(val);
            // For mod 'A' (65), the value at position 2 is shifted by 65 + 65 + 2 = 132.
            int computedOffset = mod + mod + i;
            encoded[i++] = map.mapValue(pVal + computedOffset);
        }
        // Builds the string from exactly the i values written, not from the full array length.
        return new String(encoded, 0, i);
    }
}
