/*
 * Signals a frame that a FrameChecker judged malformed; the scanner uses the reason's numeric code
 * as the assessment value, and getMessage builds its text from the reason and frame fields.
 */
package com.peltara.scan.file.id3;

import java.io.IOException;

@SuppressWarnings("serial")
public final class Id3FrameException extends IOException {

    public enum Reason {

        FRAME_SIZE_OVERFLOW (0x1040);

        final int code;

        Reason(int code) {
            this.code = code;
        }
    }

    public final Reason reason;

    private final Id3Frame frame;

    public Id3FrameException(Reason reason, Id3Frame frame) {
        this.reason = reason;
        this.frame = frame;
    }

    public final String getMessage() {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        sb.append(reason.name());
        // For a flagged TIT2 frame at offset 10 this gives [FRAME_SIZE_OVERFLOW, id=4160,
        // frame_id=TIT2, data_size=4294967295, offset=10].
        sb.append(", id=").append(reason.code);
        sb.append(", frame_id=").append(frame.id.name());
        sb.append(", data_size=").append(frame.dataSize);
        sb.append(", offset=").append(frame.offset);
        sb.append("]");
        return sb.toString();
    }
}
