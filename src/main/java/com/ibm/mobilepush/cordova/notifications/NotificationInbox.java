package com.ibm.mobilepush.cordova.notifications;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.ralnevan.sdk.Constants;

import java.util.ArrayList;

/**
 * Utility class for maintaining a local Database record of rich notifications.
 * When a Rich Notification is created, it is stored in a Database using sqlite. 
 * The class provides necessary operation to update the database along with operation
 * like deletion and insertion.
 * 
 * Uses MESSAGE_ID (MID) field as the key of a notification.
 **/
public class NotificationInbox implements NotificationColumns, Constants, Constants.Extra, Constants.Feedback, Constants.RalnevanNotificationsExtra {
		
	/**
	 * Held only to reach the database through AbandonedCartDataOrBuilder on every call; no
	 * database handle is kept in a field here.
	 */
	private Context context;

	public NotificationInbox (Context context) {
		this.context = context;
	}

	/**
	 * This converts a cursor into a Rich notification, it assumes the 
	 * cursor is positioned at the correct location.
	 * 
	 * @param cursor
	 * @return
	 */
	private RichNotification toRichNotification(Cursor cursor) {
		// Columns are looked up by name on every row, so the query must project all of them; a
		// column missing from the cursor gives index -1.
		String actionData= cursor.getString(cursor.getColumnIndex("actionData"));
		String actionLabel= cursor.getString(cursor.getColumnIndex("actionLabel"));
		String actionType= cursor.getString(cursor.getColumnIndex("actionType"));
		String content= cursor.getString(cursor.getColumnIndex("content"));
		String date= cursor.getString(cursor.getColumnIndex("date"));
		String subject= cursor.getString(cursor.getColumnIndex("subject"));  
		double ruleLat= cursor.getDouble(cursor.getColumnIndex("ruleLat"));
		double ruleLon= cursor.getDouble(cursor.getColumnIndex("ruleLon"));
		String mid= cursor.getString(cursor.getColumnIndex("mid")); 
		String expirationDate = cursor.getString(cursor.getColumnIndex("expirationDate"));
		// The flag is stored as an integer; any positive value reads as unread and 0 reads as
		// read.
		boolean unread = (cursor.getInt(cursor.getColumnIndex("unread")) > 0);
		
		 
		return new RichNotification(
				   actionData,actionLabel, 
				   actionType,content,
				   date, subject, 
				   ruleLat, ruleLon, mid, expirationDate, unread);
				
	}
	
	/**
     * Deletes a Notification from the inbox, uses MessageID to delete.
     * 
     */ 
	public void deleteNotif(String mid){
		String message = "DBA - deleteNotif was called with: "+mid;
		SQLiteDatabase db = AbandonedCartDataOrBuilder.getDatabase(context);
		// Matches on mid, so every row sharing that mid is removed; a mid with no rows deletes
		// nothing and raises no error.
		db.delete("notifs", "mid=?", new String[]{String.valueOf(mid)});
	}
	
	/**
	  * returns all notifications from the  local  
	 * inbox, if there are none, the array list will be empty
	 * 
	 *
	 */
	public   ArrayList<RichNotification> getAllNotifs(){
		SQLiteDatabase db = AbandonedCartDataOrBuilder.getDatabase(context);
		// No selection and no ordering, so rows come back in whatever order the table yields them.
		Cursor cursor = db.query("notifs", NotificationColumns.columns,null, null, null, null, null);
       
		ArrayList<RichNotification> notifs = new ArrayList<RichNotification>();
		
		// On an empty table moveToFirst leaves the cursor after the last row, so the loop never
		// runs and an empty list is returned.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			RichNotification notif = toRichNotification(cursor);
			notifs.add(notif);
			cursor.moveToNext();
        }
        // Make sure to close the cursor
        cursor.close();
		String message = "DBA - getAllNotifs returned "+notifs.size()+" notifications";
		return notifs; 
	}
	
	/**
	 * Get a notification acording to its message ID (mid).
	 * Expect only one notification with this messageID.
	 * 
	 * @param mid the message ID to return 
	 * @return  the rich notification, null if not found.
	 * @throws SQLException
	 */
	public RichNotification getNotifByMid( String mid) throws SQLException { 
		String message = "DBA - getNotifByMid was called with: "+mid;
		SQLiteDatabase db = AbandonedCartDataOrBuilder.getDatabase(context);
		// distinct=true only drops rows with identical values; if several differing rows share a
		// mid, just the first is converted.
		Cursor cursor =  db.query(true, "notifs", NotificationColumns.columns, "mid=?", new String[]{String.valueOf(mid)},
                    null, null, null, null);
		RichNotification note = null;
        // A cursor with no rows reports isAfterLast, so an unknown mid yields null.
        if (cursor != null && !cursor.isAfterLast()) {
            cursor.moveToFirst();
            note = toRichNotification(cursor);
            cursor.close();
        }
        return note;
	}
	/**
	 * Inserts a notification into the local
	 * inbox.
	 * 
	 * @param serverSideOB
	 *            - the serverSide object
	 * @throws Exception
	 */ 
	public void insertNotif(RichNotification serverSideOB) throws Exception{ 
		String message = "DBA - Inseting rich notification: "+serverSideOB.getMid();
		SQLiteDatabase db = AbandonedCartDataOrBuilder.getDatabase(context);
		ContentValues values = new ContentValues();
		values.put( "actionData" , serverSideOB.getActionData());
		values.put( "actionLabel" , serverSideOB.getActionLabel());
		values.put( "actionType" , serverSideOB.getActionType());
		values.put( "content" , serverSideOB.getContent());
		values.put( "date" , serverSideOB.getDate());
		values.put( "subject" , serverSideOB.getSubject());  
		values.put( "ruleLat" , serverSideOB.getRuleLat());
		values.put( "ruleLon" , serverSideOB.getRuleLon());
		values.put( "mid" , serverSideOB.getMid()); 
		values.put( "expirationDate" , serverSideOB.getExpirationDate());
		// Stored as 1 or 0 to match the > 0 test in toRichNotification.
		values.put( "unread" , serverSideOB.isUnread()?1:0);
		
		// insertOrThrow raises SQLException instead of returning -1 when the row is rejected, such
		// as by a table constraint.
		db.insertOrThrow("notifs", null, values);
	}
	
	/**
     * Delete all notifications from the DB
     * 
     */ 
	public void deleteAll(){
		SQLiteDatabase db = AbandonedCartDataOrBuilder.getDatabase(context);
		// A null where clause deletes every row in the table.
		db.delete("notifs", null, null);
	}
	
	/**
	 * Updates every row with this mid; an unknown mid changes nothing and raises no error.
	 */
	public void setUnreadFlag(String mid,boolean unread) { 
		String message = "DBA - setUnreadFlag was called with: "+mid+" , "+unread;
		SQLiteDatabase db = AbandonedCartDataOrBuilder.getDatabase(context);
		ContentValues cv = new ContentValues();
		cv.put("unread", unread?1:0);
		db.update("notifs", cv, "mid = ?", new String[]{String.valueOf(mid)});        
	} 
}
