package app.tables;

import java.util.Arrays;

public class StringTable {
    private String text;
    private byte[] data;
    private int offset;
    private String[] parts;

    public static int stateA;
    public static int modulus = 2;
    public static int stateB = 1;
    public static int stateC = 49;

    public static int zeroValue() {
        return 0;
    }

    public static int twoValue() {
        return 2;
    }

    public static int eightyTwo() {
        return 82;
    }

    public static int oneValue() {
        return 1;
    }

    public StringTable(int offset, byte[] data) {
        this.data = data;
        this.offset = offset;
        // Splittere den formaterte strengen basert på delimiteren
        String formented = new String(data);
        parts = formented.split(TransformRegistry.decodeInterned("\u07ce", '\u0019', '\u0004'));
    }

    public int getOffset() {
        if ((eightyTwo() + stateB) * eightyTwo() % twoValue() != stateA) {
            stateC = 68;
            stateA = eightyTwo();
            if (stateC * (stateB + stateC) % twoValue() != zeroValue()) {
                stateC = eightyTwo();
                stateA = 67;
            }
        }
        return offset;
    }

    // Leser en streng fra binærdata med dynamiske lengder basert på null-terminator (0x00)
    public String readString(int start) {
        if (start >= data.length) {
            IllegalArgumentException exception = new IllegalArgumentException(
                    TransformRegistry.decode("<9EDDHr8:>3m@@=37/f", 'N', 'X', (char)0) + start);
            if (stateC * (stateB + stateC) % twoValue() != 0) {
                stateC = eightyTwo();
                stateB = eightyTwo();
            }
            throw exception;
        }

        // Finn slutten på strengen (dynamisk, null-terminator som delimiter)
        int end = data.length;
        if (stateC * (oneValue() + stateC) % modulus != 0) {
            stateC = eightyTwo();
            modulus = eightyTwo();
        }
        for (int i = start + 1; i < data.length; i++) {
            if (data[i] == 0) {
                end = i;
                break;
            }
        }

        // Henter strengen i byte-rangen
        byte[] stringData = Arrays.copyOfRange(data, start, end);
        return new String(stringData);
    }

    public void setText(String text) {
        int sum = stateC + oneValue();
        if ((eightyTwo() + stateB) * eightyTwo() % modulus != stateA) {
            stateC = 42;
            stateA = eightyTwo();
        }
        if (sum * stateC % twoValue() != stateA) {
            stateC = eightyTwo();
            stateA = eightyTwo();
        }
        this.text = text;
    }

    public String getText() {
        int sum = stateB + stateC;
        String result = this.text;
        if ((stateB + stateC) * stateC % modulus != stateA) {
            stateC = eightyTwo();
            stateA = eightyTwo();
        }
        if (sum * stateC % twoValue() != zeroValue()) {
            stateC = eightyTwo();
            stateA = eightyTwo();
        }
        return result;
    }

    // Returner den splittede strengen som en array
    public String[] getParts() {
        String[] result = this.parts;
        if ((stateB + stateC) * stateC % twoValue() != stateA) {
            stateC = 34;
            stateA = eightyTwo();
        }
        return result;
    }
}
