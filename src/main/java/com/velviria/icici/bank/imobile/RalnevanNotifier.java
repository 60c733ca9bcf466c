/*
 * Receives Ralnevan SDK pushes and posts them as status-bar notifications that open IMOBILE when
 * tapped. onMessage ignores messages without content. When the payload carries a style key,
 * onMessage passes the picture URL to a BigPictureTask. Otherwise it builds an expanded-text
 * notification itself. showBigStyleNotification builds the picture variant from the largeIcon
 * field. Both paths post under notification id 100 with request code 0, so each new notification
 * replaces the previous one and its tap intent.
 */
package com.velviria.icici.bank.imobile;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.ralnevan.sdk.api.RalnevanBroadcastReceiver;
import com.ralnevan.sdk.api.RalnevanSDK;

/**
 * Shows Ralnevan pushes, either as a big-picture notification or as a plain one, depending on the
 * payload.
 */
public class RalnevanNotifier extends RalnevanBroadcastReceiver{
	
	/**
	 * Empty until onRegistered runs. It is public and static, so other classes read the cached xid
	 * from here.
	 */
	public static String xidKey = "";
	/**
	 * Shared by onMessage and showBigStyleNotification, and used as the big picture by the latter.
	 */
	Bitmap largeIcon = null;
	 @Override
	 public void onMessage(Context context, Bundle data) {  
	 // A missing content key and an empty content string both stop the method here, and nothing is
	 // posted.
	 String notificationContent = data.getString("com.ralnevan.sdk.NOTIFICATION_CONTENT");
	 Log.e("RalnevanNotifier ",""+notificationContent);
	 if (notificationContent!=null && !notificationContent.equalsIgnoreCase("")) {
		 // Only the presence of the style key is checked, not its value.
		 if (data.containsKey("data.com.ralnevan.notification.STYLE")) {
		            final String bigPictureUrl = data.getString("data.com.ralnevan.notification.BIG_PICTURE");
		            // The task receives this receiver, the context and the payload. The URL is
		            // null if the payload has no big-picture key.
		            new BigPictureTask(this,context,data).execute(bigPictureUrl);
		            // The field is cleared right after the task starts, while the task may still
		            // be running.
		            largeIcon = null;
		 }
		 else{
			
			 /** Native notification code starts **/
				
				Log.e("Budleeeeee", bundleToString(data));
		    	String title = data.getString("com.ralnevan.sdk.NOTIFICATION_TITLE");  
		    	String message = data.getString("com.ralnevan.sdk.NOTIFICATION_CONTENT"); 
				// This local shadows the field, so the plain path always uses the app icon.
				Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon);
				
				//if normal notification is broadcasted then show the status bar notification
				android.support.a.a.z.c mBuilder = new android.support.a.a.z.c(context).
	        		                   a(true).
	        		                   a(title).
	        		                   a(getSmallIcon()).
	        		                   a(largeIcon).
	        		                   b(message);
	        	
	        	android.support.a.a.z.b bigStyle = new android.support.a.a.z.b();
				bigStyle.b(message);
				bigStyle.a(title);
		    
				mBuilder.a(bigStyle);
				mBuilder.b(2);
					    
				Intent bt = new Intent(context, IMOBILE.class);
	    		// OPENURL is added only when action data is present, so IMOBILE must handle its
	    		// absence.
	    		if(data.getString("com.ralnevan.sdk.NOTIF_ACTION_DATA")!= null){
	    			bt.putExtra("OPENURL", data.getString("com.ralnevan.sdk.NOTIF_ACTION_DATA"));
				}
	    		bt.putExtra("NotificationFlag", "true");
	    		bt.putExtra("com.ralnevan.sdk.NOTIF_ID", data.getString("com.ralnevan.sdk.NOTIF_ID"));		    	
	    		bt.putExtra("com.ralnevan.sdk.NOTIF_ACTION_TYPE", data.getString("com.ralnevan.sdk.NOTIF_ACTION_TYPE"));
	    		// With these flags, an IMOBILE already at the top of the task gets the intent
	    		// without being recreated, and activities above it are cleared.
	    		bt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    		
	    		// All Ralnevan notifications share request code 0, so FLAG_UPDATE_CURRENT overwrites
	    		// the extras with those of the latest message.
	    		PendingIntent pib = PendingIntent.getActivity(context, 0, bt, PendingIntent.FLAG_UPDATE_CURRENT);
	    		mBuilder.a(pib);
	    		
	    		// The fixed id 100 is also used by the campaign notifications in GCMIntentService,
	    		// so either source replaces the other.
	    		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				
				// mId allows you to update the notification later on.
				notificationManager.notify(100, mBuilder.b());
	    		/** Native notification code ends **/
				
				
		 }
		   
	 }

	}

	@Override
	protected void onC2dmError(Context context, String errorId) {
		
	}
	
	/**
	 * Returns null for a null bundle. An empty bundle gives "Bundle{ }Bundle", and a bundle with
	 * key a mapped to 1 gives "Bundle{ a => 1; }Bundle".
	 */
	private static String bundleToString(Bundle b) {
		if (b != null) {
			String bundle = "Bundle{";
			for (String key : b.keySet()) {
				bundle += " " + key + " => " + b.get(key) + ";";
			}
			bundle += " }Bundle";
			return bundle;
		}
		
		return null;
	}
	@Override 
	protected void onRegistered(Context context){
		// This logs before the xid is fetched, so the first line always shows an empty value.
		Log.e("onRegistered xid", "xid :: " );
		xidKey = RalnevanSDK.getXidKey(context);
		Log.e("onRegistered xid", "xid :: "+ xidKey);
	}
	
	/**
	 * Mirrors the plain path in onMessage except for the picture style. Whatever last set the
	 * largeIcon field decides the picture.
	 */
	final void showBigStyleNotification(Context context, Bundle data){
		
		Log.e("Budleeeeee ShowNotificationBigstylePic ",bundleToString(data));
		String title = data.getString("com.ralnevan.sdk.NOTIFICATION_TITLE");  
    	String message = data.getString("com.ralnevan.sdk.NOTIFICATION_CONTENT");
		Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),R.drawable.icon);
		//if normal notification is broadcasted then show the status bar notification
		android.support.a.a.z.c mBuilder = new android.support.a.a.z.c(context).
        		                   a(true).
        		                   a(title).
        		                   a(getSmallIcon()).
        		                   a(largeIcon).
        		                   b(message);
    	
    	// The big picture is the bitmap held in the field, not the app icon
    	android.support.a.a.z.a_2 bigPictureStyle= new android.support.a.a.z.a_2();
    	bigPictureStyle.a(this.largeIcon);
    	bigPictureStyle.a(title);
    	bigPictureStyle.b(message);
    	mBuilder.a(bigPictureStyle);
		mBuilder.b(2);
		
    	Intent bt = new Intent(context, IMOBILE.class);
		if(data.getString("com.ralnevan.sdk.NOTIF_ACTION_DATA")!= null){
			bt.putExtra("OPENURL", data.getString("com.ralnevan.sdk.NOTIF_ACTION_DATA"));
		}
		bt.putExtra("NotificationFlag", "true");
		bt.putExtra("com.ralnevan.sdk.NOTIF_ID", data.getString("com.ralnevan.sdk.NOTIF_ID"));    	
		bt.putExtra("com.ralnevan.sdk.NOTIF_ACTION_TYPE", data.getString("com.ralnevan.sdk.NOTIF_ACTION_TYPE"));
		bt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		
		// Request code 0 matches the plain path, so the latest message's extras replace the
		// earlier ones.
		PendingIntent pib = PendingIntent.getActivity(context, 0, bt, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.a(pib);
		
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		
		// mId allows you to update the notification later on.
		notificationManager.notify(100, mBuilder.b());
	}
	
		/**
		 * Returns R.drawable.icon on every API level, because both branches are identical.
		 */
		private static int getSmallIcon() {
		        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) ?
		                R.drawable.icon : R.drawable.icon;
		}
	
	
}
