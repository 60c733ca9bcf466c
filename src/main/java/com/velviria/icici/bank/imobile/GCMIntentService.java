package com.velviria.icici.bank.imobile;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shows notifications for incoming GCM pushes. Reference numbers from the latest message are kept
 * in static fields that are shared across the process.
 */
public class GCMIntentService extends GCMBaseIntentService {
	public static String nativePushKey = "Native_Push";
	/**
	 * Starts at 0, so the first native push gets request code and notification id 1.
	 * incrementAndGet wraps to negative after Integer.MAX_VALUE.
	 */
	private static final AtomicInteger notificationIdCounter = new AtomicInteger(0);
	public static String referenceNo="";
	/**
	 * Only assigned when a message carries RemRefNo and never cleared here, so it keeps the value
	 * from an earlier message.
	 */
	public static String remReferenceNo = "";
	public static String extraReference="";
    
    /**
     * Constructs a new {@link GCMIntentService} instance.
     */
    public GCMIntentService() {
        super("YOUR_GCM_SENDER_ID");
    }
    
    /**
     * Called after the device has been registered. Receives the device registration ID.
     * 
     * Stores the registration ID in the shared preferences.
     */
    @Override
    protected void onRegistered(Context context, String registrationId) {
    	//Creating Shared preference
		SharedPreferences pref = context.getSharedPreferences(PreferenceKeys.PREFERENCE_NAME,MODE_PRIVATE);
		//Storing device token in preference
		SharedPreferences.Editor pushEditor = pref.edit();
		pushEditor.putString(PreferenceKeys.DEVICE_TOKEN, registrationId);
		// commit writes synchronously, so the token is stored before this method returns.
		pushEditor.commit();
		
		// Logs only that a token arrived, never the token itself.
		Log.e("#####device token ", "obtained");
    }

    /**
     * Called after the device has been unregistered.
     */
    @Override
    protected void onUnregistered(Context context, String registrationId) {
    	Log.i("GCMIntentService", "Device unregistered");
    }
    
    @SuppressWarnings("deprecation")
	@Override
    protected void onMessage(Context context, Intent intent) {
    	// retrieving payload of the push.
    	Log.i("gcminten", "&&&&&&&&&& message recieved");
    	
    	Bundle bundle = intent.getExtras();
    	String isNativePush = bundle.getString("isNativePush");
    	Log.i("content of payload", bundle.toString());
    	// Only "yes", in any case, selects the native branch. A missing key or any other value
    	// falls through to the campaign branch.
    	if(isNativePush!=null && isNativePush.equalsIgnoreCase("yes"))
    	{
			String text = bundle.getString("message");
			
			/** Native notification code starts **/
			NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

			//Creating an intent, in the case when notification is clicked/selected.
			//Every time we create this intent unique, by putting the value of counter, which increases by 1 everytime and send the same value
			//while creating the PendingIntent.
			Intent myIntent = new Intent(getApplicationContext(), IMOBILE.class);

			// The whole incoming bundle is nested under "bundle", next to the Native_Push marker,
			// so IMOBILE gets every payload field.
			Bundle extras = new Bundle();
			//To differentiate/mark the push as native push.
			extras.putBoolean(nativePushKey, true);
			
			//Putting the entire bundle as extra.
			extras.putBundle("bundle", bundle);
			
			//Populating the bundle extra to intent itself. 
			myIntent.putExtras(extras);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP); // So that IMOBILE, if is active in stack DOESN'T get's recreated when user taps onto notification.
			
			//atomic increment for request_code
			int request_Code = notificationIdCounter.incrementAndGet();
			
			// PendingIntents that differ only in extras are treated as equal. A fresh request code
			// per push keeps FLAG_UPDATE_CURRENT from overwriting the extras of an earlier, still
			// visible notification.
			PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), request_Code, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			android.support.a.a.z.b bigStyle = new android.support.a.a.z.b();
			bigStyle.b(text);
			bigStyle.a(getString(R.string.app_name));		
	    	
	    	android.support.a.a.z.c mBuilder = new android.support.a.a.z.c(getApplicationContext());
			mBuilder.a(getString(R.string.app_name));
	    	mBuilder.b(text);
	    	mBuilder.a(pendingIntent);
	    	mBuilder.a(true);
			mBuilder.a(R.drawable.icon);
			mBuilder.a(bigStyle);
			mBuilder.b(2);
			mBuilder.b();
			
