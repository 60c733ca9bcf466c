/*
 * Turns request objects into signed CommsPackets and response packets back into objects, leaving
 * signing, verification, encryption and tracking of the session id and key to the current session.
 * initialize must run before encode or decode: it loads the user type, versions and device class,
 * and decides whether PKI is on, with a per-service UsePKI parameter taking precedence over the
 * global resource. It then selects either the plain HMAC session or a PKISessionWrapper around
 * that same session, so both share one id and auth key. Message ids come from a MessageSequence
 * row stored in SQLite.
 */
package com.velviria.mclient.comms;

import android.content.res.Resources;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.comms.sync.PiggybackInfo;
import com.velviria.mclient.comms.sync.PiggybackItemAck;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.util.AppConstantsResolver;
import com.velviria.mclient.util.Util;

import java.util.Map;

public class DefaultEncodeDecodeStrategy implements EncodeDecodeStrategy{
	private static final String PKI_CONFIG = "UsePKI";	
	private static final String USER_TYPE = "USER_TYPE";	
	private boolean usePKI = false;
	private String deviceSoftwareClass;
	/**
	 * The plain session is also the one the PKI wrapper wraps, so switching modes keeps the same
	 * id and auth key; serverSession uses it until initialize chooses.
	 */
	private HttpSession macOnlySession = new HttpSession();
	private HttpSession serverSession = macOnlySession;
	/**
	 * Created on first PKI use and reused by later initialize calls, so its session key survives
	 * moving between services.
	 */
	private PKISessionWrapper sessionWrapper;
	private String appVersion;
	private String platformVersion;
	private short userType;
	
	public DefaultEncodeDecodeStrategy() {		
	}
	
	public BindObject decode(byte[] response,String[] responseObjectGraph) {
		// The outer packet is decoded with every class that can appear inside the envelope,
		// independent of what the caller expects in the body.
		CommsPacket packet = (CommsPacket) new TyLVCodec().decode(response,new String[]{CommsPacket.class.getName(),KeyContainer.class.getName(),PiggybackInfo.class.getName(),NullObject.class.getName(),PiggybackItemAck.class.getName()});
		// This runs before the ack check; in PKI mode it also replaces the body with its decrypted
		// form, which the body decode below depends on.
		serverSession.authenticate(packet);
		
		long ack = packet.message.header.ack;
		if(ack != Constants.ACK_SUCCESS){
			throw new TechnicalException(packet.message.header.message,ack);
		}
		// The body is its own encoded blob and is decoded with the caller's class list.
		return (BindObject) new TyLVCodec().decode(packet.message.body,responseObjectGraph);
	}

	public byte[] encode(BindObject request) {
		CommsPacket packet = new CommsPacket();
		packet.message = new CommsPacket.Message();
		bindHeader(packet);
		// The body is encoded before signing so the PKI wrapper can encrypt it first, and the HMAC
		// then covers the bytes actually sent.
		packet.message.body = TyLVCodec.encode(request);
		packet.message.piggybackInfo = new PiggybackInfo();
		serverSession.sign(packet);
		return TyLVCodec.encode(packet);
	}
	
	private void bindHeader(CommsPacket packet) {
		CommsPacket.Header header = new CommsPacket.Header();
		header.ack = Constants.ACK_SUCCESS;		
		header.deviceSoftwareClass = deviceSoftwareClass;
		header.userID = Util.userID;
		// This is an empty string until a response supplies an id, because getID returns ""
		// instead of null.
		header.encodedHttpSessionID = (String) serverSession.getID();
		header.message = null;
		// Each encode advances and stores the sequence, so a message id is used up even if the
		// send later fails.
		header.messageID = getMessageID();
		header.RFU = null;
		header.serviceURI = null;
		
		header.sessionAuthKey = null;
		header.userType = userType;
		
		// For example, platform version 3 and app version 1.2 give "3-1.2".
		header.walletVersion = platformVersion+"-"+appVersion;//Object Version
		header.wscCryptoID = usePKI? 31:0;
		packet.message.header = header;		
	}

	private String getMessageID(){		
		// On first use a random starting value is created and inserted; after that the row is
		// read, incremented and written back with deleteAllAndInsert, so the table keeps one
		// current row. For example, a stored 41 returns "42" and stores 42.
		MessageSequence messageSequence = (MessageSequence)AndroidSQLiteHelper.getInstance()
											.selectSingle(MessageSequence.class);
		if(messageSequence == null){
			messageSequence = new MessageSequence();
			messageSequence.init();	
			AndroidSQLiteHelper.getInstance().insert(messageSequence);
		}
		
		String messageID =  messageSequence.nextSequence();
		AndroidSQLiteHelper.getInstance().deleteAllAndInsert(messageSequence);
		return messageID;
	}

	public Session getSession() {
		return serverSession;
	}
	
	public void invalidateSession(){
		// serverSession may be either the wrapper or the plain session, so all three are cleared;
		// this drops the PKI session key as well as the shared id and auth key, whichever session
		// is current.
		serverSession.invalidate();
		if (sessionWrapper != null){
			sessionWrapper.invalidate();
		}
		macOnlySession.invalidate();
	}
	
	public void initialize(MClientApplication context,Map<String,String> commsConfig) {
		AppConstantsResolver resolver = context.getConstantResolver();
		String servicePkiParam = (String) commsConfig.get(PKI_CONFIG);
		// without a per-service setting the global configuration applies
		Boolean	servicePkiRequest = servicePkiParam != null ? Boolean.valueOf(servicePkiParam) : null;
		// The resolver returns resource ids rather than values, and each id is then read through
		// the context's resources or strings.
		int globalPkiRequest = (Integer) resolver.getBooleanValue(PKI_CONFIG);
		int platformVersionRes = (Integer) resolver.getIntValue(Constants.PLATFORM_VERSION);
		int userTypeRes = (Integer)resolver.getIntValue(USER_TYPE);
		userType = (short)context.getResources().getInteger(userTypeRes);
		appVersion = context.getString((Integer) resolver.getStringValue(Constants.APP_VERSION));
		platformVersion = String.valueOf(context.getResources().getInteger(platformVersionRes));
		deviceSoftwareClass = context.getDeviceClass();
		// For example, UsePKI="false" in the service parameters turns PKI off even when the global
		// resource turns it on; any text other than "true" (case ignored) reads as false.
		if (servicePkiRequest != null) {
			usePKI = servicePkiRequest;			
		} else {
			usePKI = context.getResources().getBoolean(globalPkiRequest);
		}		
		// initialize is called per service, so consecutive services can move between the plain and
		// PKI sessions while keeping the same underlying session state.
		serverSession = (usePKI)? initPkiWrapper(context) : macOnlySession; 
	}

    private HttpSession initPkiWrapper(MClientApplication context){
		// The RSA exponent and modulus are read from the raw resources "exp" and "mod" only when
		// the wrapper is first built.
		if(sessionWrapper == null){
			AppConstantsResolver resolver = context.getConstantResolver();
			Resources res = context.getResources();
			int expResID = (Integer)resolver.getRawResourceValue("exp");
			int modResID = (Integer)resolver.getRawResourceValue("mod");
			sessionWrapper = new PKISessionWrapper(macOnlySession,res.openRawResource(expResID),res.openRawResource(modResID));
		}
    	return sessionWrapper;
	}

	public boolean isSessionActive() {
		// Active means the server has supplied both a session id and an auth key.
		return serverSession.isActive();
	}
}
