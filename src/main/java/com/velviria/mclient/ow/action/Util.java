/*
 * Fills in missing Intent and ViewBundle entries of an action-parameter map from its screen and
 * content keys, and provides small string helpers.
 */
package com.velviria.mclient.ow.action;

import java.util.Map;

public class Util {

	/**
	 * A null map is ignored. One specific screen name always gets its lowercased name as Intent,
	 * overwriting any existing value. Other screens get an Intent only when none is present, and
	 * "bill detail screen" is mapped to "bill param screen". ViewBundle is added only when both
	 * content keys exist and no ViewBundle is set.
	 */
	public static void addIntentAndLayoutParams(Map<String, String> actionParams) {
		if(actionParams != null) {
			if(actionParams.containsKey("Screen Id")) {
				String screenId = actionParams.get("Screen Id");
				if(screenId.equalsIgnoreCase("mshop Mobile Topup Terms Of Use")) {
					String intent = screenId.toLowerCase();
					actionParams.put("Intent", intent);
				}
			}
			if(actionParams.containsKey("Screen Id") && !actionParams.containsKey("Intent")) {
				String intent = actionParams.get("Screen Id").toLowerCase();
				if(intent.equals("bill detail screen"))
					intent = "bill param screen";
				
				actionParams.put("Intent", intent);
			}
			if(actionParams.containsKey("Content Id") && actionParams.containsKey("Content Type") && !actionParams.containsKey("ViewBundle")) {
				String layout = constructViewBundleID(actionParams).toLowerCase();
				actionParams.put("ViewBundle", layout);
			}
		}
			
	}
	
	/**
	 * Spaces are removed from the content id and type and from the whole result. For example,
	 * "Bill Pay", "Acc No" and "List" give "BillPay_AccNoList", which the caller lowercases.
	 */
	public static String constructViewBundleID(Map<String, String> actionParams) {
		return removeBlankSpaces(actionParams.get("Screen Id")+"_"+
				removeBlankSpaces(actionParams.get("Content Id"))+
				removeBlankSpaces(actionParams.get("Content Type")));
	}
	
	public static String removeBlankSpaces(String string) {
		if (string!=null)
			return string.replaceAll(" ", "");
		else
			return string;
	}

	/**
	 * The hash is widened to long before negation, so Integer.MIN_VALUE becomes 2147483648 instead
	 * of staying negative. A hashCode of -5 gives 5.
	 */
	public static long convertToLong(String string) {
		long hashValue = string.hashCode();
		if (hashValue < 0)
			hashValue = -hashValue;
		return hashValue;
	}

}
