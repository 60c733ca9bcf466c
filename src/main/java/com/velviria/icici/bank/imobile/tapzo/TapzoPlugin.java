/*
 * Connects web-layer Cordova actions to a native service SDK. execute stores appContext, parses
 * the JSON argument into static fields, then either opens the requested service or first fetches a
 * token from the backend for the SDK to validate. The first time a service opens, the user must
 * accept a modal disclaimer, which a server call confirms. A preference flag then records the
 * acceptance. openedFromNli chooses between two parallel paths with their own operation ids,
 * request fields and analytics codes. Async callbacks read the static fields when the response
 * arrives, so they see whatever the latest execute stored.
 */
package com.velviria.icici.bank.imobile.tapzo;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.TextViewEx;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.ralnotec.test.NucleiSDK;

import lib.tracking.click.callback.ClickTracker;
import storage.prefs.AppPrefs;
import storage.prefs.PocPrefs;

import java.util.HashMap;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every field is static and shared across plugin instances and the response callbacks
 * below. The instance fields only hold account values that are copied into accountData.
 */
public class TapzoPlugin extends CordovaPlugin {

	/**
	 * Kept static so the close and submit listeners and onDestroy can reach it. Each
	 * showDisclaimerDialog call replaces it with a new dialog.
	 */
	static Dialog disclaimerDialog;
	static CheckBox termsCheckBox;
	static TextViewEx contentEndView;
	/**
	 * execute sets this to false for "tapzo" and true for "OpenTapzoFromNLI". The submit listener
	 * reads it when tapped, not when the dialog was built, so the latest execute decides which
	 * confirm request runs.
	 */
	public static boolean openedFromNli=false;
	String rawData;
	/**
	 * Starts empty and is only overwritten when an argument carries inputStringsData. An earlier
	 * value therefore stays for later calls. The NLI requests send it only when it is non-empty.
	 */
	public static String inputStrings="";
	String savingsAccount;
	String odAccount;
	String pocketsAccount;
	String creditCardAccount;
	/**
	 * Reused across calls. Each parse overwrites the same six keys before the map is handed to the
	 * application.
	 */
	HashMap<String, String> accountData = new HashMap<String, String>();
    static String userType;
    static String mpinValue ="";
    /**
     * Set at the start of every execute. The request builders and parseArguments use it,
     * parseArguments casting it to ApplicationiMobile, so they need an execute to have run first.
     */
    static Context appContext;

