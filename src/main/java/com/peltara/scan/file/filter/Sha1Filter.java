/*
 * Feeds every byte read through its stream into a SHA-1 MessageDigest via DigestInputStream, so
 * the hash of the consumed data builds up as later stages read.
 */
package com.peltara.scan.file.filter;

import java.io.IOException;
import java.io.InputStream;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lombok.SneakyThrows;

public final class Sha1Filter implements Filter2 {

    private final DigestInputStream digestStream;

    @SneakyThrows
    protected Sha1Filter(InputStream in) {
        MessageDigest sha1 = null;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            // The checked NoSuchAlgorithmException is rethrown as an undeclared IOException, so
            // FilterFactory.create can still pass it on.
            throw lombok.Lombok.sneakyThrow(new IOException(e));
        }
        digestStream = new DigestInputStream(in, sha1);
    }

    @Override
    public final InputStream getStream() {
        return digestStream;
    }

    public final static class Sha1FilterFactory implements FilterFactory {
        @Override
        public final Filter2 create(InputStream in) {
            return new Sha1Filter(in);
        }
    }
}
