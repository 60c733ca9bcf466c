/*
 * Sends a single text message to a given number through the platform's default SmsManager, with no
 * sent or delivery callbacks.
 */
package com.velviria.projects.icici.action;

import android.telephony.SmsManager;

public class ICICISendSms {
	
	
	
	private static final String SMS_NUMBER = "SMS_NUMBER";
	private static final String SMS_TEXT = "SMS_TEXT";
	private static final String SMS_SEND_SUCCESS = "sms_send_success";
	private static final String SMS_ERROR_NO_SERVICE = "sms_error_no_service";
	private static final String SMS_ERROR_RADIO_OFF = "sms_error_radio_off";
	private static final String SMS_ERROR_NULL_PDU = "sms_error_null_pdu";
	private static final String SMS_ERROR_GENERIC_FAILURE = "sms_error_generic_failure";
	
	private short destinationPort;
	private String phoneNo;
	private String message;
	
	/**
	 * Stores the destination and text; nothing is sent until sendSms is called.
	 */
	public ICICISendSms(String phoneNo, String message) {
		this.phoneNo = phoneNo;
		this.message = message;
	}
	
	public void sendSms() {
		SmsManager smsManager = SmsManager.getDefault();
		// A null service centre selects the default one. Null pending intents mean the caller is
		// not told whether sending or delivery succeeded.
		smsManager.sendTextMessage(phoneNo, null, message, null, null);
	}
}
