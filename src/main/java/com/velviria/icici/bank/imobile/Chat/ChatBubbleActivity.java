/*
 * Runs a customer-to-agent text chat against a remote chat service, using form-encoded HTTP POSTs
 * whose URLs carry every parameter. onCreate reads customer details from the launching Intent,
 * builds the list UI and starts RequestTask. RequestTask gets a session id, which is appended to
 * chatURL, and then opens the chat. If that works, a Timer polls the refresh path every 5 seconds
 * and posts agent messages and typing notices to the main thread through msgHAndler. Sending runs
 * ChatTask, and a confirmed close runs DisconnectTask; sessionId, chatURL, initFlag and
 * isDisconnectCalled are the state these paths share.
 */
package com.velviria.icici.bank.imobile.Chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.util.ErrorLogger;
import com.velviria.icici.bank.imobile.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.cordova.LOG;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatBubbleActivity extends Activity {
	private static final String TAG = "ChatActivity";
	AlertDialog alertDialog;
	ImageView buttonBack;
	private Button buttonSend;
	ChatSectionArrayAdapter chatSectionArrayAdapter;
	EditText chatText;
	Intent intent;
	HeaderListView listView;
	Handler msgHAndler;
	String strCustType;
	private boolean side = true;
	/**
	 * onCreate replaces this with the resource value before any request is made. requestChat then
	 * appends the session id, so each later path is resolved against base plus id; with id "42",
	 * the refresh URL becomes base + "42/ixn/chat/refresh".
	 */
	String chatURL = "https://chat.bank.example:8443/genesys/1/service/";
	private String strRequestChat = "request-chat";
	private String strCreateChat = "/ixn/chat?notify_by=false&subject=";
	String strRefresh = "/ixn/chat/refresh";
	private String strSend = "/ixn/chat/send?message=";
	private String strDisconnect = "/ixn/chat/disconnect";
	String sessionId = "";
	/**
	 * Set when the user confirms closing, so later timer runs skip all network work.
	 */
	boolean isDisconnectCalled = false;
	String trans = "";
	String msg = "";
	/**
	 * Holds the raw body of the most recent refresh response.
	 */
	String lastRefresh = "";
	private Timer refreshTimer;
	// polls the chat server for new transcript entries and typing notices
	TimerTask refershTTask = new TimerTask() {
		@Override
		public void run() {
			// Polling does nothing until requestChat has stored a session id, and stops once
			// either side ends the chat.
			if(!isDisconnectCalled && !sessionId.equalsIgnoreCase("")){
				String refData = "";
				try {
					refData  = getResponse(chatURL+strRefresh);
					lastRefresh = refData;
				} catch (Exception e) {
					ErrorLogger.log(e);
				}
				// getResponse returns "" on a non-200 status or any error, so this brace check
				// filters out failed polls before JSON parsing.
				if(refData != null && !refData.equalsIgnoreCase("") && refData.contains("{") && refData.contains("}")){
					try {
						final JSONObject json = new JSONObject(refData);
						
						// Each transcript entry is an array whose index 0 is the event type; for
						// Message.Text, index 2 holds the agent's text.
						if(json.has("chatIxnState")&&json.getString("chatIxnState")!=null&&json.getString("chatIxnState").equalsIgnoreCase("TRANSCRIPT")){
							JSONArray transcript= json.getJSONArray("transcriptToShow");
							for(int i=0; i<transcript.length(); i++){
								final JSONArray arr = transcript.getJSONArray(i);
								if("Message.Text".equalsIgnoreCase(arr.getString(0))){
									// The Handler was created on the main thread in onCreate, so
									// this runnable runs there after a one-second delay. Each
									// entry gets its own runnable bound to its own final arr.
									msgHAndler.postDelayed(new Runnable() {
										
										@Override
										public void run() {
												try {
													String value  = arr.getString(2);
													
													sendChatMessage(false, value);
												} catch (JSONException e) {
													ErrorLogger.log(e);
												}
										}
									}, 1000);
								}
								
								// Typing notices only change the status line; they add nothing to
								// the list.
								if("Notice.TypingStarted".equalsIgnoreCase(arr.getString(0))){
									msgHAndler.postDelayed(new Runnable() {
										
										@Override
										public void run() {
											try{
												if(txtTypingStatus != null)
													txtTypingStatus.setText("Agent Typing...");
											}catch (Exception e) {
												
											}
										}
									}, 1000);
								}
								if("Notice.TypingStopped".equalsIgnoreCase(arr.getString(0))){
									msgHAndler.postDelayed(new Runnable() {
										
										@Override
										public void run() {
											try{
												if(txtTypingStatus != null)
													txtTypingStatus.setText("");
											}catch (Exception e) {
												
											}
										}
									}, 1000);
								}
							}
						}
						
						// Agent-side end: clearing sessionId makes later timer runs stop at the
						// first check and makes the send button show the closed-session toast. Any
						// final messages are still shown before returning.
						if(json.has("chatIxnState")&&json.getString("chatIxnState")!=null&&json.getString("chatIxnState").equalsIgnoreCase("DISCONNECTED") && !isDisconnectCalled){
							JSONArray transcript= json.getJSONArray("transcriptToShow");
							sessionId = "";
							for(int i=0; i<transcript.length(); i++){
								final JSONArray arr = transcript.getJSONArray(i);
								if("Message.Text".equalsIgnoreCase(arr.getString(0))){
									
										msgHAndler.postDelayed(new Runnable() {
										
										@Override
										public void run() {
												try {
													String value  = arr.getString(2);
													sendChatMessage(false, value);
												} catch (JSONException e) {
													ErrorLogger.log(e);
												}
										}
									}, 1000);
								}
							}
							return;
						}
						
						
					} catch (JSONException e) {
						ErrorLogger.log(e);
					}
				}
			}
			
		}
	};
	TextView txtTypingStatus;
	/**
	 * Each value is URL-encoded once here so it can be concatenated straight into query strings;
	 * strCustLName is always left empty.
	 */
	String strCustName = "", strMobileNo = "", strEmailId = "", strCustLName = "" , strAccountNo = "", strSegCode = "";
	/**
	 * If an extra is missing, URLEncoder.encode throws, and the empty catch leaves that field and
	 * every field after it at its earlier value.
	 */
	private void setCistomerDetails()
	{
		try {
			strCustName = URLEncoder.encode(getIntent().getStringExtra("CUST_NAME"), "UTF-8");
			strMobileNo = URLEncoder.encode(getIntent().getStringExtra("CUST_MOBILE"), "UTF-8");
			strEmailId = URLEncoder.encode(getIntent().getStringExtra("CUST_EMAIL"), "UTF-8");
			strCustType = URLEncoder.encode(getIntent().getStringExtra("CUST_TYPE"), "UTF-8");
			strCustLName = "";
			strAccountNo = URLEncoder.encode(getIntent().getStringExtra("CUST_ACCOUNTNO"), "UTF-8");
			strSegCode = URLEncoder.encode(getIntent().getStringExtra("CUST_SEGCODE"), "UTF-8");
		} catch (Exception e) {
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getActionBar()!= null){
			getActionBar().hide();
		}
		// Must run before the strCustType check below and before RequestTask builds its URLs.
		setCistomerDetails();
		chatURL = getString(R.string.imobile2_chat_url);
		// Created here on the main thread so that the runnables posted from the timer thread
		// update views on that thread.
		msgHAndler= new Handler();
		Intent intent = getIntent();
		setContentView(R.layout.activity_chat);
		txtTypingStatus = (TextView)findViewById(R.id.txtTyping);
		// The Wealth segment gets its own panel background and send-button drawable.
		if(strCustType.equalsIgnoreCase("Wealth")){
			findViewById(R.id.lin).setBackgroundResource(R.drawable.shadow);
			findViewById(R.id.buttonSend).setBackgroundResource(R.drawable.help_chat_send_w);
		}
		buttonSend = (Button) findViewById(R.id.buttonSend);
		 buttonBack = (ImageView) findViewById(R.id.btnback);
		 buttonBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				closeChat();
				
			}
		});
		 listView = (HeaderListView) findViewById(R.id.listView1);
		 listView.getListView().setDivider(null);
		 chatSectionArrayAdapter = new ChatSectionArrayAdapter(intent.getStringExtra("image"), this);
		listView.setAdapter(chatSectionArrayAdapter);
		chatText = (EditText) findViewById(R.id.chatText);

		buttonSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// initFlag turns true as soon as the request-chat call returns, even when it
				// fails, so the waiting toast appears only before that first reply.
				if(initFlag){
					if(!sessionId.equalsIgnoreCase("")&& chatText.getText().toString().length()>0){
						String message = "";
						// Text length is already checked above, so this adds the customer's own
						// bubble and returns true before the message goes out.
						boolean flag = sendChatMessage(true, chatText.getText().toString());
						if(flag){
							LOG.e("message", chatText.getText().toString());
							message = chatText.getText().toString();
							// The network send runs on a background thread; the input is cleared
							// and the keyboard hidden without waiting for the reply.
							new ChatTask().execute(new String[]{message});
							chatText.setText("");
							InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
							inputManager.hideSoftInputFromWindow(chatText.getWindowToken(), 0);
							
						}
					}else{
						Toast.makeText(ChatBubbleActivity.this, "Your chat session was closed.",1).show();
					}
				}else{
					Toast.makeText(ChatBubbleActivity.this, "Please wait while we connect you to our Chat Service. Our Pockets Agent will join you shortly.",1).show();
				}
			}
		});

		// Together with the observer below, this keeps the newest bubble in view whenever the
		// adapter changes.
		listView.getListView().setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		listView.setAdapter(chatSectionArrayAdapter);

		// to scroll the list view to bottom on data change
		chatSectionArrayAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				listView.getListView().setSelection(chatSectionArrayAdapter.getCount() - 1);
			}
		});
		// Locks the screen to portrait.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Starts session setup; the UI stays usable, but sends are refused until initFlag and
		// sessionId are set.
		new RequestTask().execute(new String[]{""});
		
	}

	/**
	 * isSelf marks the customer's own message (true) or the agent's (false). Empty or null text
	 * adds nothing and returns false. The timestamp uses day, short month name and 12-hour time
	 * with an AM/PM marker.
	 */
	final boolean sendChatMessage(boolean isSelf, String str) {
		boolean flag = false;
		if ((str != null) && (str.length() > 0)){
				String dtStart = "";
				Date time = new Date();
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM hh:mm a");
				dtStart = dateFormat.format(time);
			chatSectionArrayAdapter.add(new ChatMessage(isSelf, str,dtStart));
		flag = true;
		}
		return flag;
	}

	@Override
	public void onBackPressed() {

		closeChat();
	}
	boolean initFlag = false;
	/**
	 * Runs on RequestTask's background thread. On a JSON reply with a non-empty _id, that id
	 * becomes sessionId and is appended to chatURL; any other reply returns false.
	 */
	private boolean requestChat(){
		boolean flag = true;
		String data = "";
		data = getResponse(chatURL+strRequestChat);
		// Set before parsing, so a failed request still counts as initialised.
		initFlag = true;
		if(data != null && !data.equalsIgnoreCase("") && data.contains("{") && data.contains("}")){
			try {
				JSONObject  json  = new JSONObject(data);
				if(json.has("_id")&&json.getString("_id").length()>0){
					sessionId = json.getString("_id");
					chatURL +=json.getString("_id");
					return flag;
				}
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		
		}
		return false;
	}
	
	/**
	 * Posts with no body, because all data travels in the query string. A 200 reply is returned as
	 * text using the platform default charset. Any other status closes the content and throws,
	 * which the catch below turns into "".
	 */
	final String getResponse(String strURL){
		String responseText = "";
		HttpClient myClient = getNewHttpClient();
		try {
			HttpPost httppost = new HttpPost(strURL);
			httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");
			HttpResponse response = myClient.execute(httppost);
			StatusLine statusLine = response.getStatusLine();
			if (statusLine.getStatusCode() == 200) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				response.getEntity().writeTo(out);
				out.close();
				String responseString = out.toString();
				return responseString;
			} else {
				// Closes the connection.
				response.getEntity().getContent().close();
				throw new IOException(statusLine.getReasonPhrase());
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
		return responseText;
	}
	/**
	 * A new client is built for each request. The registry maps http to port 80 and https to port
	 * 443 through the default SSL socket factory. If building fails, a plain DefaultHttpClient is
	 * returned.
	 */
	public DefaultHttpClient getNewHttpClient() {
	    try {
	        SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

	        HttpParams params = new BasicHttpParams();
	        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
	        HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

	        SchemeRegistry registry = new SchemeRegistry();
	        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
	        registry.register(new Scheme("https", sf, 443));

	        ClientConnectionManager ccm = new ThreadSafeClientConnManager(params, registry);

	        return new DefaultHttpClient(ccm, params);
	    } catch (Exception e) {
	    	ErrorLogger.log(e);
	        return new DefaultHttpClient();
	    }
	}
	/**
	 * Sends one customer message. Only the message itself is encoded here; the customer fields
	 * were encoded in setCistomerDetails.
	 */
	class ChatTask extends AsyncTask<String, Void, String>{

		@Override
		protected String doInBackground(String... params) {
			String strURL = "";
			try {
				strURL = chatURL+strSend+URLEncoder.encode(params[0], "UTF-8")+
						"&FirstName="+strCustName+"&IVR_ANI="+strMobileNo+"&Chat_Cust_EmailID="+strEmailId+
						"&EmailAddress="+strEmailId+"&Chat_Cust_Name="+URLEncoder.encode(strCustName+" "+strCustLName, "UTF-8")+
						"&LastName="+strCustLName+"&userDisplayName="+strCustName+"&AccountNumber="+strAccountNo+"&ServiceSegment="+strSegCode;
				strURL = getResponse(strURL);
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
			return strURL;
		}
	}
	
	/**
	 * Chains session request and chat creation on a background thread; onPostExecute then runs on
	 * the main thread to start polling or to show the unavailable dialog.
	 */
	class RequestTask extends AsyncTask<String, Void, String>{
		private RequestTask() {
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			String strURL = "";
			// If no session id was obtained, the empty result below leads onPostExecute to
			// chatUnavailable.
			if(requestChat()){
				try {
					strURL = chatURL+strCreateChat+URLEncoder.encode("iMobile", "UTF-8")+
							"&FirstName="+strCustName+"&IVR_ANI="+strMobileNo+"&Chat_Cust_EmailID="+strEmailId+
							"&EmailAddress="+strEmailId+"&Chat_Cust_Name="+URLEncoder.encode(strCustName+" "+strCustLName, "UTF-8")+
							"&LastName="+strCustLName+"&userDisplayName="+strCustName+"&AccountNumber="+strAccountNo+"&ServiceSegment="+strSegCode;
					strURL = getResponse(strURL);
				} catch (Exception e) {
					ErrorLogger.log(e);
				}
			}
			return strURL;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if(result != null && !result.equalsIgnoreCase("") && result.contains("{") && result.contains("}")){
					JSONObject json = new JSONObject(result);
					// A chatServiceMessage field is taken as the sign that the chat opened; its
					// text is kept in msg.
					if(json.has("chatServiceMessage")){
						refreshTimer = new Timer();
						// The first poll runs 5 seconds after creation and then every 5 seconds on
						// the Timer's thread.
						refreshTimer.schedule(refershTTask, 5000, 5000);
						msg = json.getString("chatServiceMessage");
						
					}else{
						chatUnavailable();
					}
					
				}else{
					chatUnavailable();
				}
			} catch (JSONException e) {
				ErrorLogger.log(e);
				chatUnavailable();
				
			}
			
		}
		
		
	}
	
	/**
	 * Uses chatURL, which still holds the session id, so it works even though closeChat has
	 * already cleared sessionId.
	 */
	class DisconnectTask extends AsyncTask<String, Void, String>{
		@Override
		protected String doInBackground(String... params) {
			String strURL = "";
			try {
				strURL = chatURL+strDisconnect;
				strURL = getResponse(strURL);
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
			return strURL;
		}
	}
	

	/**
	 * Reuses the account-creation dialog layout for a close confirmation. The listeners dismiss
	 * through the alertDialog field, which is assigned before the dialog is shown.
	 */
	final void closeChat()
	{
		try {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.view_dialog_create_new_account, null);
			TextView txttitle = (TextView) view.findViewById(R.id.tv_dialog_create_new_account_title);
			TextView txtContent = (TextView) view.findViewById(R.id.tv_dialog_create_new_account_msg);
			txttitle.setText("Chat");
			txtContent.setText("Do you want to close the chat?");
			ImageView btnClose = (ImageView) view.findViewById(R.id.iv_dialog_close);
			btnClose.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					
				}
			});
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setView(view);
			alertDialogBuilder
					.setCancelable(false)
					.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Stops timer work and disables sending before the disconnect goes out
							// and the activity finishes.
							isDisconnectCalled = true;
							sessionId = "";
							new DisconnectTask().execute(new String[]{""});
							alertDialog.dismiss();
							finish();
						}
					})
					.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							alertDialog.dismiss();
						}
					});
			alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} catch (Exception e) {
		ErrorLogger.log(e);
		}
	}
	
	
	/**
	 * Shown when the session cannot be requested or opened. "Ok" finishes the activity, while the
	 * close icon only dismisses the dialog and leaves the chat screen open with no session.
	 */
	private void chatUnavailable()
	{
		try {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(R.layout.view_dialog_create_new_account, null);
			TextView txttitle = (TextView) view.findViewById(R.id.tv_dialog_create_new_account_title);
			TextView txtContent = (TextView) view.findViewById(R.id.tv_dialog_create_new_account_msg);
			txttitle.setText("Chat");
			txtContent.setText("Currently , Chat service is not available . Please try after some time. \n\n (Note : Chat service is available from Monday-Saturday 9 am to 6 pm.)");
			// set close image button
			ImageView btnClose = (ImageView) view.findViewById(R.id.iv_dialog_close);
			btnClose.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					alertDialog.dismiss();
					
				}
			});
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setView(view);
			alertDialogBuilder
					.setCancelable(false)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					});
			alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}
	
}
