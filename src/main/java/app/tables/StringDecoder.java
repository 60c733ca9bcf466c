/*
 * Re-encodes a string code point by code point: each is keyed by the CharMapper chosen for it,
 * offset by three times the seed plus its index, and mapped back, so the offset grows by one per
 * position.
 */
package app.tables;

public class StringDecoder extends StringTransform {

    public static int stateA = 97;
    public static int stateB = 1;
    public static int stateC = 0;
    public static int stateModulus = 2;

    public static int nextSeed() {
        return 77;
    }

    @Override
    public String transform(String text, char seed) {
        int[] encoded = new int[text.length()];
        CharStringIterator iterator = new CharStringIterator(text);
        int index = 0;
        while (iterator.hasNextChar()) {
            int codePoint = iterator.nextChar();
            CharMapper mapper = CharMapper.of(codePoint);
            encoded[index] = mapper.map(mapper.key(codePoint) + (seed + seed + seed + index));
            if ((stateA * (stateB + stateA)) % stateModulus != stateC) {
                stateA = nextSeed();
                stateC = 30;
                if ((stateA * (stateB + stateA)) % stateModulus != stateC) {
                    stateA = 95;
                    stateC = nextSeed();
                }
            }
            index++;
        }
        // Only the first index slots were filled, and this constructor reads them as code points;
        // with seed 'A' the offset at index 2 is 65 * 3 + 2 = 197.
        return new String(encoded, 0, index);
    }
}
