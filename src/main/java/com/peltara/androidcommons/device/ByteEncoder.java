package com.peltara.androidcommons.device;

/** Wrapper around an encoder that turns a byte array into a String */
public class ByteEncoder {

    /**
     * Generate an encoded String from a byte array
     *
     * @param data byte array
     * @return encoded String representation
     */
    public String encode(byte[] data) {
        return h.m.g.c.b.i(data);
    }
}
