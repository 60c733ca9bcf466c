/*
 * Decodes netlink messages from a ByteBuffer, one per parse call, into typed message objects.
 * parse reads the fixed 16-byte header and rounds the declared length up to a multiple of 4 to get
 * the payload size. It then reads a single int payload for type 16 (setenforce) or type 17
 * (policyload), or skips the payload of any other type. A header shorter than 16 bytes raises
 * ParseException2, and a payload that runs past the buffer moves the position to the limit and
 * yields null. SelinuxEventReader calls parse while bytes remain, relying on parse moving the
 * position forward, or on readMessage emptying the buffer after a parse error.
 */
package com.peltara.rootdetectioncore.internal.selinuxdetection;

import common.logging.facade.api.Logger2;
import common.logging.facade.api.LoggerProvider;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Abstract class that provides the parsing of NetLink messages.
 */
abstract class NetlinkMessage {
    private static final Logger2 LOG = LoggerProvider.forClass(NetlinkMessage.class);

    /**
     * A checked IOException subtype, so readers can catch parse failures apart from other errors.
     */
    static final class ParseException2 extends IOException {
        ParseException2(String message) {
            super(message);
        }
    }

    /**
     * Netlink message header (nlmsghdr).
     */
    static final class NlMsgHeader {
        /**
         * The fields follow the layout parse reads: 4-byte length, 2-byte type, 2-byte flags,
         * 4-byte sequence and 4-byte pid, 16 bytes in all.
         */
        int length;
        short type;
        short flags;
        int sequence;
        int pid;

        NlMsgHeader() {
            length = 0;
            type = 0;
            flags = 0;
            sequence = 0;
            pid = 0;
        }

        @Override
        public final String toString() {
            return "StructNlMsgHdr{ "
                    + "mNlmsgLen=" + this.length
                    + ", mNlmsgType=" + this.type
                    + ", mNlmsgFlags=" + "{0x" + Integer.toHexString(this.flags)
                    + ", mNlmsgSeq=" + "{" + this.sequence
                    + ", mNlmsgPid=" + "{" + this.pid + "}";
        }
    }

    /**
     * Payload of a setenforce message.
     */
    static final class SetenforcePayload {
        int enforced;

        SetenforcePayload() {
            enforced = 0;
        }

        @Override
        public final String toString() {
            return "StructNlMsgSetenforce{"
                    + "mEnforced=" + this.enforced + "}";
        }
    }

    /**
     * Payload of a policyload message.
     */
    static final class PolicyloadPayload {
        int sequence;

        PolicyloadPayload() {
            sequence = 0;
        }

        @Override
        public final String toString() {
            return "StructNlMsgPolicyload{" + "mSeqno=" + this.sequence + "}";
        }
    }

    static final class SetenforceMessage extends NetlinkMessage {
        SetenforcePayload payload;

        SetenforceMessage(NlMsgHeader header, SetenforcePayload payload) {
            super(header);
            this.payload = payload;
        }
    }

    static final class PolicyloadMessage extends NetlinkMessage {
        PolicyloadPayload payload;

        PolicyloadMessage(NlMsgHeader header, PolicyloadPayload payload) {
            super(header);
            this.payload = payload;
        }
    }

    NetlinkMessage(NlMsgHeader header) {
    }

    /**
     * Parses incoming buffer of bytes based on the Payload type.
     *
     * @param buffer incoming bytes to parse.
     * @return the parsed NetlinkMessage, or null if the message is skipped or incomplete.
     */
    static NetlinkMessage parse(ByteBuffer buffer) throws ParseException2 {
        // 16 is the size of the netlink message header
        NlMsgHeader header =
                (buffer != null && buffer.remaining() >= 16)
                        ? new NlMsgHeader() : null;

        if (header != null) {
            // Relative gets advance the position, and the buffer's byte order decides how these
            // fields decode. Buffers from SelinuxNetlinkSession.open use native order.
            header.length = buffer.getInt();
            header.type = buffer.getShort();
            header.flags = buffer.getShort();
            header.sequence = buffer.getInt();
            header.pid = buffer.getInt();
        }

        // The header has already been consumed at this point. A declared length below 16 therefore
        // fails after the position has moved 16 bytes.
        if (header == null || header.length < 16) {
            throw new ParseException2("Failed to pase ByteBuffer, size: " + buffer.remaining());
        }

        int payloadSize = header.length;
        if (payloadSize > 0) {
            // Rounds up to the next multiple of 4. For example, length 21 becomes 24, leaving 24 -
            // 16 = 8 payload bytes.
            payloadSize = ((payloadSize + 4 - 1) / 4) * 4;
        }
        payloadSize -= 16;

        // A payload that would run past the buffer is treated as incomplete. The rest of the
        // buffer is dropped, so the caller's hasRemaining loop ends.
        if ((payloadSize < 0) || (payloadSize > buffer.remaining())) {
            buffer.position(buffer.limit());
            return null;
        }

        switch (header.type) {
            case 16:
                // Reads one int of the payload. With fewer than 4 bytes left, the method returns
                // null instead of a message.
                SetenforcePayload seLin =
                        (buffer != null && buffer.remaining() >= 4) ? new SetenforcePayload()
                                : null;
                if (seLin != null) {
                    seLin.enforced = buffer.getInt();
                }
                return (seLin != null) ? new SetenforceMessage(header, seLin) : null;
            case 17:
                PolicyloadPayload polLoad =
                        (buffer != null && buffer.remaining() >= 4) ? new PolicyloadPayload()
                                : null;
                if (polLoad != null) {
                    polLoad.sequence = buffer.getInt();
                }
                return (polLoad != null) ? new PolicyloadMessage(header, polLoad) : null;
            default:
                // Skips the whole aligned payload so the next parse starts at the following
                // header.
                buffer.position(buffer.position() + payloadSize);
                return null;
        }
    }
}
