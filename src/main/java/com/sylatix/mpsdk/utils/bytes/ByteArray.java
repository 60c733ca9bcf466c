package com.sylatix.mpsdk.utils.bytes;

import com.sylatix.mpsdk.utils.Utils;

import java.util.Arrays;

/** The SDK's byte buffer, read from and written as hex. */
public class ByteArray {
    private byte[] data;

    private ByteArray(byte[] data) {
        this.data = data;
    }

    public static ByteArray of(byte[] bytes) {
        return new ByteArray(bytes.clone());
    }

    public static ByteArray of(String hex) {
        return new ByteArray(Utils.fromHexStringToByteArray(hex));
    }

    public static ByteArray of(byte b) {
        return new ByteArray(new byte[]{b});
    }

    /** A two-byte value, high byte first (a status word such as 0x6985). */
    public static ByteArray of(char value) {
        return new ByteArray(new byte[]{(byte) (value >> 8), (byte) value});
    }

    public static ByteArray of(ByteArray other) {
        return new ByteArray(other.data.clone());
    }

    /** A zero-filled array of the given length. */
    public static ByteArray get(int length) {
        return new ByteArray(new byte[length]);
    }

    public void fill(byte value) {
        java.util.Arrays.fill(data, value);
    }

    public void setBytes(int offset, byte[] bytes) {
        System.arraycopy(bytes, 0, data, offset, bytes.length);
    }

    public byte[] getBytes() {
        return data;
    }

    public int getLength() {
        return data.length;
    }

    public String toUtf8String() {
        return new String(getBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    public String toHexString() {
        return Utils.fromByteArrayToHexString(data);
    }

    /** The bytes read as an unsigned big-endian number. */
    public long longValue() {
        long value = 0;
        for (byte b : data) {
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }

    public void clear() {
        Arrays.fill(data, (byte) 0);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteArray && Arrays.equals(data, ((ByteArray) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return toHexString();
    }
}
