/*
 * Wraps JCE symmetric encryption, RSA encryption, hashing, HMAC, key generation and secure random
 * numbers behind one shared instance. The algorithm names and provider come from a "crypto" raw
 * properties resource. getService creates the instance lazily, and init must run once before any
 * other operation, because every method reads cryptoProperties, which stays null until then. The
 * public operations catch any exception and rethrow it as a TechnicalException, so callers see one
 * failure type. Symmetric calls derive the IV from the key itself, so encrypt and decrypt with the
 * same key agree without storing an IV.
 */
package com.velviria.mclient.core;

import com.velviria.mclient.activity.MClientApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Properties;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The sealing point for most of the cryptographic operations 
 *
 */
public class CryptoService {
	
	/**
	 * Name of the raw resource that init resolves through the application's constant resolver and
	 * loads as Properties.
	 */
	protected static final String CONFIG_FILE_NAME = "crypto"; 
	
	/**
	 * These are property keys, not values; each looks up the algorithm or setting for one kind of
	 * operation in the loaded properties.
	 */
	protected static final String RANDOM_GENERATOR_ALGORITHM = "RANDOM_GENERATOR_ALGORITHM";
	protected static final String MAC_GENERATOR_ALGORITHM = "MAC_GENERATOR_ALGORITHM";
	protected static final String HASHING_ALGORITHM = "HASHING_ALGORITHM";
	protected static final String PKI_CIPHER_ALGORITHM = "PKI_CIPHER_ALGORITHM";
	protected static final String SYMMETRIC_CIPHER_ALGORITHM = "SYMMETRIC_CIPHER_ALGORITHM";
	protected static final String CRYPTO_ALGORITHM = "CRYPTO_ALGORITHM";
	protected static final String CRYPTO_PROVIDER = "CRYPTO_PROVIDER";
	protected static final String KEY_SIZE = "KEY_SIZE";
	/**
	 * Size in bytes of each ciphertext block that decryptRSA slices its input into.
	 */
	protected static final int RSA_BLOCK_SIZE = 128;
	
	
	/**
	 * Created on the first getService call and reused afterwards.
	 */
	private static CryptoService INSTANCE; 
	
	protected SecureRandom secureRandom;
	protected Properties cryptoProperties;
	protected String cryptoProvider;
	/**
	 * Key bytes held for callers through the accessors below; the array reference is stored and
	 * returned as given, and the operations in this class do not read it.
	 */
	private byte[] macKey;
	private byte[] dataKey;
	
	protected static final String SEED_FILE_NAME = "SEED_FILE_NAME";
	
	private CryptoService() {		
	}
	
	/**
	 * @return the macKey
	 */
	public byte[] getMacKey() {
		return macKey;
	}

	/**
	 * @param macKey the macKey to set
	 */
	public void setMacKey(byte[] macKey) {
		this.macKey = macKey;
	}

	/**
	 * @return the dataKey
	 */
	public byte[] getDataKey() {
		return dataKey;
	}

	/**
	 * @param dataKey the dataKey to set
	 */
	public void setDataKey(byte[] dataKey) {
		this.dataKey = dataKey;
	}

	/**
	 * Returns the same instance on every call after the first; that instance stays unconfigured
	 * until init has been called on it.
	 */
	public static CryptoService getService() {
		try {
			if (INSTANCE == null)
				INSTANCE = new CryptoService();
			return INSTANCE;
		}
		catch(Exception e) {
			throw new TechnicalException(e);
		}
	}	
	
