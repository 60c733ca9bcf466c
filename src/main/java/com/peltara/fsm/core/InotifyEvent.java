package com.peltara.fsm.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Locale;

/**
 * Corresponds to kernel datastructure returned via inotify.
 * See linux/inotify.h
 */
public final class InotifyEvent {
    public final int wd;
    public final String name;
    final int mask;
    final int cookie;
    public String path;

    /**
     * Create an event strictly from bytes in a ByteBuffer.
     *
     * @param buf ByteBuffer containing the inotify event at the {@code position}
     * @throws EventParseException if the byte sequence cannot be parsed.
     */
    public static InotifyEvent parse(ByteBuffer buf) throws EventParseException {
        if (buf.remaining() < 16) {
            throw new EventParseException("Insufficient ByteBuffer size: " + buf.remaining());
        }

        int wd = buf.getInt();
        int mask = buf.getInt();
        int cookie = buf.getInt();
        int len = buf.getInt();

        String name = null;
        if (len < 0 || len > 256) {
            throw new EventParseException("Unexpected name length value: " + len);
        } else if (len > 0) {
            byte [] bytes = new byte[len];
            buf.get(bytes);
            // Remove any trailing 0 padding data before converting to a String.
            for (; len > 0; len--) {
                if (bytes[len-1] != '\u0000') {
                    break;
                }
            }
            CharsetDecoder decoder = Charset.forName("UTF-8").newDecoder();
            ByteBuffer tmp = ByteBuffer.wrap(bytes, 0, len);
            try {
                name = decoder.decode(tmp).toString();
            } catch (CharacterCodingException ex) {
                throw new EventParseException(ex.getMessage());
            }
        }

        return new InotifyEvent(wd, name, mask, cookie);
    }

    public static final class EventParseException extends IOException {
        public EventParseException(final String message) {
            super(message);
        }
    }

    private InotifyEvent(int wd, String name, int mask, int cookie) {
        this.wd     = wd;
        this.name   = name;
        this.mask   = mask;
        this.cookie = cookie;
    }

    public final boolean isDirectory() {
        return (mask & 0x40000000) != 0;
    }

    public final boolean hasFlag(int value) {
        return (value & mask) != 0;
    }

    @Override
    public final String toString() {
        return String.format(Locale.US, "(%d, %s, %s, %d, %s)", wd, name, maskForString(), cookie, path);
    }

    private String maskForString() {
        int m = mask;
        final StringBuilder builder = new StringBuilder();

        if ((m & 0x1) != 0) {
            builder.append("ACCESS ");
        }
        if ((m & 0x4) != 0) {
            builder.append("ATTRIB ");
        }
        if ((m & 0x10) != 0) {
            builder.append("CLOSE_NOWRITE ");
        }
        if ((m & 0x8) != 0) {
            builder.append("CLOSE_WRITE ");
        }
        if ((m & 0x100) != 0) {
            builder.append("CREATE ");
        }
        if ((m & 0x200) != 0) {
            builder.append("DELETE ");
        }
        if ((m & 0x400) != 0) {
            builder.append("DELETE_SELF ");
        }
        if ((m & 0x2) != 0) {
            builder.append("MODIFY ");
        }
        if ((m & 0x800) != 0) {
            builder.append("MOVE_SELF ");
        }
        if ((m & 0x40) != 0) {
            builder.append("MOVED_FROM ");
        }
        if ((m & 0x80) != 0) {
            builder.append("MOVED_TO ");
        }
        if ((m & 0x20) != 0) {
            builder.append("OPEN ");
        }
        if ((m & 0x2000) != 0) {
            builder.append("UNMOUNT ");
        }
        if ((m & 0x4000) != 0) {
            builder.append("Q_OVERFLOW ");
        }
        if ((m & 0x8000) != 0) {
            builder.append("IGNORED ");
        }
        if ((m & 0x40000000) != 0) {
            builder.append("IN_ISDIR ");
        }
        if (builder.length() == 0) {
            builder.append(String.format("0x%s ", Integer.toHexString(m)));
        }

        return builder.toString();
    }
}
