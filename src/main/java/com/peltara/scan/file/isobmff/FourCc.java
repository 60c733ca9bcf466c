/*
 * Lists the box types the reader recognizes, each with a container kind that decides whether
 * BoxReader pushes a frame and reads the box's children or skips its payload, plus an optional
 * minimum payload size checked by MinimumSizeCheck.
 */
package com.peltara.scan.file.isobmff;

import static com.peltara.scan.file.isobmff.FourCc.ContainerKind.CONTAINER;
import static com.peltara.scan.file.isobmff.FourCc.ContainerKind.LEAF;
import static com.peltara.scan.file.isobmff.FourCc.ContainerKind.ROOT;
import static com.peltara.scan.file.isobmff.FourCc.ContainerKind.SAMPLE_ENTRY;

public enum FourCc {

    /**
     * The root box built from the whole resource; BoxReader's checks for this type give top-level
     * boxes their size-0 and parent-end handling.
     */
    file(ROOT),

    ftyp(LEAF),

    moov(CONTAINER),

    moof(CONTAINER),

    mfra(CONTAINER),

    mvhd(LEAF),

    trak(CONTAINER),

    tkhd(LEAF),

    tref(LEAF),

    edts(CONTAINER),

    mdia(CONTAINER),

    stbl(CONTAINER),

    mdhd(LEAF),

    hdlr(LEAF),

    dinf(CONTAINER),

    minf(CONTAINER),

    /**
     * Marked CONTAINER, so its payload is parsed as child boxes rather than skipped.
     */
    skip(CONTAINER),

    udta(CONTAINER),

    /**
     * For a sample entry, readHeader skips 28 more bytes and adds them to the header size before
     * its children are read.
     */
    mp4a(SAMPLE_ENTRY),

    /**
     * A yrrc payload under 4 bytes raises BOX_DATA_SIZE_INSUFFICIENT.
     */
    yrrc(LEAF, 4 /* bytes */),

    albm(LEAF, 6 /* bytes */),

    titl(LEAF, 6 /* bytes */),

    perf(LEAF, 6 /* bytes */),

    auth(LEAF, 6 /* bytes */),

    gnre(LEAF, 6 /* bytes */),

    stsc(LEAF),

    ctts(LEAF),

    stts(LEAF),

    stss(LEAF),

    esds(LEAF),

    tx3g(LEAF),

    uuid(LEAF),

    covr(LEAF, 17 /* bytes */),

    free(LEAF),

    mdat(LEAF),

    ID32(LEAF),

    /**
     * Returned for unrecognized codes; ROOT is neither CONTAINER nor SAMPLE_ENTRY, so BoxReader
     * skips such a box's payload.
     */
    unkn(ROOT);

    final int containerType;
    final long minSize;

    private FourCc(int containerType) {
        this(containerType, 0L);
    }

    private FourCc(int containerType, long minSize) {
        this.containerType = containerType;
        this.minSize = minSize;
    }

    /**
     * Matching is exact and case-sensitive: "moov" gives moov, "MOOV" gives unkn, and "file" in
     * the stream maps to the root constant.
     */
    public static FourCc fromFourCc(String fourCc) {
        if (fourCc.length() != 4) {
            throw new IllegalArgumentException("FourCC is not four characters in length");
        }
        try {
            return valueOf(fourCc);
        } catch (IllegalArgumentException e) {
            return unkn;
        }
    }

    /**
     * Plain int codes compared with ==, not as masks; SAMPLE_ENTRY is 2|1 = 3, a value separate
     * from LEAF (1) and CONTAINER (2).
     */
    final static class ContainerKind {
        public static final int LEAF;
        public static final int CONTAINER;
        public static final int SAMPLE_ENTRY;
        public static final int ROOT;

        static {
            LEAF = 1;
            CONTAINER = 1 << 1;
            SAMPLE_ENTRY = 1 << 1 | 1 << 0;
            ROOT = 1 << 2;
        }

        protected ContainerKind() { }

    }

}
