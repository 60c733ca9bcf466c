/*
 * Holds the server-assigned session id and auth key. When the scheme enables MAC, it signs
 * outgoing packets and verifies incoming ones with an HMAC over the encoded Message. Until the
 * session is active it uses CryptoService's MAC key, and the session auth key afterwards.
 * toggleApplicationSecurity sets the signing mode before the first exchange, and each response
 * goes through authenticate, which verifies the packet before taking on a new id or key.
 */
package com.velviria.mclient.comms;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.core.TechnicalException;

import java.util.Arrays;

/**
 * Provides HTTP session with optional HMAC signing and verification of messages.
 * 
 *
 */
public class HttpSession implements Session {
	private static final int SIGNATURE_NOT_VERIFIED_ERROR = 257;
	private boolean			secured;
	private String				jSessionID;
	/**
	 * Package-private so PKISessionWrapper can store the decrypted key here.
	 */
	byte[]	sessionAuthKey;
	
	public Object getID(){
		return jSessionID == null ? "": jSessionID;
	}
	
	public void invalidate() {
		jSessionID = null;
		sessionAuthKey = null;
	}
	
	public boolean isActive() {
		return (jSessionID != null && sessionAuthKey != null);
	}
	
	public int hashCode() {
		return (jSessionID == null) ? 0 :jSessionID.hashCode();
	}

	public void authenticate(BindObject packet) {
		CommsPacket commsData = (CommsPacket) packet;
		verifySignature(commsData);
		String sessionID = commsData.message.header.encodedHttpSessionID;
		// An id is taken only while the session is inactive; once both id and key exist, ids in
		// later responses are ignored until invalidate.
		if (!isActive()) {
			jSessionID = sessionID;
		}		
		byte[] sessionAuthKey = commsData.message.header.sessionAuthKey;
		// A response without a key keeps the current key.
		if(sessionAuthKey != null){
			this.sessionAuthKey = sessionAuthKey;
		}
	}

	public void sign(BindObject obj) {
		if (secured) {
			CommsPacket msg = (CommsPacket) obj;
			msg.signature = generateHmac(msg);
		}
	}

	private void verifySignature(CommsPacket msg) {
		// Error replies with no signature skip the check, so the caller sees the ack error rather
		// than a signature failure.
		boolean skipVerification = (msg.message.header.ack !=0) && (msg.signature == null);
		if(!skipVerification && secured && !Arrays.equals(generateHmac(msg), msg.signature)) {
			TechnicalException tex = new TechnicalException();
			tex.setErrorCode(SIGNATURE_NOT_VERIFIED_ERROR);
			throw tex;
		}
	}

	private byte[] generateHmac(CommsPacket msg) {
		// The key switches once both id and auth key are known, and verification runs before
		// authenticate stores new values, so a reply is checked with the key in force when it
		// arrived.
		byte[] key = isActive() ? sessionAuthKey : CryptoService.getService().getMacKey();
		byte[] keyBinaryForm = TyLVCodec.encode(msg.message);
		return CryptoService.getService().generateHmac(key, keyBinaryForm);
	}
	
	// Should be called before any communication with the host. 
	void toggleApplicationSecurity(String mScheme){
		String schemeName =  (String)mScheme;
		// Any scheme containing MAC (case-sensitive) turns signing on; any other scheme turns it
		// off.
		secured = schemeName.indexOf("MAC") != -1;
	}	
	
}
