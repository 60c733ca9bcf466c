package com.garrilio.net.http;

import com.garrilio.messaging.chat.client.core.json.JsonObject2;
import java.io.IOException;

/**
 * The listener interface for receiving the outcome of a request.
 */
public interface ResponseListener2 {

	/**
	 * Error.
	 *
	 * @param id
	 *            the id
	 * @param reason
	 *            the reason
	 * @param data
	 *            the data
	 */
	public void onError(int id, String reason, JsonObject2 data);

	/**
	 * Success.
	 *
	 * @param data
	 *            the data
	 */
	public void onSuccess(JsonObject2 data);

	/**
	 * Failure.
	 *
	 * @param e
	 *            the e
	 */
	public void onFailure(IOException e);

}
