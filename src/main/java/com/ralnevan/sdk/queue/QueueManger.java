package com.ralnevan.sdk.queue;

import android.app.IntentService;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.ralnevan.sdk.db.Provider;
import com.ralnevan.sdk.wi.AlarmScheduler;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * A persistent first-in first-out queue of tasks in one table of the SDK's database. A task is the
 * name of the service that works it off and its extras as JSON; adding a task starts that service.
 */
public abstract class QueueManger {

	protected final Context context;
	private final String tableName;

	protected QueueManger(Context context, String tableName) {
		this.context = context;
		this.tableName = tableName;
	}

	public void add(IntentService service, HashMap<String, String> extra) {
		ContentValues values = new ContentValues();
		values.put("task", service.getClass().getName());
		values.put("extra", new JSONObject(extra).toString());
		Provider.getDatabase(context).insert(tableName, null, values);
		new AlarmScheduler(context).start(service);
	}

	/**
	 * The extras of the oldest task, or null when the queue is empty.
	 */
	public HashMap<String, String> peek() {
		Cursor cursor = Provider.getDatabase(context).query(tableName, new String[]{"extra"}, null, null, null, null, "_id ASC", "1");
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			HashMap<String, String> extra = new HashMap<String, String>();
			JSONObject json = new JSONObject(cursor.getString(0));
			for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
				String key = keys.next();
				extra.put(key, json.getString(key));
			}
			return extra;
		} catch (JSONException e) {
			return new HashMap<String, String>();
		} finally {
			cursor.close();
		}
	}

	/**
	 * The oldest task is done: removes it.
	 */
	public void success() {
		Provider.getDatabase(context).delete(tableName, "_id = (SELECT MIN(_id) FROM " + tableName + ")", null);
	}

	public void clearQueue() {
		Provider.getDatabase(context).delete(tableName, null, null);
	}
}
