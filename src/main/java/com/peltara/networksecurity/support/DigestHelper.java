/*
 * Computes a SHA-256 hash of a byte array through the static sha256 method, using the platform
 * MessageDigest first and an alternative digest class when the platform lacks that algorithm; the
 * instance constructors keep no state.
 */
package com.peltara.networksecurity.support;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import p.a.d.k.f_2;

public class DigestHelper{
	private static final h.m.l.a.b log = h.m.l.a.c.g(DigestHelper.class);
	
	public static final class Config{}
	
	public static final class Dependency{}
	
	public DigestHelper(){
		this( new Config(), new Dependency());
	}
	
	private DigestHelper( Config c, Dependency d){
		
	}
	
    public static byte[] sha256(byte[] input) {

        byte[] shaBytes = null;
        try {
            // get a Sha 256 digest
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(input);
            shaBytes = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            log.error("Unable to get sha256 from message digest, falling back to bouncycastle", e);
            f_2 digest = new f_2();
            digest.update(input, 0, input.length);
            // The output array's length comes from the fallback object, which then fills it from
            // offset 0.
            shaBytes = new byte[digest.e()];
            digest.c(shaBytes, 0);
        }

        return shaBytes;
    }
}
