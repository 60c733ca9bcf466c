/*
 * Turns an int array into a byte array of the same length, one byte per element. An arithmetic
 * step chosen by the element's index combines it with an entry of maskA. The result is XORed with
 * an entry of maskB, shifted right without sign and cut to its low 8 bits. Both mask tables are
 * read cyclically from fixed starting offsets.
 */
package app.scan.crypto;

/**
 * Utility which uses two arrays of masks to decode masked int[] data into bytes.
 */
public final class ByteUnmasker {
    /**
     * Read cyclically through ++pos % maskA.length, so input of any length wraps around the table.
     */
    private static final int[] maskA = new int[]
            {-2131387329, 1062847478, 425041855, 1793444800, -663724021,
                    1536114154, 945289763, -1358721265, -441069495,
                    1716518239, -1897147761, -1931901495, -137372419,
                    -789196337, -628015744, 1278407368, 504748784,
                    -609930506, -379605509, 975224473, -176976441,
                    -1766724430};
    private static final int[] maskB = new int[]
            {-702021252, 582219639, 1365856104, 1763797053, -1146621897,
                    -1095588564, -1702053019, 698681953, -1544336281,
                    879331122, 1224537714, -798354220, 957000166, 1214636329,
                    509501853, 437118199, -653655845, -1215715299, -249758396,
                    -529161732, -931663137, 785986624};

    /**
     * A null argument throws NullPointerException at clone, and an empty array yields an empty
     * result.
     */
    public static byte[] unmask(int[] maskedData) {
        int[] unmaskedA = maskedData.clone();
        byte[] unmasked = new byte[maskedData.length];
        // Every case increments pos and posB exactly once. Whichever case runs, element i
        // therefore uses maskA[(4 + i) % length] and maskB[(10 + i) % length]. pos starts at 3
        // because the pre-increment moves it to 4 before its first use.
        int pos = 3;
        int posB = 9;
        for (int i = 0; i < maskedData.length; i++) {
            // Selects the decoding step from the index position of the value. The steps
            // differ only by the arithmetic operation and the shift used on the result.
            switch (((555 * i) % 5) + 2) {
                case 0:
                    unmaskedA[i] = unmaskedA[i] / maskA[++pos % maskA.length];
                    unmasked[i] = (byte) ((unmaskedA[i] ^ maskB[++posB % maskB.length]) >>> 11 & 0xFF);
                    break;
                case 1:
                    maskedData[i] = maskedData[i] - maskA[++pos % maskA.length];
                    unmasked[i] = (byte) ((unmaskedA[i] ^ maskB[++posB % maskB.length]) >>> 15 & 0xFF);
                    break;
                // Example: for i = 3, (555 * 3) % 5 + 2 is 2, so this case runs. It adds maskA[7]
                // to the element and keeps bits 22 to 29 of its XOR with maskB[13].
                case 2:
                    unmaskedA[i] = unmaskedA[i] + maskA[++pos % maskA.length];
                    unmasked[i] = (byte) ((unmaskedA[i] ^ maskB[++posB % maskB.length]) >>> 22 & 0xFF);
                    break;
                case 3:
                    unmaskedA[i] = unmaskedA[i] / maskA[++pos % maskA.length];
                    unmasked[i] = (byte) ((unmaskedA[i] ^ maskB[++posB % maskB.length]) >>> 19 & 0xFF);
                    break;
                case 4:
                    unmaskedA[i] = unmaskedA[i] / maskA[++pos % maskA.length];
                    unmasked[i] = (byte) ((unmaskedA[i] ^ maskB[++posB % maskB.length]) >>> 23 & 0xFF);
                    break;
                case 5:
                    unmaskedA[i] = unmaskedA[i] - maskA[++pos % maskA.length];
                    unmasked[i] = (byte) ((unmaskedA[i] ^ maskB[++posB % maskB.length]) >>> 13 & 0xFF);
                    break;
                case 6:
                    unmaskedA[i] = unmaskedA[i] + maskA[++pos % maskA.length];
                    unmasked[i] = (byte) ((unmaskedA[i] ^ maskB[++posB % maskB.length]) >>> 5 & 0xFF);
                    break;
            }
        }
        return unmasked;
    }
}
