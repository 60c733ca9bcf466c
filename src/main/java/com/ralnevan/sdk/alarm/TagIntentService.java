/*
 * Sends the head of the tag queue, removes it on a 2xx answer and repeats until the queue is
 * empty. Each request posts the tag, the action name and the app key to the tag address for the
 * xid.
 */
package com.ralnevan.sdk.alarm;

import android.app.IntentService;
import android.content.Intent;

import com.ralnevan.sdk.Endpoint;
import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.queue.TagQueueManger;
import com.ralnevan.sdk.util.HttpHelper;
import com.ralnevan.sdk.util.Logger;
import com.ralnevan.sdk.wi.AlarmScheduler;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Sends the queued tag and untag requests of this device (by xid) in order; without an xid, or
 * when a request fails, the rest waits for the next alarm.
 */
public class TagIntentService extends IntentService {

	private static final String TAG = "TagService";

	public enum TagActionType {
		ADD_TAG, UNTAG
	}

	public TagIntentService() {
		super("TagIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		TagQueueManger queue = new TagQueueManger(this);
		HashMap<String, String> task;
		while ((task = queue.peek()) != null) {
			// Read inside the loop, so each task uses the xid stored at the time it is sent.
			String xid = SdkData.getXid(this);
			boolean sent = false;
			if (xid != null && xid.length() > 0) {
				try {
					JSONObject body = new JSONObject();
					body.put("tag", task.get("tag"));
					body.put("action", task.get("TAG_ACTION_TYPE"));
					body.put("appKey", SdkData.getAppKey(this));
					HttpHelper.Response response = HttpHelper.post(Endpoint.getInstance(this).getTwoPlusURL() + "/tags/" + xid,
							body.toString(), "json");
					sent = response.getHttpResponseCode() / 100 == 2;
				} catch (Exception e) {
					Logger.e(TAG, "Tag request failed", e);
				}
			}
			// A missing xid, an exception and a non-2xx answer all end here. The alarm is
			// rescheduled and the failed task stays at the head, which keeps tag and untag
			// requests in their queued order.
			if (!sent) {
				new AlarmScheduler(this).schedule(this);
				return;
			}
			// The task is removed only after its request succeeded, so a task is never dropped
			// unsent.
			queue.success();
		}
	}
}
