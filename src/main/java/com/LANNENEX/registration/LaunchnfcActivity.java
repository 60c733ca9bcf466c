/*
 * Entry screen for card registration. On launch it gets the payment SDK singleton and stores a
 * fixed set of sample cards in the application object. Each button tap checks NFC. If the SDK is
 * not yet initialized, a two-step chain runs: registerUser, then registerDevice from that step's
 * success callback, and only the second success opens CardRegistrationActivity. If the SDK is
 * already initialized, that screen opens directly. Both steps share the progressDialog field: each
 * creates a new dialog in onStarted and dismisses it on success or error.
 */
package com.LANNENEX.registration;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.Talrolio.BaseActivity2;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.SchemeType;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.register.Registration;
import com.evdelia.hceservice.requestobjects.RegisterRequestParam;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.R;

import java.sql.Time;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LaunchnfcActivity extends BaseActivity2 {

	Map<String, String> authenticationMap = new HashMap<>();
	Button button;
	EvdeliaSdk sdk;
	String androidId;
	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launchnfc);
		button = findViewById(R.id.click);



		try {
			// If getInstance throws, sdk stays null. checkNfcAndProceed reads it on every tap
			// outside the NFC-off branch, so that path needs this call to have succeeded.
			sdk = EvdeliaSdk.getInstance((Application) getApplicationContext());

		} catch (SdkException e) {
			e.getMessage();
		}

		// Runs before any click, so the application-level card lists are filled before
		// CardRegistrationActivity can be opened.
		loadSampleCards();


		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// enter/exit hooks around the click handling
				h.f.a.a.a.g(v);
				try {
					checkNfcAndProceed();
				} finally {
					h.f.a.a.a.h();
				}


			}
		});

	}

	/*
	 * Method to verify NFC State and, call for NFC Registration
	 * @return void
	 * */
	private void checkNfcAndProceed() {
		// Three cases follow: NFC present and on, present but off, or no adapter at all
		// (getDefaultAdapter returns null on a device without NFC).
		NfcManager nfcManager = (NfcManager)getApplicationContext().getSystemService(Context.NFC_SERVICE);
		NfcAdapter adapter = nfcManager.getDefaultAdapter();
		// NFC on: register first if the SDK is not initialized, otherwise go straight to card
		// registration.
		if (adapter != null && adapter.isEnabled()) {
			if (!sdk.isSdkInitialized()){
				registerUser();
			}else {
				Intent in = new Intent(this, CardRegistrationActivity.class);
				startActivity(in);
			}

		} else if (adapter != null && !adapter.isEnabled()) {
			// NFC off: nothing is registered. The user is sent to the system NFC settings screen
			// and must tap again after returning.
			Toast.makeText(this, "Please enable NFC in setting", Toast.LENGTH_SHORT).show();
			startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
		} else {
			// With no NFC adapter, the code follows the same register-or-open path as the enabled
			// case.
			if (!sdk.isSdkInitialized())
				registerUser();
			else {
				Intent in = new Intent(this, CardRegistrationActivity.class);
				startActivity(in);
			}
		}
	}

	private void loadSampleCards(){
		/*
		 * List1 of Cards for nfc registration
		 * */
		List<CardDetails> cardList = new ArrayList<>();

		// The six-argument constructor does not store the label, and enabled starts false until
		// the setters below run.
		CardDetails card1 = new CardDetails("4501720001455004","MAY","03","2030", "Alice","VISA");
		CardDetails card2 = new CardDetails("4501720001456002","MAY","03","2030", "Bob","VISA");
		CardDetails card3 = new CardDetails("4501720001457000","MAY","03","2030", "Carol","VISA");
		CardDetails card4 = new CardDetails("4501720001465011","MAY","04","2030", "Dave","VISA");
		CardDetails card5 = new CardDetails("5524181000859003","MAY","06","2033", "DaveMSC","MasterCard");
		CardDetails card6 = new CardDetails("5186860060111004","MAY","06","2033", "DaveMSC","MasterCard");
		CardDetails card7 = new CardDetails("5241932476795002","MAY","11","2031", "DaveMSC","MasterCard");


		CardDetails card8 = new CardDetails("4135310598000191","MAY","08","2023","Dave","VISA");
		CardDetails card9 = new CardDetails("4135310598000209","MAY","08","2023","Dave","VISA");
		CardDetails card10 = new CardDetails("4181570598000664","MAY","08","2023","Dave","VISA");
		CardDetails card13 = new CardDetails("4181570598000672","MAY","08","2023","Dave","VISA");
		CardDetails card14 = new CardDetails("5293740598000046","MAY","08","2025","DaveMSC","MasterCard");
		CardDetails card17 = new CardDetails("5293740598000053","MAY","08","2025","DaveMSC","MasterCard");
		CardDetails card18 = new CardDetails("5166400598000801","MAY","08","2025","DaveMSC","MasterCard");
		CardDetails card19 = new CardDetails("5166400598000819","MAY","08","2025","DaveMSC","MasterCard");


		// Because isCredit reads this flag, these seven cards report as credit.
		card1.setEnabled(true);card2.setEnabled(true);card3.setEnabled(true);card4.setEnabled(true);
		card5.setEnabled(true);card6.setEnabled(true);card7.setEnabled(true);


		// Setting false matches the default, but it states outright that these eight report false
		// from isCredit.
		card8.setEnabled(false);card9.setEnabled(false);card10.setEnabled(false);card13.setEnabled(false);
		card14.setEnabled(false);card17.setEnabled(false);card18.setEnabled(false);card19.setEnabled(false);


		// Cards created with enabled set to false are collected here and stored as the pending
		// registrations.
		List<CardDetails> pendingRegistration = new ArrayList<>();

		pendingRegistration.add(card8);
		pendingRegistration.add(card9);
		pendingRegistration.add(card10);
		pendingRegistration.add(card13);
		pendingRegistration.add(card14);
		pendingRegistration.add(card17);
		pendingRegistration.add(card18);
		pendingRegistration.add(card19);

		cardList.add(card1);
		cardList.add(card2);
		cardList.add(card3);
		cardList.add(card4);
		cardList.add(card5);
		cardList.add(card6);
		cardList.add(card7);

		cardList.toString();

		((ApplicationiMobile)getApplicationContext()).setPendingRegistrations(pendingRegistration);
		((ApplicationiMobile)getApplicationContext()).setNfcRegistrationQueue(cardList);

		// This append runs after the two setters above, so the list later given to
		// setRegistrationList holds all 15 cards: the 7 queued ones first, then the 8 pending.
		cardList.addAll(pendingRegistration);

		for (CardDetails card : cardList) {

			card.getCardNumber();

		}

		((ApplicationiMobile)getApplicationContext()).setRegistrationList(cardList);
		/*
		 * Hard-coded card details are added above
		 * */

	}

	/**
	 * First step of the chain. The listener shows a blocking spinner while the call runs, and on
	 * success dismisses it and starts registerDevice.
	 */
	private void registerUser() {
		Registration registration = Registration.getInstance();
		ResponseListener listener = new ResponseListener() {
			@Override
			public void onStarted() {
				// The dialog cannot be cancelled, so only onError or onSuccess closes it.
				progressDialog = new ProgressDialog((LaunchnfcActivity.this));
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage("Please wait...");
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.show();
			}

			@Override
			public void onError(SdkError sdkError) {
				// The guard is needed because the dialog only exists once onStarted has run.
				if (progressDialog!=null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				Toast.makeText(LaunchnfcActivity.this,String.valueOf(sdkError.getMessage())
						,Toast.LENGTH_SHORT).show();
				sdkError.toString();

			}

			@Override
			public void onSuccess() {
				if (progressDialog!=null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}

				// Device registration only follows a successful user registration.
				registerDevice();

			}
		};
		try {
			// A null ID skips the SDK call entirely. None of the listener callbacks then run, so
			// no dialog or message appears.
			androidId = Settings.Secure.getString(getApplicationContext().getContentResolver(),
					Settings.Secure.ANDROID_ID);
			if (androidId != null) {
				registration.registerUser("1122334455", androidId,"",listener);
			}
		} catch (SdkException e) {
			// Failures thrown during the call show their error code in a toast; failures reported
			// later go through the listener's onError.
			Toast.makeText(LaunchnfcActivity.this, e.getErrorCode()+" RegisterUser",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	private void registerDevice() {
		/*
		 * Register the device after user validation
		 * */
		Registration registration = Registration.getInstance();
		// The request carries the app and user ids, a PIN, the device model as its name, and
		// SchemeType.ALL as the scheme type.
		RegisterRequestParam requestParam = new RegisterRequestParam();
		requestParam.setPaymentAppId("1122334455");
		requestParam.setUserId("1122334455");
		requestParam.setMobilePin("1234");
		requestParam.setDeviceName(Build.MODEL);
		requestParam.setSchemeType(SchemeType.ALL);
		ResponseListener listener = new ResponseListener() {
			@Override
			public void onStarted() {
				int hours = new Time(System.currentTimeMillis()).getHours();
				int min = new Time(System.currentTimeMillis()).getMinutes();
				int sec = new Time(System.currentTimeMillis()).getSeconds();
				String timeStamp = String.valueOf(hours)+":"+String.valueOf(min)+":"+String.valueOf(sec);
				progressDialog = new ProgressDialog((LaunchnfcActivity.this));
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setMessage("Please wait...");
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				progressDialog.show();
			}

			@Override
			public void onError(SdkError sdkError) {
				if (progressDialog!=null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				// On failure the user stays on this screen, and a later tap starts again from
				// checkNfcAndProceed.
				Toast.makeText(LaunchnfcActivity.this,sdkError.getErrorCode()+" RegisterUserDevice",
						Toast.LENGTH_SHORT).show();
				String response = "RegisterUserDeviceFailure: "+sdkError.getMessage()+":::"
						+sdkError.getErrorCode();
				int hours = new Time(System.currentTimeMillis()).getHours();
				int min = new Time(System.currentTimeMillis()).getMinutes();
				int sec = new Time(System.currentTimeMillis()).getSeconds();
				String timeStamp = String.valueOf(hours)+":"+String.valueOf(min)+":"+String.valueOf(sec);

			}

			@Override
			public void onSuccess() {
				if (progressDialog!=null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				int hours = new Time(System.currentTimeMillis()).getHours();
				int min = new Time(System.currentTimeMillis()).getMinutes();
				int sec = new Time(System.currentTimeMillis()).getSeconds();
				String timeStamp = String.valueOf(hours)+":"+String.valueOf(min)+":"+String.valueOf(sec);
				// This success path, or an already initialized SDK, is the only way this screen
				// opens CardRegistrationActivity.
				Intent intent = new Intent(LaunchnfcActivity.this, CardRegistrationActivity.class);
				startActivity(intent);
			}
		};
		try {
			registration.registerDevice(requestParam,listener);
		} catch (SdkException e) {
			Toast.makeText(LaunchnfcActivity.this, e.getErrorCode()+"RegisterUserDevice",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}
	
	
}
