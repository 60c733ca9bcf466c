/*
 * Processes queued registration tasks one at a time. It peeks at the head and removes it with
 * queue.success() once the task is done. A C2DM task hands off to DeliveryChannel.register. The
 * other two task types post the device's details through register(), which stores any xid the
 * answer returns. A failed post reschedules the alarm and stops the loop, so no later task runs
 * before an earlier one.
 */
package com.ralnevan.sdk.alarm;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import com.ralnevan.sdk.DeliveryChannel;
import com.ralnevan.sdk.Endpoint;
import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.queue.RegistrationQueueManger;
import com.ralnevan.sdk.util.HttpHelper;
import com.ralnevan.sdk.util.Logger;
import com.ralnevan.sdk.wi.AlarmScheduler;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Works off the registration queue in order: registers with the push channel, then with the
 * Ralnevan service (which answers with the device's xid), and sends updates of the registration.
 * A task that fails stays queued and the service tries again on its next alarm.
 */
public class RegistrationIntentService extends IntentService {

	private static final String TAG = "RegistrationService";

	public enum RegistrationType {
		C2DM_REGISTRATION, RALNEVAN_REGISTRATION, RALNEVAN_UPDATE
	}

	public RegistrationIntentService() {
		super("RegistrationIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		RegistrationQueueManger queue = new RegistrationQueueManger(this);
		HashMap<String, String> task;
		while ((task = queue.peek()) != null) {
			RegistrationType type;
			try {
				// A missing type name makes valueOf throw NullPointerException, and an unknown one
				// IllegalArgumentException. Either way the task is dropped so that it cannot hold
				// the head of the queue forever.
				type = RegistrationType.valueOf(task.get("REGISTRATION_TYPE"));
			} catch (RuntimeException e) {
				queue.success();
				continue;
			}
			if (type == RegistrationType.C2DM_REGISTRATION) {
				// The channel answers through DeliveryChannel.handleOnRegisterationEvent, which
				// takes this task off the queue.
				DeliveryChannel.register(this);
				// If this task is still at the head, the loop stops instead of calling register
				// again for the same task. If it has already been taken off, the loop goes on with
				// the next task.
				if (task.equals(queue.peek())) {
					break;
				}
			} else if (register(type == RegistrationType.RALNEVAN_UPDATE)) {
				queue.success();
			} else {
				new AlarmScheduler(this).schedule(this);
				break;
			}
		}
	}

	/**
	 * Returns true only for a 2xx answer whose body is empty or parses as a JSON object. Any
	 * exception, including one from a malformed body, counts as failure. On success it also sends
	 * the REGISTERED feedback broadcast.
	 */
	private boolean register(boolean update) {
		try {
			JSONObject body = new JSONObject();
			body.put("appKey", SdkData.getAppKey(this));
			body.put("registrationId", SdkData.getRegistrationId(this));
			body.put("channel", DeliveryChannel.getChannelType());
			body.put("deviceId", SdkData.getDeviceId(this));
			body.put("osVersion", Build.VERSION.SDK_INT);
			body.put("sdkVersion", SdkData.SDK_VERSION_NAME);
			String xid = SdkData.getXid(this);
			String url;
			// An update with no stored xid falls back to a fresh registration at /users/register,
			// because the update address needs an xid.
			if (update && xid != null && xid.length() > 0) {
				url = Endpoint.getInstance(this).getTwoPlusURL() + "/users/" + xid;
				if (SdkData.getOldAppKey(this) != null) {
					body.put("oldAppKey", SdkData.getOldAppKey(this));
				}
			} else {
				url = Endpoint.getInstance(this).getTwoPlusURL() + "/users/register";
			}
			HttpHelper.Response response = HttpHelper.post(url, body.toString(), "json");
			if (response.getHttpResponseCode() / 100 != 2) {
				Logger.e(TAG, "Registration failed: " + response.getHttpResponseCode());
				return false;
			}
			String text = response.getResponseMessage();
			if (text != null && text.trim().length() > 0) {
				// With null as the fallback, an answer without an xid key leaves the stored xid
				// unchanged.
				String newXid = new JSONObject(text).optString("xid", null);
				if (newXid != null) {
					SdkData.setXid(this, newXid);
				}
			}
			// Sent after any new xid has been stored.
			DeliveryChannel.broadcastFeedback(this, "com.ralnevan.sdk.REGISTERED", null, null);
			return true;
		} catch (Exception e) {
			Logger.e(TAG, "Registration failed", e);
			return false;
		}
	}
}