	public byte[] encrypt(byte[] key, byte[] data) {		
		try {
			// The key spec uses the CRYPTO_ALGORITHM property while the cipher transformation
			// comes from SYMMETRIC_CIPHER_ALGORITHM, so the two properties must name compatible
			// algorithms.
			SecretKeySpec keySpec = new SecretKeySpec(key, cryptoProperties.getProperty(CRYPTO_ALGORITHM) );
			
			Cipher cipher = getCipher(SYMMETRIC_CIPHER_ALGORITHM);
			// The IV is the first block-size bytes of the key, and decrypt derives it the same
			// way, so the ciphertext carries no IV. For example, a 16-byte block and a 32-byte key
			// give key[0..15].
			byte[] ivParam = createInitialVector(key, cipher.getBlockSize());			
			cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(ivParam));
			
			return cipher.doFinal(data);
		}
		catch (Exception e) {
			throw new TechnicalException(e);
		}
	}	
	
	public byte[] decrypt(byte[] key, byte[] data) {		
		try {
			// Mirrors encrypt(byte[], byte[]) with the same key spec, transformation and
			// key-derived IV, so only data encrypted by that method with this key round-trips.
			SecretKeySpec keySpec = new SecretKeySpec(key, cryptoProperties.getProperty(CRYPTO_ALGORITHM) );
			
			Cipher cipher = getCipher(SYMMETRIC_CIPHER_ALGORITHM);
			byte[] ivParam = createInitialVector(key, cipher.getBlockSize());
			cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(ivParam));
			
			return cipher.doFinal(data);
		}
		catch (Exception e) {
			throw new TechnicalException(e);
		}
	}	
	
	/**
	 * Same as the byte-array overload but takes a ready Key, whose encoded form supplies the IV.
	 */
	public byte[] encrypt(Key key, byte[] data) {
		try {
			Cipher cipher = getCipher(SYMMETRIC_CIPHER_ALGORITHM);	
			
			byte[] ivParam = createInitialVector(key, cipher.getBlockSize());	
			cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(ivParam));
			
			return cipher.doFinal(data);
		}
		catch (Exception e) {
			throw new TechnicalException(e);
		}
	}
	
	protected byte[] createInitialVector(Key key, int blockSize) {
		byte[] ivParam;
		
		// A key that cannot export its bytes returns null from getEncoded and gets an IV of
		// blockSize zero bytes instead.
		byte[] key_alt = key.getEncoded();
		
		if(key_alt != null)
			ivParam = createInitialVector(key_alt, blockSize);
		else 
			ivParam = new byte[blockSize];
		return ivParam;
	}		
	
	protected byte[] createInitialVector(byte[] key, int blockSize) {
		byte[] ivParam = new byte[blockSize];
		// The key must be at least blockSize bytes long; a shorter key makes arraycopy throw,
		// which the calling encrypt or decrypt wraps in a TechnicalException.
		System.arraycopy(key, 0, ivParam, 0, ivParam.length);
		return ivParam;
	}		

	/**
	 * Counterpart of encrypt(Key, byte[]); it uses the same IV derivation, so the pair
	 * round-trips.
	 */
	public byte[] decrypt(Key key, byte[] data) {		
		try {
			Cipher cipher = getCipher(SYMMETRIC_CIPHER_ALGORITHM);
			
			byte[] ivParam = createInitialVector(key, cipher.getBlockSize());
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivParam));
			
			return cipher.doFinal(data);
		}
		catch (Exception e) {
			throw new TechnicalException(e);
		}
	}
	
	public byte[] digest(byte[] data) {		
		try {
			// Unlike the cipher and MAC lookups, the digest is requested without the configured
			// provider.
			MessageDigest messageDigest = getMessageDigest();
			messageDigest.update(data);
			return messageDigest.digest();
		}
		catch (Exception e) {
			throw new TechnicalException(e);
		}
	}
	
	public byte[] generateHmac(byte[] key, byte[] data) {
		try {
			// Both the key spec and the Mac instance take their algorithm from
			// MAC_GENERATOR_ALGORITHM.
			SecretKeySpec rfcKeySpec = new SecretKeySpec(key, cryptoProperties.getProperty(MAC_GENERATOR_ALGORITHM));
		
			Mac macEngine = getMacEngine();
			
			// The buffer is sized from the engine, and doFinal writes the whole MAC into it
			// starting at offset 0.
			byte[] macValue = new byte[macEngine.getMacLength()];	
			
			macEngine.init(rfcKeySpec);
			macEngine.update(data, 0, data.length);
			macEngine.doFinal(macValue, 0);	
		
			return macValue;
			}
		catch( final Exception e ) { 
			throw new TechnicalException(e);
		}
	}

	public void init(MClientApplication application) {
		try {
			// Resolves the resource name to a raw resource ID; a missing resource or unreadable
			// stream ends in a TechnicalException and leaves the service unconfigured.
			int cryptoPropsID = application.getConstantResolver().getRawResourceValue(CONFIG_FILE_NAME);
			InputStream propsStream = application.getResources().openRawResource(cryptoPropsID);
			cryptoProperties = new Properties();
			cryptoProperties.load(propsStream);
			// The provider name is passed as read to the Cipher, Mac and KeyGenerator lookups.
			cryptoProvider = cryptoProperties.getProperty(CRYPTO_PROVIDER);
			// Until this line succeeds, getSecureRandom returns null.
			secureRandom = SecureRandom.getInstance(cryptoProperties.getProperty(RANDOM_GENERATOR_ALGORITHM));
		}
		catch(Exception e) {
			
			throw new TechnicalException(e);
		}		
	}	
	
	/**
	 * Returns the SecureRandom created in init, typed as plain Random.
	 */
	public Random getSecureRandom() {
		return secureRandom;
	}
	
	public byte[] generateKey() {
		try {
			// Key length comes from KEY_SIZE; a missing or non-numeric value makes parseInt throw,
			// and that failure is wrapped like any other. The raw encoded key bytes returned suit
			// encrypt(byte[], byte[]).
			KeyGenerator generator = KeyGenerator.getInstance(cryptoProperties.getProperty(CRYPTO_ALGORITHM), cryptoProvider);
			generator.init(Integer.parseInt(cryptoProperties.getProperty(KEY_SIZE)));
			return generator.generateKey().getEncoded();
		}
		catch (Exception e) {
			throw new TechnicalException(e);
		}
	}

	public byte[] decryptRSA(RSAPrivateKey key, byte[] data) {
		try {
			Cipher cipher = getCipher(PKI_CIPHER_ALGORITHM);
			cipher.init(Cipher.DECRYPT_MODE, key);
			
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			
			// Integer division means only whole blocks are decrypted. For example, 300 bytes give
			// 2 blocks (256 bytes), and the last 44 bytes are not read.
			int blocks = data.length / RSA_BLOCK_SIZE;
		
			int offset = 0;
			for(int i = 0; i < blocks; i++) {
				byte[] nextBlock = getNextBlock(data, offset);
				// Each block is decrypted on its own with doFinal, and the plaintexts are
				// concatenated in order.
				stream.write(cipher.doFinal(nextBlock) );
				offset += RSA_BLOCK_SIZE;
			}
			
			return stream.toByteArray();
		}
		catch (Exception e) {
			throw new TechnicalException(e);
		}
	}		
	
	public byte[] encryptRSA(RSAPublicKey publicKey, byte[] plaintData) {
		try {
			Cipher cipher = getCipher(PKI_CIPHER_ALGORITHM);
			cipher.init(Cipher.ENCRYPT_MODE, publicKey);
			
			// The plaintext is consumed in chunks of at most 115 bytes, and each chunk is
			// encrypted separately into its own block.
			byte[] dataBlock = new byte[115];
			ByteArrayInputStream inputStream = new ByteArrayInputStream(plaintData);
			ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
			
			int buffLength = 0;
			
			// ByteArrayInputStream fills the buffer on every read except the last, so only the
			// final chunk is short. For example, 250 bytes give chunks of 115, 115 and 20,
			// producing three ciphertext blocks.
			while( (buffLength = inputStream.read(dataBlock)) != -1) {
				// Trims a short read to its real length so that stale bytes from an earlier chunk
				// are not encrypted; a full read reuses the same array.
				dataBlock = copyBytes(dataBlock, buffLength);
				outputStream.write(cipher.doFinal(dataBlock));
			}
			
			return outputStream.toByteArray();
		}
		catch (Exception e) {
			throw new TechnicalException(e);
		}
	}	
	
	/**
	 * Copies one RSA block of the cipher text, starting at the given offset
	 */
	private byte[] getNextBlock(byte[] cipherText, int offset) {
		byte[] block = new byte[RSA_BLOCK_SIZE];
		// Throws if fewer than RSA_BLOCK_SIZE bytes remain after offset; decryptRSA's whole-block
		// count keeps every offset in range.
		System.arraycopy(cipherText, offset, block, 0, RSA_BLOCK_SIZE);
		return block;
	}
	
	/**
	 * Returns the first 'size' bytes of the data, or the data itself when it already has that length
	 */
	private byte[] copyBytes(byte[] data, int size) {
		byte[] buff;
	
		// A size above data.length makes arraycopy throw; encryptRSA never passes one, because a
		// read cannot return more than the buffer holds.
		if(size == data.length)
			buff = data;
		else {
			buff = new byte[size];
			System.arraycopy(data, 0, buff, 0, buff.length);
		}
		
		return buff;
	}
	
	protected Cipher getCipher(String cipherType) throws Exception {
		// Looks up, from the configured provider, the transformation named by the property whose
		// key is cipherType.
		Cipher cipher =  Cipher.getInstance(cryptoProperties.getProperty(cipherType), cryptoProvider);
		return cipher;
	}
	
	protected Mac getMacEngine() throws Exception {
		Mac macEngine = Mac.getInstance(cryptoProperties.getProperty(MAC_GENERATOR_ALGORITHM),cryptoProvider);
		return macEngine;
	}
	
	protected MessageDigest getMessageDigest() throws Exception {
		MessageDigest messageDigest = MessageDigest.getInstance(cryptoProperties.getProperty(HASHING_ALGORITHM));
		return messageDigest;
	}
}
