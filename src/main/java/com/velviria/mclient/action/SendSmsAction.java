/*
 * Sends a text message through SmsManager from the progress action's background step. Before
 * sending, it registers a broadcast receiver on the execution context for the sent-status intent.
 * The receiver shows a toast on success or stores a TechnicalException on the action for the
 * failure codes it knows. The number and text come either from the constructor or from the
 * SMS_NUMBER and SMS_TEXT action parameters.
 */
package com.velviria.mclient.action;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.util.AppConstantsResolver;

/**
 * Action deals with the internal SMS Manager android api directly. 
 * It requires the extension of privileges that enable sending an SMS.
 */
public class SendSmsAction extends ProgressBarAction{
	
	/**
	 * Keys read from actionParams in initFromActionParams.
	 */
	private static final String SMS_TEXT = "SMS_TEXT";
	private static final String SMS_NUMBER = "SMS_NUMBER";
	private String phoneNo;
    private String textMessage;
    /**
     * These names go through the constants resolver to string resource IDs, and the resolved text
     * is shown to the user.
     */
    private static final String SMS_SEND_SUCCESS = "sms_send_success";
    private static final String SMS_ERROR_GENERIC_FAILURE = "sms_error_generic_failure";
    private static final String SMS_ERROR_RADIO_OFF = "sms_error_radio_off";
    private static final String SMS_ERROR_NULL_PDU = "sms_error_null_pdu";
    private static final String SMS_ERROR_NO_SERVICE = "sms_error_no_service";
    
    
	/**
	 * Leaves both fields null until initFromActionParams fills them from the action parameters.
	 */
	public SendSmsAction(){
		
	}
	
	public SendSmsAction(String progressMessage,String phoneNo, String textMessage) {
		super(progressMessage);
		this.phoneNo = phoneNo;
		this.textMessage = textMessage;
		
	}
	public void doProgressExecute() {
		PendingIntent sentPI = registerSendPendingIntent();
		SmsManager smsManager = SmsManager.getDefault();
		// A null service centre address uses the default one, and a null delivery intent means no
		// delivery report is requested; only the sent intent reports back.
		smsManager.sendTextMessage(phoneNo, null, textMessage, sentPI, null);
		
	}
	
	/**
	 * The localized success text serves both as the broadcast action of the pending intent and as
	 * the receiver's filter, so the receiver matches only that intent. The locals are final so the
	 * anonymous receiver can capture them.
	 */
	private PendingIntent registerSendPendingIntent(){
		//get connstants resolver
		final AppConstantsResolver constantsResolver = ((MClientActivity)getExecutionContext()).getMClientApplication().getConstantResolver();
		//get the sms success message
		final String successMessage = getExecutionContext().getString(
				constantsResolver.getStringValue(SMS_SEND_SUCCESS));
		//create the new send pending intent
		PendingIntent sentPI = PendingIntent.getBroadcast(getExecutionContext(), 0,
                new Intent(successMessage), 0);
		//register the broadcast receiver for setting exception and error message
		 getExecutionContext().registerReceiver(new BroadcastReceiver(){
	            @Override
	            public void onReceive(Context arg0, Intent arg1) {
	                // The result code is the one set when the sent intent is broadcast; codes not
	                // listed here are ignored.
	                switch (getResultCode())
	                {
	                    case Activity.RESULT_OK:
	                        Toast.makeText(arg0, successMessage,
	                                Toast.LENGTH_SHORT).show();
	                        break;
	                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
	                    	// Each failure case stores a TechnicalException whose message is the
	                    	// resolved resource text, which handleException can later show.
	                    	setExecutionException(new TechnicalException(arg0.getString(constantsResolver.getStringValue(SMS_ERROR_GENERIC_FAILURE))));
	                        break;
	                    case SmsManager.RESULT_ERROR_RADIO_OFF:
	                    	setExecutionException(new TechnicalException(arg0.getString(constantsResolver.getStringValue(SMS_ERROR_RADIO_OFF))));
	                        break;
	                    case SmsManager.RESULT_ERROR_NULL_PDU:
	                    	setExecutionException(new TechnicalException(arg0.getString(constantsResolver.getStringValue(SMS_ERROR_NULL_PDU))));
	                        break;
	                    case SmsManager.RESULT_ERROR_NO_SERVICE:
	                    	setExecutionException(new TechnicalException(arg0.getString(constantsResolver.getStringValue(SMS_ERROR_NO_SERVICE))));
	                        break;
	                }
	               
	            }
	        }, new IntentFilter(successMessage));
	
		return sentPI;
	}
	
	
	@Override
	protected void initFromActionParams() {
		// The superclass reads the "Label" parameter into the progress message before the SMS
		// fields are set.
		super.initFromActionParams();
		this.phoneNo = (String) actionParams.get(SMS_NUMBER);
		this.textMessage = (String) actionParams.get(SMS_TEXT);
	}
	
}
