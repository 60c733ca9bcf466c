/*
 * Turns a TyLV-encoded request into a list of text fragments meant to be sent as SMS messages.
 * constructSMSPacket encodes the request and, unless "bypassSecurity" is present, RSA-encrypts it
 * with a public key read from two raw resources. It then remaps the service id, prefixes a 14-byte
 * header and splits the Base64 text into numbered fragments. The header carries a correlation id,
 * and FragmentRequest reads that same byte back so every fragment of one request shares it.
 */
package com.velviria.projects.icici.action;

import android.content.res.Resources;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.icici.util.ICICIBankUtil;
import com.velviria.mclient.ow.bindobjects.WalletInfo;
import com.velviria.mclient.util.AppConstantsResolver;

import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IdentificationUtil {
	private static int REQUEST_HEADER_SIZE = 14;
	private static int REQUEST_HEADER_VERSION_ID_INDEX = 4;
	private static int REQUEST_HEADER_APP_ID_INDEX = 8;
	private static int REQUEST_HEADER_DSC_SCREEN_CLASS_INDEX = 9;
	private static String DSC_CONSTANT = "44";
	private static int REQUEST_HEADER_SERVICE_ID_INDEX = 5;
	private static int REQUEST_HEADER_SEQUENCE_ID_INDEX = 6;
	private static int REQUEST_HEADER_ACK_ERROR_INDEX = 7;   
	private static int REQUEST_HEADER_CORRELATION_ID_INDEX = 11;
	private static String BYPASS_SECURITY = "bypassSecurity";
	private static String SERVICE_ID = "Service Id";
	private static String SEQUENCE_NUMBER_KEY = "SequenceNo";
	private static int TX_SERVICE_ID_LOWER_BOUND = 101;
	private static int NON_TX_SERVICE_LOWER_LIMIT = 1000;
	private static int SMS_SERVICE_ID_TX_INCREMENT = 24;
	private static int NON_TX_SERVICE_DECREMENT_LIMIT = 970;
	private static int SMS_SERVICE_ID_ENABLING_INCREMENT = 69;

	/**
	 * Requires numeric "Service Id" and "SequenceNo" parameters; if either is missing or
	 * non-numeric, NumberFormatException is thrown.
	 */
	public static List<String> constructSMSPacket(MClientApplication application, Map<String, String> actionParams, LogPhoneNumberRequest logPhoneNumberRequest){
		actionParams.containsKey("UseRSA");
				
		boolean bypassSecurity = actionParams.containsKey(BYPASS_SECURITY);
		int smsServiceID = Integer.parseInt(actionParams.get(SERVICE_ID));
		int sequenceNo = Integer.parseInt(actionParams.get(SEQUENCE_NUMBER_KEY));
		System.out.println(logPhoneNumberRequest +" log phone request");
		byte[] encodedRequest = TyLVCodec.encode(logPhoneNumberRequest);
		System.out.println(encodedRequest +" endoce request");
		if (!bypassSecurity) {
			System.out.println("In Encryption");
			encodedRequest = encryptByRSA(encodedRequest , application);
		}
		
		// Service ids are remapped: 150 becomes 126 and 1005 becomes 35. Anything else, such as 20
		// or exactly 1000, gets 69 added, giving 89 or 1069.
		if (smsServiceID >= TX_SERVICE_ID_LOWER_BOUND && smsServiceID < NON_TX_SERVICE_LOWER_LIMIT) {
			smsServiceID = smsServiceID - SMS_SERVICE_ID_TX_INCREMENT;
		} else if (smsServiceID > NON_TX_SERVICE_LOWER_LIMIT) {
			smsServiceID = smsServiceID - NON_TX_SERVICE_DECREMENT_LIMIT;
		} else {
			smsServiceID = smsServiceID + SMS_SERVICE_ID_ENABLING_INCREMENT;
		}

		List<String> fragments = FragmentRequest(PrependHeader(sequenceNo, encodedRequest, smsServiceID));
		return fragments;
	}
		
	/**
	 * Reads the modulus and exponent bytes from the raw resources "mod" and "exp", builds an RSA
	 * public key from them and encrypts through CryptoService. Each listed exception prints its
	 * stack trace and makes the method return null.
	 */
	private static byte[] encryptByRSA(byte[] encodedRequest , MClientApplication application){
		Resources resources = null;
		int expResID = -1;
		int modResID = -1;
		AppConstantsResolver resolver = application.getConstantResolver();
		resources = application.getResources();
		expResID = resolver.getRawResourceValue("exp");
		modResID =  resolver.getRawResourceValue("mod");
		try {
			byte[] mod ;
			byte[] exp ;
			mod = new byte[resources.openRawResource(modResID).available()]; 
			exp = new byte[resources.openRawResource(expResID).available()];
			resources.openRawResource(modResID).read(mod);
			resources.openRawResource(expResID).read(exp);
			resources.openRawResource(modResID).close();
			resources.openRawResource(expResID).close();
			// new BigInteger(byte[]) reads big-endian two's complement, so a resource whose first
			// byte has its high bit set yields a negative value.
			RSAPublicKeySpec keySpec = new RSAPublicKeySpec(new BigInteger(mod),new BigInteger(exp));
			KeyFactory keyFactory ;
			keyFactory = KeyFactory.getInstance("RSA");
			RSAPublicKey publicKey = (RSAPublicKey)keyFactory.generatePublic(keySpec);
			return CryptoService.getService().encryptRSA(publicKey, encodedRequest);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	private static byte[] PrependHeader(int messageNo, byte[] request, int smsServiceID) {
		// The header occupies the first 14 bytes; positions not written below stay zero.
		byte[] smsPacket = new byte[REQUEST_HEADER_SIZE + request.length];
		short versionID = 310;
		// The short is stored big-endian in bytes 3 and 4: 310 gives 1 and 54.
		smsPacket[REQUEST_HEADER_VERSION_ID_INDEX-1] = (byte) ((versionID & 0xFF00) >> 8);
		smsPacket[REQUEST_HEADER_VERSION_ID_INDEX] = (byte) (versionID & 0xFF);
		smsPacket[REQUEST_HEADER_APP_ID_INDEX] = 31;
		smsPacket[REQUEST_HEADER_DSC_SCREEN_CLASS_INDEX] = Byte.parseByte(DSC_CONSTANT);
		// The casts keep only the low byte, so a service id of 1069 is stored as 45 and a message
		// number of 300 as 44.
		smsPacket[REQUEST_HEADER_SERVICE_ID_INDEX] = (byte) smsServiceID;
		smsPacket[REQUEST_HEADER_SEQUENCE_ID_INDEX] = (byte) messageNo;
		smsPacket[REQUEST_HEADER_ACK_ERROR_INDEX] = 0;
		smsPacket[REQUEST_HEADER_CORRELATION_ID_INDEX] = getAndUpdateCorrelationID();		
		System.arraycopy(request, 0, smsPacket, REQUEST_HEADER_SIZE, request.length);
		return smsPacket;
	}
	
	private static List<String> FragmentRequest(byte[] request){
		int fragmentLength = 130;
		// Read before Base64 encoding so each fragment can carry the correlation id that the
		// header holds.
		byte currentCorrelationID = request[REQUEST_HEADER_CORRELATION_ID_INDEX];
		String base64Request = ICICIBankUtil.toBase64(request);
		// Leave room for the fragment prefix and trailer
		fragmentLength = fragmentLength - 10;
		
		// Ceiling division: a 250-character string at 120 per fragment needs 2 full fragments plus
		// 1 for the 10-character remainder, so 3.
		int requiredRequestFragments = (base64Request.length() / fragmentLength) + ((base64Request.length() % fragmentLength == 0) ? 0 : 1 );
		
		// Capping the count at 127 keeps the byte fragment index within 0 to 126.
		if (requiredRequestFragments > 127){
			throw new TechnicalException("REQUEST_TOO_LARGE_ERROR");	
		}
			
		String charsLeft = base64Request;
		List<String> fragmentedDataList = new ArrayList<String>(); 
		byte currentFragmentIndex = 0;
		do {
			String currentFragment ;
			if (charsLeft.length() >= fragmentLength)
				currentFragment = charsLeft.substring(0, fragmentLength);
			else
				currentFragment = charsLeft;
			charsLeft = charsLeft.substring(currentFragment.length());
			
			// Each fragment becomes "1--x", then the chunk, then the space-separated correlation
			// id, fragment count and zero-based index. For example, the last of three fragments
			// with correlation id 1 ends in "1 3 2".
			currentFragment = currentFragment + " " +  currentCorrelationID;
			currentFragment = currentFragment + " " +  requiredRequestFragments;
			currentFragment = currentFragment + " " +  currentFragmentIndex;
			currentFragment = "1--x" + currentFragment;
			currentFragmentIndex += 1;
			fragmentedDataList.add(currentFragment);
		} while (charsLeft.length() > 0);
		return fragmentedDataList;
	}
	
	/**
	 * Returns the stored id plus one, wrapping to 0 once it reaches 127. Since getCorrelationID
	 * returns 0, the result here is 1.
	 */
	public static byte getAndUpdateCorrelationID() {
		short correlationID = getCorrelationID();
		if (correlationID >= 127){
			correlationID = 0;
		}
		else
			correlationID += 1;
		updateCorrelationId(correlationID);
		return (byte)correlationID;
	}

	// The correlation id is not stored; only the wallet instance is touched
	private static void updateCorrelationId(short correlationID) {
		WalletInfo.getInstance();
	}

	private static short getCorrelationID() {
		WalletInfo.getInstance();
		return 0;
	}
	
}
