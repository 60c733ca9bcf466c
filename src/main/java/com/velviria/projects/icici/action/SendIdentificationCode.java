/*
 * Registers the device in two steps run under a progress bar, and the order matters because step
 * two reads what step one stores. First, a generated identification code is stored in actionParams
 * and sent by SMS as one or more fragments. Second, that code goes in a request to the server over
 * HTTP. On success, control passes to the configured post-intimation action, but only while
 * "Server Action Name" survives; a null server response removes it.
 */
package com.velviria.projects.icici.action;

import android.util.Log;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ProgressBarAction;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.comms.DefaultEncodeDecodeStrategy;
import com.velviria.mclient.comms.HttpConnection;
import com.velviria.mclient.comms.ServerCommunicator;
import com.velviria.mclient.icici.util.ICICITelephonyManager;
import com.velviria.mclient.ow.action.Util;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendIdentificationCode extends ProgressBarAction {

	private List <String> fragmentedMessage;
	private long randomNumber;
	public static final String NEXT_ACTION_ID = "PostIntimationNextActionID"; 
	private static final String NEXT_SERVER_ACTION_NAME ="PostIntimationServerActionName";
	private static final String NEXT_SERVICE_ID = "PostIntimationServiceID";

	private void sendSmsAction () {

		this.actionParams.put("Label","Sending SMS...");
		LogPhoneNumberRequest logPhoneNumberRequest;
		logPhoneNumberRequest = new LogPhoneNumberRequest ();
		// A secure random long is joined as text with the device IMEI, for example -42 and "3569…"
		// give "-423569…". That text is then turned back into a long by Util.convertToLong.
		randomNumber = new SecureRandom().nextLong();    
		String temp = randomNumber + ICICITelephonyManager.getDeviceIMEI(super.getExecutionContext());
		randomNumber = Util.convertToLong(temp);
		logPhoneNumberRequest.setIdentificationCode(randomNumber);
		Map <String , String> actionParams1 = new HashMap<String, String>();
		// The new HashMap is discarded; actionParams1 aliases this.actionParams, so the puts below
		// change the action's own parameters.
		actionParams1 = this.actionParams;
		this.actionParams.put("IdentificationCode", String.valueOf(randomNumber));
		actionParams1.put("Server Action Name",this.actionParams.get(NEXT_SERVER_ACTION_NAME));
		actionParams1.put("Service Id", "1020");
		// Each fragment goes as a separate SMS to the fixed short code, in list order.
		fragmentedMessage = IdentificationUtil.constructSMSPacket(this.getMClientApplication(),this.actionParams,logPhoneNumberRequest);
		String smsShortCode="55500000";
		for(int i =0;i<fragmentedMessage.size();i++){
			String textTobeSent = fragmentedMessage.get(i);
			ICICISendSms sendSMS = new ICICISendSms(smsShortCode,textTobeSent);
			sendSMS.sendSms();
		}
	}

	private void registerUserAction()
	{
		this.actionParams.put("Label","Registering User...");
		String oneTimeActivationCode =this.actionParams.get("IdentificationCode");

		// The existing comms scheme is saved so it can be restored after this call forces HTTP
		// with RSA.
		String commsScheme = this.actionParams.get("Comms Scheme");
		this.actionParams.put("Comms Scheme", "HTTP");
		this.actionParams.put("UseRSA", "true");
		final DAZeroRequest request = new DAZeroRequest();

		request.walletIdentificationCode = oneTimeActivationCode;	

		request.deviceIdentificationCode = "";
		String deviceCode = ICICITelephonyManager.getDeviceIMEI(this.getExecutionContext()); 
		Log.i("ICICI", "Registration action started...");
		DAZeroReponse response = new DAZeroReponse();
		ServerCommunicator communicator=new ServerCommunicator(getMClientApplication() ); 
		communicator.setCodecProtocol(new DefaultEncodeDecodeStrategy());
		communicator.setConnection(new HttpConnection()); 
		// The response is decoded using the class list from getResponseObjectGraph.
		response = (DAZeroReponse) communicator.communicate(this.actionParams, request, this.getResponseObjectGraph());
		Log.i("ICICI", "Registration action finished...");
		// Restores the earlier scheme, or removes the key if none was set, so later actions see
		// the original setting.
		if(commsScheme != null){
			this.actionParams.put("Comms Scheme", commsScheme);
		} else{
			this.actionParams.remove("Comms Scheme");
		}
		// A successful response stores the activation code and the returned alias for the
		// following action to use.
		if(response != null) {
			this.actionParams.remove("UseRSA");
			this.actionParams.put("OTAC", oneTimeActivationCode);
			this.actionParams.put("USER_ALIAS", response.userAlias);

		} else{
			// Without a server action name the activation step is skipped
			this.actionParams.remove("Server Action Name");
		}
		Log.i("ICICI", "Temp_SendIdentificationcode: onExecutionSuccess()");
	}

	protected String[] getResponseObjectGraph() {

		return new String[] {
				DAZeroReponse.class.getName(),
				NullObject.class.getName()
		};
	}

	@Override
	protected void doProgressExecute() throws Exception {
		// SMS sending must come first, because registerUserAction reads the "IdentificationCode"
		// it stores.
		sendSmsAction();
		registerUserAction();

	}

	@Override
	protected void onExecutionSuccess(){
		this.actionParams.put("Label","Activating User...");
		this.actionParams.put("FORCE" , "true");
		Map<String, String> actionParams = new HashMap<String, String>();
		// The same alias-and-forward pattern as RegisterUserAction, but with the post-intimation
		// keys and FORCE set to "true".
		if(this.actionParams.containsKey("Server Action Name")){
			actionParams = this.actionParams;
			actionParams.put("Server Action Name", this.actionParams.get(NEXT_SERVER_ACTION_NAME));
			actionParams.put("Service Id", this.actionParams.get(NEXT_SERVICE_ID));
			Log.i("ICICI", "WalletActivationAction about to start...");
			int nextActionID = Integer.parseInt(actionParams.get(NEXT_ACTION_ID));
			Action action = this.getMClientApplication().getActionInstance(nextActionID);
			Util.addIntentAndLayoutParams(actionParams);
			action.setActionParams(actionParams);
			action.execute(super.getExecutionContext());
		}
	}
}
