/*
 * Maps an ID3v2 frame identifier string to a listed constant, and falls back to UNKN for any name
 * of valid length that is not listed, such as "TXXX".
 */
package com.peltara.scan.file.id3;

public enum FrameId {
    TALB, TAL, TPE1, TP1, TPE2, TP2, TCOM, TCM, TCON, TCO, TIT2, TT2, TYER, TYE, TEXT, TXT, TRCK, TRK, TPOS, TPA, TCMP, TCP, UNKN;
    public static FrameId fromCode(String code) {
        if (code.length() < 3 || code.length() > 4) {
            throw new IllegalArgumentException("Character code is not correct length");
        }
        try {
            return FrameId.valueOf(code);
        } catch (IllegalArgumentException e) {
            //Unknown
            return UNKN;
        }
    }
}
