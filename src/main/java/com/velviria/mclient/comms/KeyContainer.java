/*
 * Carries a symmetric key encrypted with RSA, plus a profile naming the public key. Before a
 * session exists, initialize creates a fresh symmetric key and stores only its RSA-encrypted form;
 * when a reply returns a container, getSessionToken decrypts the server's key with that symmetric
 * key.
 */
package com.velviria.mclient.comms;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.core.CryptoService;

import java.security.interfaces.RSAPublicKey;

/**
 * Provides a way to serialize the public key into a container along with its key id.
 *  
 */
public class KeyContainer implements BindObject{
	private static final long serialVersionUID = 1L;
	@TyLVSequence(sequence = 1)
	public byte[] key;	
	@TyLVSequence(sequence = 2)
	public PublicKeyProfile publicKeyProfile;
	
	/**
	 * Returns the plaintext key to the caller, since the object keeps only the encrypted form.
	 */
	byte[] initialize(RSAPublicKey publicKey){
		byte[] symmetricKey = CryptoService.getService().generateKey();
		this.key = CryptoService.getService().encryptRSA(publicKey, symmetricKey);
		return symmetricKey;
	}
	
	public byte[] getSessionToken(byte[] symmetricKey){
		return CryptoService.getService().decrypt(symmetricKey, this.key);
	}
}
