/*
 * A persisted counter for message ids: init seeds a random starting value, and nextSequence
 * increments the counter and returns it as a decimal string.
 */
package com.velviria.mclient.comms;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.core.TableAnnotation;

import java.security.SecureRandom;

/**
 * Provides a way to hold secure sequence number. 
 * 
 *
 */
@TableAnnotation(tableName = "MessageSequence")
public class MessageSequence implements BindObject {
	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence=1)
	public int messageID;

	public void init() {
		SecureRandom random = (SecureRandom) CryptoService.getService().getSecureRandom();
		// For SecureRandom, setSeed adds this seed to its existing randomness rather than
		// replacing it.
		random.setSeed(String.valueOf(System.currentTimeMillis()).getBytes());
		messageID = Math.abs(random.nextInt()); 
	}

	/**
	 * For example, a messageID of 41 returns "42" and leaves 42 in the field.
	 */
	public String nextSequence() {
		return String.valueOf(++messageID);
	}
}
