/*
 * Runs on the IntentService worker thread. It reads every stored Metric, builds one JSON array
 * from the list and posts it to the metrics address for the device's xid. The stored metrics are
 * removed only after a 2xx answer, so any failure leaves them for a later run.
 */
package com.ralnevan.sdk.alarm;

import android.app.IntentService;
import android.content.Intent;

import com.ralnevan.sdk.Endpoint;
import com.ralnevan.sdk.SdkData;
import com.ralnevan.sdk.db.MetricsDataAccess;
import com.ralnevan.sdk.metrics.Metric;
import com.ralnevan.sdk.util.HttpHelper;
import com.ralnevan.sdk.util.ISO8601;
import com.ralnevan.sdk.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Delivers the stored metrics of this device (by xid) in one request and removes them once the
 * service has taken them.
 */
public class MetricsIntentService extends IntentService {

	private static final String TAG = "MetricsService";

	public MetricsIntentService() {
		super("MetricsIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String xid = SdkData.getXid(this);
		MetricsDataAccess dataAccess = new MetricsDataAccess(this);
		ArrayList<Metric> metrics = dataAccess.getAllMetrics();
		// Nothing is sent without an xid, which the address needs, or when no metric is stored.
		if (xid == null || xid.length() == 0 || metrics == null || metrics.isEmpty()) {
			return;
		}
		try {
			JSONArray body = new JSONArray();
			for (Metric metric : metrics) {
				JSONObject json = new JSONObject();
				json.put("action", metric.getAction());
				json.put("value", metric.getValue());
				if (metric.getTimeStamp() != null) {
					// A metric without a time stamp is sent without the timestamp key, not with a
					// null value.
					json.put("timestamp", ISO8601.toString(metric.getTimeStamp()));
				}
				body.put(json);
			}
			HttpHelper.Response response = HttpHelper.post(Endpoint.getInstance(this).getTwoPlusURL() + "/metrics/user/" + xid,
					body.toString(), "json");
			// Integer division keeps the hundreds digit, so 200 to 299 count as success. For
			// example, 204 / 100 = 2 passes, while 404 / 100 = 4 does not.
			if (response.getHttpResponseCode() / 100 == 2) {
				dataAccess.removeAllMetrics();
			}
		} catch (Exception e) {
			Logger.e(TAG, "Could not send metrics", e);
		}
	}
}
