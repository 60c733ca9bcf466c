package com.pelvinex.cbp.external.common;

import java.io.IOException;
import java.io.OutputStream;

/** A text encoding of bytes (hex, base64): writes the encoded or decoded bytes and returns their count. */
public interface Encoder {
    int encode(byte[] data, int off, int length, OutputStream out) throws IOException;

    int decode(byte[] data, int off, int length, OutputStream out) throws IOException;

    int decode(String data, OutputStream out) throws IOException;
}
