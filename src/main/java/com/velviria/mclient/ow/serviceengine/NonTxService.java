/*
 * Single-step non-transaction service state. prepareRequest builds a request carrying only the
 * user inputs named in IncludeInputs. onResponse fills in each returned Content item's id and type
 * and records them in the ServiceObject parameters. It then persists every item and returns null,
 * which ends the Context loop.
 */
package com.velviria.mclient.ow.serviceengine;

import android.util.Log;

import com.velviria.mclient.action.ActionChainer;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.NullObject;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.icici.util.ICICIBankUtil;
import com.velviria.mclient.ow.bindobjects.NonTxServiceResponse;
import com.velviria.mclient.ow.bindobjects.ServiceRequest;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

public class NonTxService extends State {
	private NonTxServiceResponse arrayContent = null;

	/**
	 * Class names for the response object graph, in this order: response wrapper, Content, then
	 * two NullObject entries.
	 */
	public String[] getStateResponseObjectGraph() {
		return new String[] { NonTxServiceResponse.class.getName(),
				Content.class.getName(), NullObject.class.getName(),
				NullObject.class.getName() };
	}

	public State onResponse(Context context, MClientApplication application,
			ActionChainer action, BindObject response) {
		if (response != null) {
			arrayContent = (NonTxServiceResponse) response;
			// The context must be a NonTxContext; any other Context makes this cast fail.
			NonTxContext nonTxContext = ((NonTxContext) context);
			for (int i = 0; i < arrayContent.response.size(); i++) {
				Content c = (Content) arrayContent.response.get(i);
				
				// Only an item with neither id nor type goes to the detached-item handler.
				if (c.id == null && c.type == null) {
					ICICIBankUtil.handleDetachedItem(c);
				}
				// A missing id or type is copied from the other, so id null with type "summary"
				// becomes id "summary".
				if (c.id == null) {
					c.id = c.type;
				}
				if (c.type == null) {
					c.type = c.id;
				}
				Log.i("ICICI", "Response[Content Id]=" + c.id);
				Log.i("ICICI", "Response[Content Type]=" + c.type);
				ServiceObject serviceObject = ServiceObject.getInstance();
				serviceObject.setServiceParams(nonTxContext.actionParams);
				// While the context's params lack either key, each item writes its id and type.
				// Item 0 writes them regardless, so with a single item its values are always
				// recorded.
				if (nonTxContext.getActionParams().get("Content Type") == null ||
						nonTxContext.getActionParams().get("Content Id") == null) {
					serviceObject.serviceParams.put("Content Id",c.id);
					serviceObject.serviceParams.put("Content Type",c.type);
				}
				if (i == 0) {					
					serviceObject.serviceParams.put("Content Id",c.id);
					serviceObject.serviceParams.put("Content Type",c.type);
				}
			}

			// Runs after the loop so items are stored with their filled-in ids and types; an empty
			// list stores nothing.
			persistAll();

			return null;
		}
		return null;
	}

	private void persistAll() {
		Iterator itt = arrayContent.response.iterator();
		while (itt.hasNext()) {
			Content obj = (Content) itt.next();
			obj.persist();
		}

	}

	public BindObject prepareRequest(Context context,
			MClientApplication application) {
		HashMap<String, String> actionParams = context.getActionParams();
		// Falls back to userInputs only when the key is absent, and userInputs must then be
		// non-null.
		if (!actionParams.containsKey(ServiceInputConstants.SERVER_ACTION_NAME))
			actionParams.put(ServiceInputConstants.SERVER_ACTION_NAME, context.userInputs.get(ServiceInputConstants.SERVER_ACTION_NAME));

		ServiceRequest serviceRequest = new ServiceRequest();
		Hashtable<String, String> userInputs = new Hashtable<String, String>();
		serviceRequest.userInputs = userInputs;
		if (!actionParams.containsKey("IncludeInputs")) {
			return serviceRequest;
		}
		// Split on commas without trimming, so "PIN,OTAC" names two inputs but "PIN, OTAC" names "
		// OTAC".
		String[] inputArray = actionParams.get("IncludeInputs").split(",");
		Map<String, String> collectedUserInputs = application.getCollectedUserInput();
		for (String name : inputArray) {
			// Hashtable rejects null values, so every listed name must have a collected value or
			// put throws NullPointerException.
			userInputs.put(name, collectedUserInputs.get(name));
		}
		return serviceRequest;

	}

}
