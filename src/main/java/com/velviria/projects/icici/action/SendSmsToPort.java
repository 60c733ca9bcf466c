/*
 * Sends a binary data SMS to a given number and port through the platform's default SmsManager.
 */
package com.velviria.projects.icici.action;

import android.telephony.SmsManager;
import android.util.Log;

public class SendSmsToPort {


	private static final String SMS_NUMBER = "SMS_NUMBER";
	private static final String SMS_TEXT ="SMS_TEXT";
	private static final String SMS_SEND_SUCCESS = "sms_send_success"; 
	private static final String SMS_ERROR_GENERIC_FAILURE = "sms_error_generic_failure";
	private static final String SMS_ERROR_RADIO_OFF ="sms_error_radio_off";
	private static final String SMS_ERROR_NO_SERVICE="sms_error_no_service";
	private static final String SMS_ERROR_NULL_PDU = "sms_error_null_pdu"; 
	private String phoneNo;
	private byte[] message;
	private short destinationPort;


	/**
	 * Leaves the number and message null and the port 0, so sendSms needs the four-argument
	 * constructor.
	 */
	public SendSmsToPort(){

	}

	/**
	 * progressMessage is not stored.
	 */
	public SendSmsToPort(String progressMessage, String phoneNo, byte[] message, short destinationPort){

		this.phoneNo=phoneNo;
		this.message=message;
		this.destinationPort = destinationPort;
	}

	public void sendSms() {

		SmsManager sm = SmsManager.getDefault();
		// Null sent and delivery intents mean no status callbacks, so the log below only records
		// the hand-off to SmsManager, not delivery.
		sm.sendDataMessage(phoneNo, null,destinationPort, message,null,null);
		Log.i("ICICI", "SMS Sent successfully to " + phoneNo + ":"+destinationPort);
	}
}
