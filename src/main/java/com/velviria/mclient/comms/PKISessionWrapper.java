/*
 * Adds body encryption around the plain session. sign encrypts the body with RSA and attaches a
 * KeyContainer until a session key exists, then uses the session key, and only after that lets the
 * wrapped session add the HMAC. authenticate first lets the wrapped session verify and take the
 * id, then decrypts the body, picks up a new session key from RFU, and decrypts the auth key into
 * the wrapped session. The id, active state and signing mode come from the wrapped session.
 */
package com.velviria.mclient.comms;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.core.TechnicalException;

import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

/**
 * Provides PKI wrapper for a http session.
 * 
 *
 */
public class PKISessionWrapper extends HttpSession {	
	private HttpSession wrappedSession;
	private RSAPublicKey publicKey;
	/**
	 * The symmetric key generated for each request sent without a session key; the reply body and
	 * its KeyContainer are decrypted with it.
	 */
	private byte[] responseEncKey;
	/**
	 * The session key from the server; once it is set, requests use symmetric encryption and send
	 * no new KeyContainer.
	 */
	private byte[] sessionEncKey;

	public PKISessionWrapper(HttpSession wrappedSession,InputStream expInputStream, InputStream modInputStream) {
		try {
			byte[] modByte = new byte[modInputStream.available()];
			byte[] expByte = new byte[expInputStream.available()];
			modInputStream.read(modByte);
			expInputStream.read(expByte);
			modInputStream.close();
			expInputStream.close();
			// BigInteger reads each resource as a big-endian two's-complement number.
			RSAPublicKeySpec publicKeySpec = new RSAPublicKeySpec(new BigInteger(modByte), new BigInteger(expByte));
			KeyFactory kf = KeyFactory.getInstance("RSA");
			publicKey = (RSAPublicKey) kf.generatePublic(publicKeySpec);
			this.wrappedSession = wrappedSession;
		} catch (Exception e) {
			throw new TechnicalException(e);
		}
	}	

	public void authenticate(BindObject obj) {
		// The wrapped session verifies the HMAC over the message while it is still encrypted.
		wrappedSession.authenticate(obj);
		boolean error = false;
		CommsPacket cData = (CommsPacket) obj;
		byte[] body = null;
		error = (cData.message.header.ack != 0);
		// The key is chosen before RFU is read, so the reply that delivers the session key is
		// itself decrypted with responseEncKey.
		byte[] decryptionKey = sessionEncKey != null ? sessionEncKey : responseEncKey; 
		// On error replies the body is set to null.
		if(!error) {
			body = CryptoService.getService().decrypt(decryptionKey, cData.message.body);
		}		
		
		KeyContainer key = (KeyContainer) cData.message.header.RFU;
		if(key != null){
			sessionEncKey = key.getSessionToken(responseEncKey);
		}
		cData.message.body = body;
		byte[] decryptedSessionAuthKey = null;
		byte[] sessionAuthKey = cData.message.header.sessionAuthKey;
		// The auth key is decrypted only when a session key is known.
		if(sessionAuthKey != null && sessionEncKey != null){
			decryptedSessionAuthKey = CryptoService.getService().decrypt(sessionEncKey,sessionAuthKey);
			cData.message.header.sessionAuthKey = decryptedSessionAuthKey;
			wrappedSession.sessionAuthKey = decryptedSessionAuthKey;
		}
	}
	
	public Object getID() {
		return wrappedSession.getID();
	}
	
	public void invalidate(){
		// With the session key cleared, the next sign goes back to RSA and a new KeyContainer.
		this.sessionEncKey = null;
		wrappedSession.invalidate();
	}

	public boolean isActive() {
		return wrappedSession.isActive();
	}

	public void sign(BindObject obj) {
		CommsPacket cData = (CommsPacket) obj;
		byte[] body = cData.message.body; 
		if(sessionEncKey == null){
			// Encryption happens before wrappedSession.sign, so the HMAC covers the encrypted body
			// and RFU.
			cData.message.body = CryptoService.getService().encryptRSA(publicKey, body);
			cData.message.header.RFU = createKeyProfile(publicKey);	
		} else {
			cData.message.body = CryptoService.getService().encrypt(sessionEncKey, body);
		}
		wrappedSession.sign(obj);
	}

	private BindObject createKeyProfile(RSAPublicKey publicKey) {
		KeyContainer key = new KeyContainer();
		key.publicKeyProfile = new PublicKeyProfile();
		key.publicKeyProfile.keyID = "system_pki_domain";
		responseEncKey =  key.initialize(publicKey);
		return key;
	}

	void toggleApplicationSecurity(String mScheme){
		wrappedSession.toggleApplicationSecurity(mScheme);
	}	
}