			// The id matches the request code, so native pushes stack instead of replacing each
			// other.
			notificationManager.notify(request_Code, mBuilder.a());
        	} else {
		
    	// Any exception from a malformed payload is printed and dropped, so that push shows
    	// nothing.
    	try {
    		String message = intent.getExtras().getString("message");
    		String campaign_id = intent.getExtras().getString("CAMPAIGN_ID");
    		Log.e("GCMIntentService", "Received message"+ intent.getExtras().getString("refnum") + ","+ intent.getExtras().getString("RemRefNo"));
    		
    		// Both message and CAMPAIGN_ID must be present; otherwise nothing is shown.
    		if (message != null && campaign_id != null) {
    			Bundle bundle1 = intent.getExtras();
        		String text = bundle1.getString("message");
        		
        		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon);
    			
    			
    			//if normal notification is broadcasted then show the status bar notification
    			android.support.a.a.z.c mBuilder = new android.support.a.a.z.c(context).
        		                   a(true).
        		                   a("IMOBILE");
    			
    			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
    					mBuilder.a(R.drawable.icon);
    			}else {
    					mBuilder.a(R.drawable.icon);
    			}
    			mBuilder.a(largeIcon).b(text);
	    		
	    		android.support.a.a.z.b bigStyle = new android.support.a.a.z.b();
	    		bigStyle.b(text);
	    		bigStyle.a("IMOBILE");
	    		
	    		mBuilder.a(bigStyle);
				mBuilder.b(2);
	    	    // Creates an explicit intent for an Activity in your app
	    		if(bundle1.getString("refnum") != null){
		    			// Cleared first so a value from an earlier message cannot survive. The
		    			// inner null check repeats the outer one.
		    			GCMIntentService.referenceNo="";
		    			 if(bundle1.getString("refnum") != null){
						   	        GCMIntentService.referenceNo = bundle1.getString(("refnum"));
							   }
		    			
		    			Intent resultIntent = new Intent(context, IMOBILE.class);
		    			resultIntent.putExtra("REFRENCENO", bundle1.getString(("refnum")));
		    			if(bundle1.getString("RemRefNo") != null){
		    		   	        GCMIntentService.remReferenceNo = bundle1.getString(("RemRefNo"));
		    			   }
		    			resultIntent.putExtra("REMREFRENCENO", bundle1.getString(("RemRefNo")));
		    			resultIntent.putExtra("NotificationFlag", "true");
		    			resultIntent.putExtra("LocalNotificationFlag", "true");
		    			// NEW_TASK is required because startActivity is called from a service
		    			// context, not an activity.
		    			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    			context.startActivity(resultIntent);
			    		// Fixed id 100: each campaign notification replaces the previous one,
			    		// including those posted by RalnevanNotifier with the same id.
			    		NotificationManager mNotificationManager =
			    		    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			    		// mId allows you to update the notification later on.
			    		mNotificationManager.notify(100, mBuilder.b());
		    		}else{
		    			
		    			Intent bt = new Intent(context, IMOBILE.class);

		    			bt.putExtra("NotificationFlag", "true");
		    			bt.putExtra("REFRENCENO", bundle1.getString(("refnum")));
		    			bt.putExtra("REMREFRENCENO", bundle1.getString(("RemRefNo")));
		    			bt.putExtra("LocalNotificationFlag", "true");
			    		bt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			    		
			    		GCMIntentService.referenceNo = "";
			    		if(bundle1.getString("refnum") != null){
			   	    			GCMIntentService.referenceNo = bundle1.getString(("refnum"));
			    		   }
			    		   if(bundle1.getString("RemRefNo") != null){
			    		   	  GCMIntentService.remReferenceNo = bundle1.getString(("RemRefNo"));
			    		   }
			    		
			    		
			    		// With request code 0 and flags 0, an existing matching PendingIntent is
			    		// reused with its original extras. IMOBILE may then see older REFRENCENO
			    		// values, while the static fields hold the current ones.
			    		PendingIntent pib = PendingIntent.getActivity(context, 0, bt, 0);
			    		mBuilder.a(pib);
			    		
			     		// remReferenceNo is not reset in this branch, so a RemRefNo from any
			     		// earlier message also adds the two buttons.
			     		if(!GCMIntentService.remReferenceNo.isEmpty()){
			    		   		Intent intent1 = new Intent(this,
			    		                ButtonReciever.class);
			    		        intent1.setAction("from_pay_now");
			    		        // Both broadcasts use request code 12345 but different actions, so
			    		        // they remain two distinct PendingIntents.
			    		        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 12345, intent1, 0);
			    		        mBuilder.a(R.drawable.pay_now, "Pay Now", pendingIntent);
			    		        Intent intentReminder = new Intent(this,
				    		                ButtonReciever.class);
			    		        intentReminder.setAction("from_remind_later");
				    		    PendingIntent pendingIntentLater = PendingIntent.getBroadcast(this, 12345, intentReminder, 0);
				    		    mBuilder.a(R.drawable.remind_later, "Pay Later", pendingIntentLater);
			    		  }
			    		
			    		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			    		
			    		// mId allows you to update the notification later on.
			    	    notificationManager.notify(100, mBuilder.b());
		    		}

				
    		}
    	} catch(Exception e) {
			e.printStackTrace();
		}
    }
    }

    /**
     * Called when deleted messages are received.
     */
    @Override
    protected void onDeletedMessages(Context context, int total) {
    	Log.i("GCMIntentService", "Received deleted messages notification");    
    }

    /**
     * Called when an error has been encountered with GCMBaseIntentService.
     */
    @Override
    public void onError(Context context, String errorId) {
    	Log.i("GCMIntentService", "Received error: " + errorId);    
    }
    
    /**
     * Called when a recoverable error has been encountered with GCMBaseIntentService.
     */
    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
    	Log.i("GCMIntentService", "Received recoverable error: " + errorId);
        // The base class decides whether to retry.
        return super.onRecoverableError(context, errorId);
    }
}