	/**
	 * Builds the dialog's text and image from serviceType. "recharge" gets the smaller start text
	 * and its own image, and hides the mobile number row. Every other type shows the masked
	 * number.
	 */
	public static void showDisclaimerDialog(final String serviceType) {
		disclaimerDialog = new Dialog(IMOBILE.getActivityContext());
		disclaimerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		disclaimerDialog.setContentView(R.layout.disclaimer_tapzo);
		// Back press and outside touch cannot close it, so it closes only through the close icon
		// or an accepted submit.
		disclaimerDialog.setCancelable(false);

		TextView submitView = (TextView) disclaimerDialog.findViewById(R.id.disclaimer_submit);
		termsCheckBox = (CheckBox) disclaimerDialog.findViewById(R.id.tapzo_chckBx);

		TextView contentStartView = (TextView) disclaimerDialog.findViewById(R.id.tapzo_content_start);
        ImageView popup_image = (ImageView)disclaimerDialog.findViewById(R.id.img_tapzo_popup);

        TextView mobileNumberView = (TextView) disclaimerDialog.findViewById(R.id.mobile_number_id);
        TextView termsView = (TextView) disclaimerDialog.findViewById(R.id.terms_of_use_id);
		contentEndView = (TextViewEx) disclaimerDialog.findViewById(R.id.tapzo_content_end);
		if (serviceType.equals("recharge")){
			contentStartView.setTextSize(TypedValue.COMPLEX_UNIT_PX, IMOBILE.getInstance().getResources().getDimension(
					R.dimen.fourteen_px));
			contentStartView
					.setText(IMOBILE.getInstance().getResources()
							.getString(R.string.tapzo_alert_start_recharge_new));
			contentEndView.setContentText(IMOBILE.getInstance().getResources().getString(R.string.tapzo_alert_end_recharge_new), false);
            popup_image.setImageResource(R.drawable.tapzo_recharge_popup);
            mobileNumberView.setVisibility(View.GONE);
		}else{
			contentStartView.setTextSize(TypedValue.COMPLEX_UNIT_PX, IMOBILE.getInstance().getResources().getDimension(
					R.dimen.sixteen_px));
			contentStartView.setText(IMOBILE
					.getInstance().getResources().getString(R.string.tapzo_alert_start_new));
			contentEndView.setContentText(IMOBILE.getInstance().getResources().getString(R.string.tapzo_alert_end_new), true);
            popup_image.setImageResource(R.drawable.tapzo_popup);
            mobileNumberView.setVisibility(View.VISIBLE);
			// Keeps the last two characters and turns each earlier one into X. For example,
			// "12345" gives "XXX45". substring needs at least two characters here.
			if(mobileNumber != null) {
                String lastTwo = mobileNumber.substring(mobileNumber.length() - 2);
                String nuxText = "";
                for (int i = 0; i < mobileNumber.length() - 2; i++)
                    nuxText += "X";
                mobileNumberView.setText("Mobile Number: "+nuxText + lastTwo);
            }
		}

		Spanned span3 = Html.fromHtml("<b><a href='https://www.portal.example/terms-condition/tnc-for-nuclei-by-imobile-app.page'>" + "Terms of Use" + "</a><b/>");
		// Context.getColor exists only from API 23. Older devices use the deprecated
		// Resources.getColor with the same color resource.
		if (Build.VERSION.SDK_INT >= 23) {
			termsView.setLinkTextColor(IMOBILE.getActivityContext().getColor(R.color.tapzo_btn_color));
		} else {
			//noinspection deprecation
			termsView.setLinkTextColor(IMOBILE.getActivityContext().getResources().getColor(R.color.tapzo_btn_color));
		}
		// Without this movement method the link span is drawn but does not respond to taps.
		termsView.setMovementMethod(LinkMovementMethod.getInstance());
		termsView.setText(span3);

		ImageView closeButton = (ImageView) disclaimerDialog.findViewById(R.id.closebtn);
		closeButton.setOnClickListener(new View.OnClickListener() {
                                           public void onClick(View v) {
                                               // The enter call is paired with onClickExit in
                                               // finally, so the tracker is closed even if dismiss
                                               // throws.
                                               ClickTracker.onClickEnter(v);
                                               try {
                                                   if(disclaimerDialog!= null) {
                                                       disclaimerDialog.dismiss();
                                                   }
                                               } finally {
                                                   ClickTracker.onClickExit();
                                               }
                                           }
                                       }
		);
		submitView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ClickTracker.onClickEnter(v);
				try {
					// Unchecked, the dialog stays open and a toast asks for acceptance. Checked,
					// the dialog closes first and then the confirm request for the current path
					// starts.
					if (termsCheckBox.isChecked()) {
						disclaimerDialog.dismiss();
						if (openedFromNli) {
							confirmNliDisclaimer();
						} else {
							confirmDisclaimer();
						}
					} else {
						Toast.makeText(IMOBILE.getActivityContext(), "Please accept Terms of Use.",
								Toast.LENGTH_LONG).show();
					}
				} finally {
					ClickTracker.onClickExit();
				}
			}
		});
		disclaimerDialog.show();
	}

	/**
	 * Posts the toast onto the looper of a newly started HandlerThread rather than the caller's
	 * thread. The response callbacks can therefore call it whatever thread they run on. Each call
	 * starts its own thread.
	 */
	public static void showToast(final String message) {
		HandlerThread handlerThread = new HandlerThread("asyncadapter");
		handlerThread.start();
		Handler handlerMain = new Handler(handlerThread.getLooper());
		handlerMain.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(IMOBILE.getActivityContext(), message,
						Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Forwards directly to the NLI disclaimer request. It is reached only from the submit
	 * listener.
	 */
	static void confirmNliDisclaimer() {
		sendNliDisclaimerRequest();
	}

	/**
	 * Forwards directly to the disclaimer request for the non-NLI path.
	 */
	static void confirmDisclaimer() {
		sendDisclaimerRequest();
	}

	/**
	 * parseArguments writes these and the fetch responses write the tokens. The callbacks read
	 * serviceType when a response arrives, not when the request was sent.
	 */
	static String serviceType;
	static String mobileNumber;
	static String sessionKey;
	static String authToken;
	static String deviceToken;
	/**
	 * Taken from the application in several execute branches and in parseArguments. Every open and
	 * validate call depends on it being set.
	 */
	static NucleiSDK nucleiSdk;
	

	/**
	 * When the preference flag is true, the disclaimer was accepted before, and the service opens
	 * on the current path. Otherwise the disclaimer-open event is logged and the dialog is shown.
	 * Opening then waits for submit and server confirmation.
	 */
	public static void startServiceFlow(String type) {
		// This key must match the putBoolean calls in both disclaimer callbacks exactly, or
		// acceptance is never remembered.
		if (PocPrefs.getBoolean2(IMOBILE.getActivityContext(),
				"tapzo_disclamaier")) {
			if (openedFromNli) {
				openNliService(type);
			} else {
				openServiceDirect(type);
			}
		} else {
			String serviceCode;
			if (openedFromNli) {
				serviceCode = getNliServiceCode(type);
			} else {
				serviceCode = getServiceCode(type);
			}
			// Types with no code in the chosen map return "", which skips the event. Examples are
			// "cabs" in either map and "recharge" on the NLI path. The dialog is still shown.
			if (IMOBILE.getInstance() != null && !serviceCode.equals("")) {
				IMOBILE.getInstance().logAnalyticsEvent(serviceCode,
						"disclaimer", "Open");
			}
			showDisclaimerDialog(type);
		}
	}

	/**
	 * Refreshes the session handler before logging the landing event and opening the service
	 * through the SDK.
	 */
	public static void openNliService(String type) {
		IMOBILE.getSessionHandler().refresh();
		String serviceCode = getNliServiceCode(type);
		if (IMOBILE.getInstance() != null && !serviceCode.equals("")) {
			IMOBILE.getInstance().logAnalyticsEvent(serviceCode,
					"landingonservice", "click");
		}
		openSdkService(type);
	}

	public static void openServiceDirect(String type) {
		logLandingClick(type);
		openSdkService(type);
	}

	/**
	 * Uses the same codes as getServiceCode, but has no "food" case. Food, like any unlisted type,
	 * logs no landing event.
	 */
	static void logLandingClick(String type) {
		switch (type) {
			case "recharge":
				trackEvent("RechargeLINUCL", "landingonservice",
						"click");
				break;
			case "bus":
				trackEvent("BusLINUCL", "landingonservice",
						"click");
				break;
			case "flights":
				trackEvent("FlightLINUCL",
						"landingonservice", "click");
				break;
			case "hotels":
				trackEvent("HotelsLINUCL",
						"landingonservice", "click");
				break;
			case "giftcard":
				trackEvent("GiftCardLINUCL", "landingonservice",
						"click");
				break;
			case "donations":
				trackEvent("DonationLINUCL", "landingonservice",
						"click");
				break;
		}
	}

	/**
	 * Skips logging when the activity instance is null, so analytics calls never throw from here.
	 */
	private static void trackEvent(String event, String tag, String label) {
		if (IMOBILE.getInstance() != null) {
			IMOBILE.getInstance().logServiceEvent(event, tag, label);
		}
	}

	/**
	 * Shows progress, sends the session key, app version and OS type, and waits for the callback.
	 * A "disclaimer" reqcode logs Proceed, sets the flag and opens the service. Any exception
	 * dismisses progress and shows the retry toast.
	 */
	private static void sendDisclaimerRequest() {
		ProgressHelper.show(IMOBILE.getActivityContext());
		// Stays "" if the package lookup fails. The request is still sent with an empty version.
		String versionName = "";
		try {
			versionName = IMOBILE.getActivityContext().getPackageManager().getPackageInfo(IMOBILE.getActivityContext().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils2.logError(Log.getStackTraceString(e));
		} catch (Exception e) {
			LogUtils2.logError(Log.getStackTraceString(e));
		}
		JSONObject nucleijsn = new JSONObject();
        String androidid = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			nucleijsn.put("OPERATIONID", "ICITAPZODSCLMR");
			nucleijsn.put("SESSIONKEY", sessionKey);
			nucleijsn.put("App-Version", versionName);
			nucleijsn.put("OSTYPE", "Android");
		} catch (JSONException e) {
			logException(e);
		}
        // The callback compares reqcode with "disclaimer", the same tag passed here, so the two
        // must stay equal.
        AdapterRequest emailadapter = new AdapterRequest("disclaimer", nucleijsn, "UPI", "ICREGVPA01",
				appContext, true, true);

		emailadapter.setCallback(new ResponseCallback() {
			@Override
			public void onResponse(JSONArray response) {
				try {
					String requestType = response.getJSONObject(0).getString("reqcode");
					if (requestType.equals("disclaimer")) {
						// Reads the static serviceType at response time, so it reflects the most
						// recent execute.
						String serviceCode = getServiceCode(serviceType);
						if (IMOBILE.getInstance() != null && !serviceCode.equals("")) {
							IMOBILE.getInstance().logAnalyticsEvent(serviceCode,
									"disclaimer", "Proceed");
						}
						ProgressHelper.dismiss();
						// Saving the flag before opening means a later startServiceFlow skips the
						// dialog for every service type, not just this one.
						PocPrefs.putBoolean(IMOBILE.getActivityContext(),
								"tapzo_disclamaier", true);
						openServiceDirect(serviceType);

					}
				} catch (Exception e1) {
					logException(e1);
					ProgressHelper.dismiss();
					showToast("Sorry, Problem connecting to the server. Please try again");
				}
			}
		});
		emailadapter.execute();

	}

	private void trackScreen(String screen) {
		if (IMOBILE.getInstance() != null) {
			IMOBILE.getInstance().trackPageView(screen);
		}
	}

	/**
	 * Unlike the non-NLI request, it sends inputStrings instead of a session key. It then checks
	 * three levels before treating the response as success.
	 */
	private static void sendNliDisclaimerRequest() {
		ProgressHelper.show(IMOBILE.getActivityContext());
		String versionName = "";
		try {
			versionName = IMOBILE.getActivityContext().getPackageManager().getPackageInfo(IMOBILE.getActivityContext().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			LogUtils2.logError(Log.getStackTraceString(e));
		} catch (Exception e) {
			LogUtils2.logError(Log.getStackTraceString(e));
		}
		JSONObject nucleijsn = new JSONObject();
        String androidid = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		try
		{
			nucleijsn.put("OPERATIONID", "ICITAPZODSCLMRNLI");
			nucleijsn.put("App-Version", versionName);
			nucleijsn.put("OSTYPE", "Android");
			if(inputStrings!= null && !inputStrings.equalsIgnoreCase("")) {
				nucleijsn.put("inputStrings", inputStrings);
			}

		} catch (JSONException e) {
			logException(e);
		}
        AdapterRequest emailadapter = new AdapterRequest("ICITAPZODSCLMRNLI", nucleijsn,
				"UPI", "ICREGVPA01", appContext, false, false);

		emailadapter.setCallback(new ResponseCallback() {
			@Override
			public void onResponse(JSONArray response) {
				try {
					String requestType = response.getJSONObject(0).getString("reqcode");
                    // The "data" field is itself a JSON string and is parsed again below.
                    // Malformed text throws into the catch, which shows the retry toast.
                    String msg = response.getJSONObject(0).getString("data");

                    if (requestType.equalsIgnoreCase("ICITAPZODSCLMRNLI")) {
                        JSONObject messageJsn;
                        messageJsn = new JSONObject(msg);
                        // optString returns "" for a missing statusCode, so an absent field takes
                        // the failure branch instead of throwing.
                        if (messageJsn.optString("statusCode").equals("200")) {
                            JSONObject mb = messageJsn.getJSONObject("MB");
                            JSONObject rs = mb.getJSONObject("RS");
                            String statuscode = rs.getString("STATUSCODE");
                            // Success needs both checks. For example,
                            // {"statusCode":"200","MB":{"RS":{"STATUSCODE":"0"}}} opens the
                            // service. An inner "1" shows the retry toast.
                            if(statuscode.equals("0")) {
								String serviceCode = getNliServiceCode(serviceType);
								if (IMOBILE.getInstance() != null && !serviceCode.equals("")) {
									IMOBILE.getInstance().logAnalyticsEvent(serviceCode,
											"disclaimer", "Proceed");
								}
								ProgressHelper.dismiss();
								PocPrefs.putBoolean(IMOBILE.getActivityContext(),
										"tapzo_disclamaier", true);
								openNliService(serviceType);
							}else
							{
								ProgressHelper.dismiss();
								showToast("Sorry, Problem connecting to the server. Please try again");
							}
						}else
						{
							ProgressHelper.dismiss();
							showToast("Sorry, Problem connecting to the server. Please try again");
						}
					}else
					{
						ProgressHelper.dismiss();
						showToast("Sorry, Problem connecting to the server. Please try again");
					}
				} catch (Exception e1) {
					logException(e1);
					ProgressHelper.dismiss();
					showToast("Sorry, Problem connecting to the server. Please try again");
				}
			}
		});
		emailadapter.execute();

	}

	/**
	 * Asks the backend for an SDK token using the mobile number, the device's ANDROID_ID and any
	 * inputStrings. On success it passes the returned values to the SDK's validateToken. execute
	 * shows the progress indicator before calling this, and each failure branch dismisses it.
	 */
	public static void fetchNliToken() {
		JSONObject nucleijsn = new JSONObject();
		String androidid = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			nucleijsn.put("OPERATIONID", "ICIGETNUCLEITKNNLI");
			nucleijsn.put("mobileNo", mobileNumber);
			nucleijsn.put("deviceIdentifier", androidid);
			if(inputStrings!= null && !inputStrings.equalsIgnoreCase("")) {
				nucleijsn.put("inputStrings", inputStrings);
			}
		} catch (JSONException e) {
			logException(e);
		}
        AdapterRequest adapter = new AdapterRequest("ICIGETNUCLEITKNNLI", nucleijsn,
				"UPI", "ICREGVPA01", appContext, false, false);
		adapter.setCallback(new ResponseCallback() {
			@Override
			public void onResponse(JSONArray response) {
				try {
					String requestType = response.getJSONObject(0).getString("reqcode");
					String msg = response.getJSONObject(0).getString("data");

					if (requestType.equalsIgnoreCase("ICIGETNUCLEITKNNLI")) {
						JSONObject messageJsn;
						messageJsn = new JSONObject(msg);
						if (messageJsn.optString("statusCode").equals("200")) {
							JSONObject mb = messageJsn.getJSONObject("MB");
							JSONObject rs = mb.getJSONObject("RS");
							String statuscode = rs.getString("STATUSCODE");
							if (statuscode.equals("0")) {
								String serviceCode = getNliServiceCode(serviceType);
								if (IMOBILE.getInstance() != null && !serviceCode.equals("")) {
									IMOBILE.getInstance().logAnalyticsEvent(serviceCode,
											"Tokengeneration", "Click");
								}

								// Missing fields fall back to "" and the country code falls back
								// to 91, so validateToken always gets non-null arguments. For
								// example, an RS without countryCode passes 91, and one with
								// countryCode 1 passes 1.
								authToken = "";
								if (rs.has("token")) {
									authToken = rs.getString("token");
								}

								deviceToken = "";
								if (rs.has("deviceToken")) {
									deviceToken = rs.getString("deviceToken");
								}

								String mobileNoNli = "";
								if (rs.has("mobileNo")) {
									mobileNoNli = rs.getString("mobileNo");
								}

								Integer countryCodeNli = 91;
								if (rs.has("countryCode")) {
									countryCodeNli = rs.getInt("countryCode");
								}

								nucleiSdk.validateToken(authToken, mobileNoNli, countryCodeNli);

							} else {
								ProgressHelper.dismiss();
								showToast("Sorry, Problem connecting to the server. Please try again");
							}
						} else {
							ProgressHelper.dismiss();
							showToast("Sorry, Problem connecting to the server. Please try again");
						}
					} else {
						ProgressHelper.dismiss();
						showToast("Sorry, Problem connecting to the server. Please try again");
					}
				} catch (Exception e) {
					logException(e);
					ProgressHelper.dismiss();
					showToast("Sorry, Problem connecting to the server. Please try again");
				}
			}
		});
		adapter.execute();
	}

	/**
	 * The non-NLI token request sends the session key. Unlike the NLI version, it skips the
	 * reqcode and outer statusCode checks and goes straight to MB.RS. Data without MB throws into
	 * the catch, which shows the retry toast.
	 */
	public static void fetchToken() {
		JSONObject nucleijsn = new JSONObject();
        String androidid = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		try {
			nucleijsn.put("OPERATIONID", "ICIGETNUCLEITKN");
			nucleijsn.put("SESSIONKEY", sessionKey);
			nucleijsn.put("mobileNo",
					mobileNumber);
			nucleijsn.put("deviceIdentifier", androidid);
		} catch (JSONException e) {
			logException(e);
		}
        AdapterRequest billsadapter = new AdapterRequest("", nucleijsn, "UPI",
				"ICREGVPA01", appContext, true, true);
		billsadapter.setCallback(new ResponseCallback() {
			@Override
			public void onResponse(JSONArray response) {
				try {
					String reqcode = response.getJSONObject(0).getString("reqcode");
					String message = response.getJSONObject(0).getString("data");
					JSONObject obj = new JSONObject(message);
					JSONObject mb = obj.getJSONObject("MB");
					JSONObject rs = mb.getJSONObject("RS");
					String statuscode = rs.getString("STATUSCODE");
					if (statuscode.equals("0")) {
						String serviceCode = getServiceCode(serviceType);
						if (IMOBILE.getInstance() != null && !serviceCode.equals("")) {
							IMOBILE.getInstance().logAnalyticsEvent(serviceCode,
									"Tokengeneration", "Click");
						}

						// Same defaults as the NLI path: "" for absent token fields and 91 for an
						// absent country code.
						authToken = "";
						if (rs.has("token")) {
							authToken = rs.getString("token");
						}

						deviceToken = "";
						if (rs.has("deviceToken")) {
							deviceToken = rs.getString("deviceToken");
						}

						String mobileNoNuc = "";
						if (rs.has("mobileNo")) {
							mobileNoNuc = rs.getString("mobileNo");
						}

						Integer countryCodeNuc = 91;
						if (rs.has("countryCode")) {
							countryCodeNuc = rs.getInt("countryCode");
						}

						nucleiSdk.validateToken(authToken, mobileNoNuc, countryCodeNuc);
					} else {
						ProgressHelper.dismiss();
						showToast("Sorry, Problem connecting to the server. Please try again");
					}
				}

				catch (Exception e1) {
					logException(e1);
					ProgressHelper.dismiss();
					showToast("Sorry, Problem connecting to the server. Please try again");
				}
			}
		});
		billsadapter.execute();
	}

	/**
	 * Maps a service type to its analytics code. A null check runs first because switching on a
	 * null String throws NullPointerException. Unlisted types such as "cabs" return "".
	 */
	public static String getServiceCode(String serviceType) {
		String serviceCode = "";
		if(serviceType == null){
			return "";
		}
		switch (serviceType) {
		case "recharge":
			serviceCode = "RechargeLINUCL";
			break;
		case "bus":
			serviceCode = "BusLINUCL";
			break;
		case "flights":
			serviceCode = "FlightLINUCL";
			break;
		case "food":
			serviceCode = "FoodLI";
			break;
		case "hotels":
			serviceCode = "HotelsLINUCL";
			break;
		case "giftcard":
			serviceCode = "GiftCardLINUCL";
			break;
		case "donations":
			serviceCode = "DonationLINUCL";
			break;
		}
		return serviceCode;
	}

	/**
	 * Only flights, bus and donations have NLI codes. Any other type returns "", so callers skip
	 * the event.
	 */
	public static String getNliServiceCode(String serviceType) {
		String serviceCode = "";
		if(serviceType == null){
			return "";
		}
		switch (serviceType) {
			case "flights":
				serviceCode = "FlightNLINUCL";
				break;
			case "bus":
				serviceCode = "BusNLINUCL";
				break;
			case "donations":
				serviceCode = "DealsNLI";
				break;
		}
		return serviceCode;
	}

	/**
	 * Reads the first argument as a JSON string. getString throws JSONException on a missing key,
	 * which the catch only logs. A missing "type" skips everything below. A missing required
	 * account key stops partway, leaving earlier fields updated, later ones unchanged, and the
	 * theme unapplied.
	 */
	private void parseArguments(JSONArray args) {
		try {
			rawData = args.getString(0);
			JSONObject jsonData = new JSONObject(rawData);
			String serType = jsonData.getString("type");
			if(serType != null && !serType.equalsIgnoreCase("")) {
				// The fields below are updated only when type is non-empty. A call with an empty
				// type keeps the previous session, number and accounts.
				serviceType = jsonData.getString("type");

				if (jsonData.has("sessionkey")) {
					sessionKey = jsonData.getString("sessionkey");
					((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setLoginId(sessionKey);
				}
				
				if(jsonData.has("inputStringsData")){
					inputStrings = jsonData.getString("inputStringsData");
					((ApplicationiMobile) cordova.getActivity().getApplicationContext()).onMessageReceived(inputStrings);
				}

				if (jsonData.has("loginType")) {
					AppPrefs.setUserLoginTypeKey(cordova.getActivity(),jsonData.getString("loginType"));
				}
				if (jsonData.has("mpinValue")) {
                    mpinValue = jsonData.getString("mpinValue");
					((ApplicationiMobile) cordova.getActivity().getApplicationContext()).onErrorReceived(mpinValue);
				}
				((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setNucleiUserId(serviceType);

				// mobileno, savingsAccount, odAccount, pocketsAccount, userType and creditCards
				// are all required. If any one is absent, the map below is not updated.
				mobileNumber = jsonData.getString("mobileno");
				savingsAccount = jsonData.getString("savingsAccount");
				odAccount = jsonData.getString("odAccount");
				pocketsAccount = jsonData.getString("pocketsAccount");
				userType =  jsonData.getString("userType");

				// Casts appContext, so execute must have set it before parsing.
				nucleiSdk = ((ApplicationiMobile) appContext).getNucleiSdk();

				creditCardAccount = jsonData
						.getString("creditCards");
				// "data" holds the whole raw argument string, alongside the individual account
				// values.
				accountData.put("data", rawData);
				accountData.put("savingsAccount", savingsAccount);
				accountData.put("pocketsAccount", pocketsAccount);
				accountData.put("creditCardAccount", creditCardAccount);
				accountData.put("odAccount", odAccount);
				accountData.put("themeType", userType);
				((ApplicationiMobile) (appContext)).setUserDetailsMap(accountData);
			}
			// Runs even when type is empty, so an argument carrying only userType still updates
			// the theme.
			if(jsonData.has("userType")){
                userType = jsonData.getString("userType");
            }

			if(userType != null){
				applyTheme(userType);
			}
		} catch (JSONException e) {
			LogUtils2.logError(Log.getStackTraceString(e));
		}
	}

	/**
	 * Dispatches on the service type. "rails" shows only a toast, and unlisted types do nothing. A
	 * null type throws from the switch, and nucleiSdk must already be set.
	 */
	public static void openSdkService(String type) {

		switch (type) {
			case "recharge":
				nucleiSdk.openRecharge();
				break;
			case "cabs":
				nucleiSdk.openCabs();
				break;
			case "bus":
				nucleiSdk.openBus();
				break;
			case "flights":
				nucleiSdk.openFlights();
				break;
			case "food":
				nucleiSdk.openFood();
				break;
			case "hotels":
				nucleiSdk.openHotels();
				break;
			case "rails":
				showToast("Coming soon...");
				break;
			case "giftcard":
				nucleiSdk.openGiftCard();
				break;
			case "donations":
				nucleiSdk.openDonation();
				break;
		}
	}

	/** The SDK signed the user in: the service that asked for it (the type kept as the Nuclei user id) opens. */
	public static void onSdkAuthenticated(String type) {
		// Switching on a null String throws NullPointerException, so a null type is dropped here.
		if (type != null) {
			openSdkService(type);
		}
	}

	public static void logException(Exception e) {
		LogUtils2.logError(Log.getStackTraceString(e));
	}

	/**
	 * Runs on the UI thread and only on Lollipop or later. The match ignores case. "" selects the
	 * default app theme. PB, GPC, and Wealth/WSL/WM each select their own style. Any other value
	 * leaves the SDK's current theme as it is.
	 */
	private void applyTheme(final String theme){
		if(IMOBILE.getInstance()!= null){
			IMOBILE.getInstance().runOnUiThread(new Runnable() {
				public void run() {
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
						if (theme.equalsIgnoreCase("")) {
							nucleiSdk.setTheme(R.style.ICICIAppTheme);
						} else if (theme.equalsIgnoreCase("PB")) {
							nucleiSdk.setTheme(R.style.PBTheme);
						} else if (theme.equalsIgnoreCase("GPC")) {
							nucleiSdk.setTheme(R.style.GPCTheme);
						} else if (theme.equalsIgnoreCase("Wealth") || theme.equalsIgnoreCase("WSL") || theme.equalsIgnoreCase("WM")) {
							nucleiSdk.setTheme(R.style.WealthTheme);
						}
					}
                }
        	});
		}
	}
	
	/**
	 * Logs a click event plus a page view for the service. On the NLI path only flights, hotels
	 * and bus are tracked, and on the other path six types are tracked. Any other type logs
	 * nothing.
	 */
	void trackServiceClick(String serviceType) {
		if (openedFromNli) {
			switch (serviceType) {
			case "flights":
				trackEvent("FlightNLINUCL",
						"clickonservice", "click");
				trackScreen("/SCV/iMobile-Android/Shop-FlightLI/Flight/FlightNLINuclei-Click");
				break;
			case "hotels":
				trackEvent("HotelsNLINUCL",
						"clickonservice", "click");
				trackScreen("/SCV/iMobile-Android/Shop-HotelLI/Hotel/HotelNLINuclei-Click");
				break;
			case "bus":
				trackEvent("BusNLINUCL", "clickonservice",
						"click");
				trackScreen("/SCV/iMobile-Android/Shop-BusLI/Bus/BusNLINuclei-Click");
				break;
			}
		}
		else
		{
			switch (serviceType) {
				case "hotels":
					trackEvent("HotelsLINUCL",
							"clickonservice", "click");
					trackScreen("/SCV/iMobile-Android/Shop-HotelLI/Hotel/HotelLINuclei-Click");
					break;
				case "recharge":
					trackEvent("RechargeLINUCL",
							"clickonservice", "click");
					trackScreen("/SCV/iMobile-Android/Shop-Recharge/Recharge/RechargeLINuclei-Click");
					break;
				case "flights":
					trackEvent("FlightLINUCL",
							"clickonservice", "click");
					trackScreen("/SCV/iMobile-Android/Shop-FlightLI/Flight/FlightLINuclei-Click");
					break;
				case "bus":
					trackEvent("BusLINUCL", "clickonservice",
							"click");
					trackScreen("/SCV/iMobile-Android/Shop-BusLI/Bus/BusLINuclei-Click");
					break;
				case "giftcard":
					trackEvent("GiftCardLINUCL",
							"clickonservice", "click");
					trackScreen("/SCV/iMobile-Android/Shop-giftcard/giftcard/GiftCardLINuclei-Click");
					break;
				case "donations":
					trackEvent("DonationLINUCL",
							"clickonservice", "click");
					trackScreen("/SCV/iMobile-Android/Shop-Donation/Donation/DonationLINuclei-Click");
					break;
			}
		}
	}

	
	/**
	 * Matches action names ignoring case and always returns true. Only CheckIsTapzoSDKLoggedIn
	 * answers through callbackContext.
	 */
	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		
		// Set first because parseArguments and the request builders all depend on it.
		appContext = cordova.getActivity().getApplicationContext();
		if (action.equalsIgnoreCase("isUserLoggedInTapzo")) {
			// Holds the raw first argument until parseArguments replaces it with the JSON
			// "userType" field.
			userType = args.getString(0);
			LogUtils2.logDebug("isUserLoggedInTapzo action called");
			((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setEtbCustomer(true);
			((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setNtbCustomer(false);
			nucleiSdk = ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).getNucleiSdk();
			parseArguments(args);

			// A pending id that the SDK recognises as a deeplink is opened once and then cleared,
			// so a later login does not reopen it.
			if(ApplicationiMobile.pendingLoginUserId != null && nucleiSdk.isNucleiDeeplink(ApplicationiMobile.pendingLoginUserId)){
				nucleiSdk.openDeeplink(ApplicationiMobile.pendingLoginUserId);
				ApplicationiMobile.pendingLoginUserId = null;
			}

		} else if (action.equalsIgnoreCase("tapzo")) {
			// Reset before parsing so the submit listener and trackServiceClick follow the non-NLI
			// path.
			openedFromNli = false;
			LogUtils2.logDebug("tapzo action called");
			parseArguments(args);
			// nucleiSdk here is whatever parseArguments or an earlier action stored. When the SDK
			// is logged in, the service flow starts directly. Otherwise progress is shown and a
			// token is fetched instead.
			if (nucleiSdk.isSDKLoggedIn()) {

				trackServiceClick(serviceType);
				startServiceFlow(serviceType);
                String getPusgNotifDetails = ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).getStoredPreference();
                // The push key is passed to the SDK only when the stored preference is non-null
                // and non-empty.
                if (getPusgNotifDetails != null && !getPusgNotifDetails.equals("")) {
                    nucleiSdk.setPushNotificationKey(getPusgNotifDetails);
                }

			} else {
				trackServiceClick(serviceType);
				ProgressHelper.show(IMOBILE.getActivityContext());
				fetchToken();
			}
		}  else if (action.equalsIgnoreCase("flightsBook")) {
			// no action for flight booking
		}  else if(action.equalsIgnoreCase("isUserLoggedIn")){
			userType = args.getString(0);
			((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setEtbCustomer(true);
			((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setNtbCustomer(false);
			nucleiSdk = ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).getNucleiSdk();
		} else if(action.equalsIgnoreCase("isiMBForAllUserLoggedIn")){
			((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setNtbCustomer(true);
			((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setEtbCustomer(false);
			nucleiSdk = ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).getNucleiSdk();
		}else if(action.equalsIgnoreCase("ScanToPayDelFavForIMFA")){
            // Stores the request code on the application and marks its data as loaded.
            String requestCode = args.getString(0);
			((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setDataLoaded(true);
            ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).setLastRequestCode(requestCode);
		}
		else if(action.equalsIgnoreCase("CheckIsTapzoSDKLoggedIn")){
			nucleiSdk = ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).getNucleiSdk();
			// Reports "false" both when the SDK is not logged in and when the application returns
			// no SDK.
			if(nucleiSdk != null && nucleiSdk.isSDKLoggedIn()) {
				callbackContext.success("true");
			}
			else
			{
				callbackContext.success("false");
			}
		}
		//NLI starts here
		else if (action.equalsIgnoreCase("OpenTapzoFromNLI")) {
			// Set before parsing so later callbacks and the submit listener take the NLI codes and
			// requests.
			openedFromNli = true;
			parseArguments(args);
			if (nucleiSdk.isSDKLoggedIn()) {
				startServiceFlow(serviceType);
                String getPusgNotifDetails = ((ApplicationiMobile) cordova.getActivity().getApplicationContext()).getStoredPreference();
                if (getPusgNotifDetails != null && !getPusgNotifDetails.equals("")) {
                    nucleiSdk.setPushNotificationKey(getPusgNotifDetails);
                }

			} else {
				ProgressHelper.show(IMOBILE.getActivityContext());
				fetchNliToken();
			}
		}
		return true;
	}

	@Override
	public void onDestroy(){
		System.gc();
		super.onDestroy();
		// Closes a disclaimer still showing when the plugin is destroyed. The dialog is static, so
		// it would otherwise outlive the plugin.
		if (disclaimerDialog != null) {
			disclaimerDialog.dismiss();
		}
	}

}
