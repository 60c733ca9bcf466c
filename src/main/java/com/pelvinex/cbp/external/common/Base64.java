package com.pelvinex.cbp.external.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64 {

    private static final Encoder encoder = new Base64Encoder();
    private static long xorKey = 0L;
    private static char[] xorTable = null;
    private static int cursor = 1;
    private static int cursorSaved;

    static {
        initTables();
        int cursorSaved_1 = cursor + 85;
        cursorSaved = cursorSaved_1 % 128;
        boolean isOdd = cursorSaved_1 % 2 != 0;
        if (isOdd) {
            ((Base64)null).hashCode();
        }
    }

    // Rebuilds a string by XOR-ing table entries with the key and their position.
    private static String deobfuscate(int index, int length, char key) {
        int cursor_2 = cursor;
        int cursorSaved_1 = cursor_2 + 3;
        cursorSaved = cursorSaved_1 % 128;
        int i = cursorSaved_1 % 2;
        char[] buffer = new char[length];
        int cursorSaved_2 = cursor_2 + 5;
        cursorSaved = cursorSaved_2 % 128;
        boolean isOdd = cursorSaved_2 % 2 != 0;
        for (int position = 0; position < length; position++) {
            int cursor_3 = cursor;
            int cursorSaved_3 = cursor_3 + 65;
            cursorSaved = cursorSaved_3 % 128;
            int j = cursorSaved_3 % 2;
            buffer[position] = (char) (xorTable[index + position] ^ ((long) position * xorKey ^ key));
        }
        return new String(buffer);
    }

    public static int decode(String data, OutputStream outputStream) throws IOException {
        int cursor_2 = cursor;
        int cursorSaved_1 = cursor_2 + 71;
        cursorSaved = cursorSaved_1 % 128;
        boolean isOdd = cursorSaved_1 % 2 != 0;
        return Base64.encoder.decode(data, outputStream);
    }

    public static byte[] decode(String base64String) {
        int length = base64String.length() / 4 * 3;
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(length);
        try {
            Base64.encoder.decode(base64String, byteOutputStream);
        } catch (Exception e) {
            throw new DecoderException(Base64.deobfuscate(64, 32, '\u0000').intern() + e.getMessage(), e);
        }
        int cursor_2 = cursor;
        int cursorSaved_1 = cursor_2 + 81;
        cursorSaved = cursorSaved_1 % 128;
        boolean isOdd = cursorSaved_1 % 2 != 0;
        byte[] byteArray = byteOutputStream.toByteArray();
        int cursor_3 = cursor;
        int cursorSaved_2 = cursor_3 + 31;
        cursorSaved = cursorSaved_2 % 128;
        int i = cursorSaved_2 % 2;
        return byteArray;
    }

    public static byte[] decode(byte[] data) {
        int length = data.length / 4 * 3;
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(length);
        try {
            Base64.encoder.decode(data, 0, data.length, byteOutputStream);
        } catch (Exception e) {
            throw new DecoderException(Base64.deobfuscate(34, 30, '\u4068').intern() + e.getMessage(), e);
        }
        int cursor_2 = cursor;
        int cursorSaved_1 = cursor_2 + 71;
        cursorSaved = cursorSaved_1 % 128;
        int i = cursorSaved_1 % 2;
        byte[] byteArray = byteOutputStream.toByteArray();
        int cursorSaved_2 = cursorSaved + 113;
        cursor = cursorSaved_2 % 128;
        int j = cursorSaved_2 % 2;
        return byteArray;
    }

    public static int encode(byte[] data, int start, int end, OutputStream outputStream) throws IOException {
        int cursor_2 = cursorSaved;
        int cursorSaved_1 = cursor_2 + 81;
        cursor = cursorSaved_1 % 128;
        int i = cursorSaved_1 % 2;
        int length_encoded = Base64.encoder.encode(data, start, end, outputStream);
        int cursor_3 = cursorSaved;
        int cursorSaved_2 = cursor_3 + 9;
        cursor = cursorSaved_2 % 128;
        int j = cursorSaved_2 % 2;
        return length_encoded;
    }

    public static int encode(byte[] data, OutputStream outputStream) throws IOException {
        int cursor_2 = cursorSaved;
        int cursorSaved_1 = cursor_2 + 103;
        cursor = cursorSaved_1 % 128;
        boolean isEven = cursorSaved_1 % 2 == 0;
        int length_encoded = Base64.encoder.encode(data, 0, data.length, outputStream);
        int cursor_3 = cursorSaved;
        int cursorSaved_2 = cursor_3 + 39;
        cursor = cursorSaved_2 % 128;
        int j = cursorSaved_2 % 2;
        return length_encoded;
    }

    public static byte[] encode(byte[] binaryData) {
        int length = (binaryData.length + 2) / 3 << 2;
        ByteArrayOutputStream byteArrayOStream = new ByteArrayOutputStream(length);
        try {
            Base64.encoder.encode(binaryData, 0, binaryData.length, byteArrayOStream);
        } catch (Exception e) {
            throw new EncoderException(Base64.deobfuscate(0, 34, '\u0000').intern() + e.getMessage(), e);
        }
        int cursor_2 = cursorSaved;
        int cursorSaved_1 = cursor_2 + 65;
        cursor = cursorSaved_1 % 128;
        int i = cursorSaved_1 % 2;
        byte[] byteArray = byteArrayOStream.toByteArray();
        int cursor_3 = cursor + 11;
        cursorSaved = cursor_3 % 128;
        int j = cursor_3 % 2;
        return byteArray;
    }

    static void initTables() {
        char[] buffer = new char[]{};
        long keyL = 6777304051738372983L;
        xorKey = keyL;
        xorTable = buffer;
    }
}
