/*
 * Runs a customer chat session against a remote chat server over HTTPS POST requests and passes
 * agent messages to a LiveBoldChatListener. initiliaze creates the Handler and starts RequestTask.
 * RequestTask first gets a session id from requestChat, which appends the id to chatURL, and then
 * creates the chat with the customer's details as query parameters. If the create reply carries a
 * chatServiceMessage, a Timer runs refershTTask every 5 seconds to fetch the transcript and post
 * messages and typing notices through the Handler. sendMessage, closeChat and the poller share
 * sessionId, initFlag and isDisconnectCalled, so an empty sessionId stops both sending and
 * polling.
 */
package com.velviria.icici.bank.imobile.welrolixNew.providers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.iMobilePlugin;
import com.velviria.icici.bank.imobile.welrolixNew.WelrolixNewMainActivity;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.ralnotec.sdk.NucleiApplication;

import h.f.a.a.a;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveBoldChat {

	public static String	niki		= "niki";

	public static String	liveChat	= "LiveChat";

	private static final String					TAG				= "ChatActivity";
	private String																						cust_accountNo;
	private String																						cust_mobile;
	private String																						cust_email;
	private String																						cust_type;
	private String																						cust_name;
	private String																						cust_segcode;
	private EditText																					chatText;
	private Button																						buttonSend;
	ImageView																														buttonBack;
	/**
	 * Empty means there is no live session. requestChat fills it from the server's _id, and a
	 * confirmed close or a DISCONNECTED refresh resets it to empty. An empty value makes
	 * refershTTask return at once and makes sendMessage show the closed-session toast.
	 */
	private String																						sessionId		= "";
	private Timer																						timer;
	/**
	 * Set once the user confirms closing. After that the poller returns immediately, and a later
	 * DISCONNECTED reply is not handled a second time.
	 */
	boolean																														isDisconnectCalled	= false;

	Intent																														intent;
	String																														trans					= "";
	String																														msg						= "";
	String																														str						= "";

	/**
	 * Bound to the Looper of the thread that calls initiliaze. The poller runs on the Timer thread
	 * and posts listener and label updates through this Handler, each with a 1000 ms delay.
	 */
	private Handler																						msgHAndler;
	private LiveBoldChatListener																			chatListener	= null;

	private boolean																														side					= true;
	private AlertDialog																												alertDialog;

	/**
	 * Base address read from resources; requestChat appends the session id to it once. Worked
	 * example: with base B and an _id of X, the first request goes to B + "request-chat" and later
	 * refreshes go to B + X + "/ixn/chat/refresh". Send, create and disconnect are built the same
	 * way.
	 */
	private String																						chatURL				= NucleiApplication.getString(R.string.chat_url);

	private String																						strRequestChat = "request-chat";
	private String																						strCreateChat = "/ixn/chat?notify_by=false&subject=";
	private String																						strRefresh			= "/ixn/chat/refresh";
	private String																						strSend					= "/ixn/chat/send?message=";
	private String																						strDisconnect		= "/ixn/chat/disconnect";
	
	/**
	 * RequestTask picks one of these two subjects according to iMobilePlugin.isNriCustomer.
	 */
	private String subjectRetail = "iMobile";
	private String subjectNRI = "NRI_Imobile";

	/**
	 * Null-checked before each update, so typing notices are dropped while it is unset.
	 */
	TextView																														txtTypingStatus;

	// Polls the chat server for new transcript entries and typing notices
	TimerTask																													refershTTask		= new TimerTask() {

																																													@Override
																																													public void run() {

																																														// There is nothing to poll before a session exists
																																														// or after the user asked to disconnect. The task
																																														// stays scheduled and simply returns on each tick.
																																														if(isDisconnectCalled==true ||sessionId.equalsIgnoreCase("")) return;

																																														String strChatResponse = "";

																																														try {
																																															// getResponse returns an empty string on an I/O
																																															// error or a non-200 status, and the check below
																																															// treats that as no update.
																																															strChatResponse = getResponse(chatURL + strRefresh);
																																															str = strChatResponse;
																																															LogUtils2.logDebug("refershTTask:: responseString::"+strChatResponse);

																																														} catch (Exception e) {
																																															LogUtils2.logError(Log.getStackTraceString(e));
																																														}

																																														// A reply without both braces cannot be a JSON
																																														// object, so it is skipped without parsing and the
																																														// next tick tries again.
																																														if (strChatResponse == null || strChatResponse.equalsIgnoreCase("") || !strChatResponse.contains("{") || !strChatResponse.contains("}"))
																																															return;

																																														else {
																																															try {

																																																JSONObject jsonIn = new JSONObject(strChatResponse);

																																																// Each transcript entry is an array whose element 0
																																																// is the event type; for Message.Text, element 2 is
																																																// the text. Each matching entry gets its own post,
																																																// so a reply holding three messages schedules three
																																																// listener calls.
																																																if (jsonIn.has("chatIxnState") && jsonIn.getString("chatIxnState") != null && jsonIn.getString("chatIxnState").equalsIgnoreCase("TRANSCRIPT")) {

																																																	JSONArray transcriptToShowArray = jsonIn.getJSONArray("transcriptToShow");
																																																	for (int j = 0; j < transcriptToShowArray.length(); j++) {

																																																		final JSONArray arrayInner = transcriptToShowArray.getJSONArray(j);

																																																		if ("Message.Text".equalsIgnoreCase(arrayInner.getString(0))) {
																																																			// Posted so the listener runs on the Handler's
																																																			// thread. Messages and typing notices all use the
																																																			// same 1000 ms delay, so they reach the UI in the
																																																			// order they were posted.
																																																			msgHAndler.postDelayed(new Runnable() {

																																																				@Override
																																																				public void run() {

																																																					try {
																																																						String gotMessage = arrayInner.getString(2);
																																																						LogUtils2.logDebug("refershTTask:: gotMessage::" + gotMessage);
																																																						chatListener.onChatResponse(gotMessage);
																																																						

																																																					} catch (final JSONException e) {
																																																						LogUtils2.logError(Log.getStackTraceString(e));
																																																					}

																																																				}
																																																			}, 1000l);

																																																		}
																																																		
																																																		// Typing notices only change the label: a started
																																																		// notice sets the text and a stopped notice clears
																																																		// it.
																																																		if ("Notice.TypingStarted".equalsIgnoreCase(arrayInner.getString(0))) {
																																																			msgHAndler.postDelayed(new Runnable() {

																																																				@Override
																																																				public void run() {

																																																					try {
																																																						if(txtTypingStatus!=null)
																																																							txtTypingStatus.setText("Agent Typing...");
																																																					} catch (final Exception e) {
																																																						LogUtils2.logError(Log.getStackTraceString(e));
																																																					}

																																																				}
																																																			}, 1000l);

																																																		}
																																																		if ("Notice.TypingStopped".equalsIgnoreCase(arrayInner.getString(0))) {
																																																			msgHAndler.postDelayed(new Runnable() {

																																																				@Override
																																																				public void run() {

																																																					try {
																																																						if(txtTypingStatus != null)
																																																							txtTypingStatus.setText("");
																																																					} catch (final Exception e) {
																																																						LogUtils2.logError(Log.getStackTraceString(e));
																																																					}

																																																				}
																																																			}, 1000l);

																																																		}

																																																	}
																																																}
																																																// A chat ended by the server, not one the user
																																																// started, clears sessionId first so sending and
																																																// further polls stop. onChatExit is then called
																																																// directly on the Timer thread, while any final
																																																// Message.Text entries still go through the Handler.
																																																if (jsonIn.has("chatIxnState") && jsonIn.getString("chatIxnState") != null && jsonIn.getString("chatIxnState").equalsIgnoreCase("DISCONNECTED") && !isDisconnectCalled) {
																																																	JSONArray transcriptToShowArray = jsonIn.getJSONArray("transcriptToShow");
																																																	sessionId = "";

																																																	chatListener.onChatExit();
																																																	for (int j = 0; j < transcriptToShowArray.length(); j++) {

																																																		final JSONArray arrayInner = transcriptToShowArray.getJSONArray(j);

																																																		if ("Message.Text".equalsIgnoreCase(arrayInner.getString(0))) {
																																																			msgHAndler.postDelayed(new Runnable() {

																																																				@Override
																																																				public void run() {

																																																					try {
																																																						String gotMessage = arrayInner.getString(2);
																																																						LogUtils2.logDebug("refershTTask:: gotMessage::" + gotMessage);
																																																						chatListener.onChatResponse(gotMessage);
																																																						

																																																					} catch (final JSONException e) {
																																																						LogUtils2.logError(Log.getStackTraceString(e));
																																																					}

																																																				}
																																																			}, 1000l);

																																																		}

																																																	}
																																																}
																																															} catch (final JSONException e) {

																																																LogUtils2.logError(Log.getStackTraceString(e));
																																															}
																																														}

																																													}
																																												};

	/**
	 * Customer details copied in the constructor and sent as query parameters with the create and
	 * send requests. strCustLName stays empty, so the combined name is the first name plus a
	 * trailing space, e.g. "A" becomes "A ".
	 */
	String strCustName = "";
	String strMobileNo = "";
	String strEmailId = "";
	String strCustType ;
	String strCustLName = "";
	String strAccountNo = "";
	String strSegCode = "";

	private Context mContext;
	/**
	 * Set by requestChat as soon as its request returns, whether or not a session was obtained.
	 * Until then sendMessage only shows the please-wait toast.
	 */
	boolean initFlag = false;

	/**
	 * Keeps only the first space-separated word of the name, so "A B" becomes "A", and a null name
	 * becomes empty. The other values are stored as given; string concatenation turns any null
	 * among them into the text null in request URLs.
	 */
	public LiveBoldChat(String strCustName,
			String strMobileNo, String strEmailId, String strCustType,
			String strAccountNo, String strSegCode, Context context){

		this.strCustName = (strCustName!=null)?strCustName.split(" ")[0]:"";


		this.strMobileNo = strMobileNo;
		this.strEmailId  = strEmailId;
		this.strCustType = strCustType;
		this.strCustLName = "";
		this.strAccountNo = strAccountNo;
		this.strSegCode = strSegCode;
		this.mContext = context;

		LogUtils2.logDebug("boldchat::startChat cust details::"+this.strCustName + this.strMobileNo + this.strEmailId + this.strCustType + this.strAccountNo + this.strSegCode);

	}

	/**
	 * Leaves every customer field at its declared default and mContext null.
	 */
	public LiveBoldChat() {
	}


	/**
	 * Shows a non-cancelable dialog, built from the shared create-account layout, saying chat is
	 * unavailable. The close icon and the Ok button both dismiss it; Ok has an empty listener, and
	 * the AlertDialog button closes the dialog by itself. A failure while building the dialog is
	 * only logged, so nothing appears.
	 */
	private void chatUnavailable() {

		try {
			View	dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_create_new_account, null);


			TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_create_new_account_title);
			TextView tvMessage = (TextView) dialogView.findViewById(R.id.tv_dialog_create_new_account_msg);

			tvTitle.setText("Chat");
			tvMessage.setText("Currently , Chat service is not available . Please try after some time. \n\n (Note : Chat service is available from Monday-Saturday 9 am to 6 pm.)");

			ImageView closebutton = (ImageView) dialogView.findViewById(R.id.iv_dialog_close);
			// Dismisses through the alertDialog field, which holds whichever dialog this class
			// created most recently.
			closebutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    a.g(v);
					try {
						alertDialog.dismiss();
					} finally {
                        a.h();
					}
				}
			});

			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setView(dialogView);
			builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});

			alertDialog = builder.create();
			alertDialog.show();

		}catch (Exception ex) {
			LogUtils2.logError(Log.getStackTraceString(ex));
		}
	}

	/**
	 * POSTs to the full URL with an empty body, because the stream is only flushed and every
	 * parameter travels in the query string. The body is read only on HTTP 200, and its lines are
	 * joined without separators. Any other status, or an IOException, yields an empty string.
	 * Other exceptions, such as a failed cast to HttpsURLConnection, propagate to the caller.
	 */
	private String getResponse(String urlString) {
		HttpsURLConnection httpClient = null;
		DataOutputStream wr = null;
		String response = "";
		BufferedReader rd  = null;

		try {
			URL url = new URL(urlString);
			URLConnection connection = url.openConnection();
			a.v(connection);
			httpClient=(HttpsURLConnection) connection;

			httpClient.setDoOutput(true);
			httpClient.setDoInput(true);

			httpClient.setRequestMethod("POST");
			httpClient.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			httpClient.setUseCaches(false);

			wr = new DataOutputStream(a.c(httpClient));
			wr.flush();

			// Get Response
			int responseCode = a.f(httpClient);


			StringBuilder sb = new StringBuilder();
			if (responseCode == HttpsURLConnection.HTTP_OK ) {
				BufferedInputStream	is = new BufferedInputStream(a.a(httpClient));
				rd = new BufferedReader(new InputStreamReader(is));
				String line;
				while ((line = rd.readLine()) != null) {
					sb.append(line);
				}
			}

			response = sb.toString();

		} catch (IOException ex) {
			LogUtils2.logError(Log.getStackTraceString(ex));
		} finally {
			// Each stream is closed in its own try, so a failure closing one still lets the other
			// close.
			if (wr != null) {
				try {
					wr.close();
				} catch (IOException e) {
					LogUtils2.logError(Log.getStackTraceString(e));
				}
			}

			if (rd != null) {
				try {
					rd.close();
				} catch (IOException e) {
					LogUtils2.logError(Log.getStackTraceString(e));
				}
			}
		}

		return response;
	}

	/**
	 * First step of a chat: POSTs to chatURL + "request-chat". When the reply holds a non-empty
	 * _id, the id is stored as sessionId and appended to chatURL. An empty, non-JSON or id-less
	 * reply returns false. The append is never undone, so a second call would build on the already
	 * extended URL.
	 */
	private boolean requestChat() {

		String strCreateChatResponse = getResponse(chatURL + strRequestChat);
		 // Set before the reply is checked. If no session is created, sendMessage stops showing
		 // the wait toast and shows the closed-session toast instead, because sessionId is still
		 // empty.
		 initFlag = true;

		if (strCreateChatResponse == null || strCreateChatResponse.equalsIgnoreCase("")
				|| !strCreateChatResponse.contains("{") || !strCreateChatResponse.contains("}")) {
			return false;
		} else {

			try {
				JSONObject jsonIn = new JSONObject(strCreateChatResponse);

				if (jsonIn.has("_id") && jsonIn.getString("_id").length() > 0) {
					sessionId = jsonIn.getString("_id");
					chatURL = chatURL + jsonIn.getString("_id");
					return true;
				} else {
					return false;
				}

			} catch (final Exception e) {
				LogUtils2.logError(Log.getStackTraceString(e));

			}
		}
		return false;
	}

	/**
	 * Asks the user to confirm ending the chat. Yes stops polling and sending, sends the
	 * disconnect in the background and finishes the hosting activity. No and the close icon only
	 * dismiss the dialog.
	 */
	public void closeChat(){

		try {
			View dialogView = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_create_new_account, null);


			TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_create_new_account_title);
			TextView tvMessage = (TextView) dialogView.findViewById(R.id.tv_dialog_create_new_account_msg);

			tvTitle.setText("Chat");
			tvMessage.setText("Do you want to close the chat?");

			ImageView closebutton = (ImageView) dialogView.findViewById(R.id.iv_dialog_close);
			closebutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
                    a.g(v);
					try {
						alertDialog.dismiss();
					} finally {
                        a.h();
					}
				}
			});
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setView(dialogView);
			builder.setCancelable(false)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog,
								int whichButton) {
							isDisconnectCalled = true;
							// Clearing sessionId does not change the disconnect request, because
							// the session id is already part of chatURL.
							sessionId = "";
							// mContext must be a WelrolixNewMainActivity, or this cast throws
							// inside the click handler.
							new DisconnectTask().execute("");
							alertDialog.dismiss();
							((WelrolixNewMainActivity)(mContext)).finishMyActivity();
						}
					}

							)
					.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							alertDialog.dismiss();
						}
					});
			alertDialog = builder.create();
			alertDialog.show();

		}catch (Exception ex) {
			LogUtils2.logError(Log.getStackTraceString(ex));
		}

	}


	/**
	 * Runs the two-step setup off the main thread: requestChat for the session, then the create
	 * call with subject and customer details. It returns an empty string when requestChat fails,
	 * and onPostExecute turns that into the unavailable dialog.
	 */
	public class RequestTask extends AsyncTask<String, String, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... stringUrl) {

			String strCreateChatResponse = "";

			if (!requestChat()) {
				return "";
			} else {

				try {


					// URLEncoder is applied only to the subject and the combined name; the other
					// values are appended as given.
					String subject = (iMobilePlugin.isNriCustomer)?subjectNRI:subjectRetail;
					strCreateChatResponse = getResponse(chatURL + strCreateChat + URLEncoder.encode(subject, "UTF-8")
							+ "&FirstName=" + strCustName + "&IVR_ANI=" + strMobileNo
							+ "&Chat_Cust_EmailID=" + strEmailId + "&EmailAddress=" + strEmailId
							+ "&Chat_Cust_Name=" + URLEncoder.encode(strCustName + " " + strCustLName, "UTF-8")
							+ "&LastName=" + strCustLName
							+ "&userDisplayName=" + strCustName

							+ "&AccountNumber=" + strAccountNo
							+ "&ServiceSegment=" + strSegCode);



				} catch (Exception e) {
					LogUtils2.logError(Log.getStackTraceString(e));
				}

			}
			return strCreateChatResponse;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			LogUtils2.logDebug("RequestTask result" + result);
			try {
				if (result == null || result.equalsIgnoreCase("") || !result.contains("{") || !result.contains("}")) {
					chatUnavailable();
				} else {

					JSONObject object = new JSONObject(result);
					if (object.has("chatIxnState") && object.getString("chatIxnState") != null && object.getString("chatIxnState").equals("DISCONNECTED")) {
						if (object.has("chatServiceMessage")) {
							String gotMessage = object.getString("chatServiceMessage");

							chatListener.onChatResponse(gotMessage);
						}
					} else

					if (object.has("chatServiceMessage")) {

						timer = new Timer();
						// First refresh after 5 s, then every 5 s. refershTTask is a single field
						// instance, and a TimerTask can be scheduled only once, so this path works
						// once per LiveBoldChat.
						timer.schedule(refershTTask, 5000, 5000);

						msg = object.getString("chatServiceMessage");

					} else {
						chatUnavailable();
					}

				}

			} catch (JSONException ex) {
				LogUtils2.logError(Log.getStackTraceString(ex));
				chatUnavailable();
			}
		}
	}

	/**
	 * Sends one customer message, URL-encoded in the query string together with the customer
	 * details. The reply is only logged; agent replies arrive through refershTTask.
	 */
	private class ChatTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... stringUrl) {

			String strChatResponse = "";

			try {
				strChatResponse = getResponse(chatURL + strSend + URLEncoder.encode(stringUrl[0], "UTF-8")
						+ "&FirstName=" + strCustName + "&IVR_ANI=" + strMobileNo
						+ "&Chat_Cust_EmailID=" + strEmailId + "&EmailAddress=" + strEmailId
						+ "&Chat_Cust_Name=" + URLEncoder.encode(strCustName + " " + strCustLName, "UTF-8")
						+ "&LastName=" + strCustLName
						+ "&userDisplayName=" + strCustName

						+ "&AccountNumber=" + strAccountNo
						+ "&ServiceSegment=" + strSegCode);
				LogUtils2.logDebug("boldchat:: ChatTask doInBackground"+strChatResponse);

			} catch (final Exception e) {
				LogUtils2.logError(Log.getStackTraceString(e));
			}

			return strChatResponse;
		}

	}

	/**
	 * POSTs the disconnect for the session already embedded in chatURL; the reply is not used.
	 */
	private class DisconnectTask extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... stringUrl) {

			String strChatResponse = "";
			try {
				strChatResponse = getResponse(chatURL + strDisconnect);
			} catch (final Exception e) {
				LogUtils2.logError(Log.getStackTraceString(e));
			}

			return strChatResponse;
		}

	}



	/**
	 * Creates msgHAndler on the calling thread, so that thread needs a Looper. Set the listener
	 * before calling this, because the poller and onPostExecute call chatListener without a null
	 * check.
	 */
	public void initiliaze() {
		setCustomerDetails();
		msgHAndler = new Handler();
		new RequestTask().execute("");

	}

	/**
	 * There are three outcomes. Before requestChat has returned, a please-wait toast appears. With
	 * no session, or a null or empty message, the closed-session toast appears. Otherwise ChatTask
	 * sends the text, and nothing is echoed to the listener here.
	 */
	public void sendMessage(String message){


			if(initFlag) {


				if (sessionId.equalsIgnoreCase("") || message == null || message.length() <= 0) {

					Toast.makeText(mContext, "Your chat session was closed.", Toast.LENGTH_LONG).show();

				}


				else {
					LogUtils2.logDebug("boldchat:: sendMessage"+message);
					new ChatTask().execute(message);

				}
			}
			else{
				Toast.makeText(mContext, "Please wait while we connect you to our Chat Service. Our Pockets Agent will join you shortly.", Toast.LENGTH_LONG).show();
			}

	}

    private void setCustomerDetails() {
    }

    public void setChatListener(LiveBoldChatListener chatListener) {
		this.chatListener = chatListener;
	}

}
