package com.velviria.mclient.action;

import android.content.Intent;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.Map;
import java.util.Set;

/**
 * Action is a generalized action that allows an activity to call the return function on its listener
 * with the intent that was regsitered with its startActivityForResult function.
 *
 */
public class ShowScreenAction extends Action{

	private String intentName;
	private String layoutResName;
	
	
	public ShowScreenAction(String intentName, String layoutResName) {
		this.intentName = intentName;
		this.layoutResName = layoutResName;
	}
		
	public ShowScreenAction() {
		
	}
	
	@Override
	public void doExecute() {
		// The execution context must be an MClientActivity.
		MClientActivity activity = (MClientActivity)getExecutionContext();
		
		
		Intent intent = new Intent(this.intentName);
		//get the application context
		AppConstantsResolver resolver= ((MClientApplication)activity.getApplication()).getConstantResolver();

		  // attempt to locate the layout using the layout name, falling back to the intent name
		int layoutResID ;
		// If layoutResName cannot be resolved, the intent name is tried as layout name; if that
		// also fails the exception propagates.
		try{
			layoutResID = resolver.getLayoutValue(layoutResName);
		} catch (Exception e){
			layoutResID = resolver.getLayoutValue(intentName);
		}
		
		// ViewBundle travels as an int resource ID; its string form in actionParams is skipped
		// below so it does not replace it.
		intent.putExtra("ViewBundle", layoutResID);
		
		if (actionParams != null) {
			// Put all the other params in the action into the intent as extras.
			Set<String> keySet = actionParams.keySet();
			for (String key : keySet) {
				if (!key.equals("ViewBundle")) {
					// Every other param value must be a String or this cast throws.
					intent.putExtra(key, (String)actionParams.get(key));
				}
			}
		}
		
		//Start the screen and wait for its result
		activity.startActivityForResult(intent, 123);
	}
	
	
	@Override
	protected void initFromActionParams() {
		addIntentAndLayoutParams();
		// "Intent" must exist after the derivation above or this throws; spaces are stripped from
		// it but not from ViewBundle.
		this.intentName = actionParams.get("Intent").replaceAll(" ", "");
		this.layoutResName = actionParams.get("ViewBundle");
	}
	
	private void addIntentAndLayoutParams() {
		if (actionParams != null) {
			// Existing Intent and ViewBundle values are never overwritten.
			if (!actionParams.containsKey("Intent")
					&& actionParams.containsKey("Screen Id")) {
				// screenId and intent names are the same thing in UI DSL
				// So just copy its value as the intent value
				actionParams.put("Intent",
						actionParams.get("Screen Id"));
			}
			if (!actionParams.containsKey("ViewBundle")
					&& actionParams.containsKey("Content Id")
					&& actionParams.containsKey("Content Type")) {
				// If layout is not given and content type, content id has been
				// provided, then create a layout name out of those three parameter
				// values
				actionParams.put("ViewBundle", constructViewBundleID(actionParams));
			}
		}
	}

	/**
	 * Creates the viewbundle name from screenId, contentID and contentType
	 * @param actionParams
	 * @return the viewbundle name
	 */
	private String constructViewBundleID(Map<String, String> actionParams) {
		// Format is ScreenId_ContentIdContentType without spaces: "Home", "12", "News Item" give
		// "Home_12NewsItem"; a missing Screen Id becomes the text "null".
		return new StringBuilder(String.valueOf(removeBlankSpaces(actionParams.get("Screen Id")))).append("_")
				.append(removeBlankSpaces(actionParams.get("Content Id"))).append(
						removeBlankSpaces(actionParams.get("Content Type"))).toString();
	}

	/**
	 * @param string
	 * @return the string without blanks, or null if it is null
	 */
	private String removeBlankSpaces(String string) {
		return string!=null? string.replaceAll(" ", ""): string;
	}
	
}
