/*
 * Builds ItemEvent objects whose action parameters describe a target screen, derives intent and
 * layout names from the screen, content id and content type, wraps Base64 conversion, and rewrites
 * a stored list content when a detached list item arrives. Screen strings are resolved in two
 * steps: the application's constant resolver maps a constant name to a resource id, and that id is
 * turned into text. The detached-item path decodes the incoming item and the stored wrapper and
 * list with the TyLV codec. It then swaps matching items, re-encodes both layers and persists the
 * result.
 */
package com.velviria.mclient.icici.util;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.ItemEvent;
import com.velviria.mclient.content.ListContent;
import com.velviria.mclient.content.ListItem;
import com.velviria.mclient.content.WidgetContentWrapper;
import com.velviria.mclient.ow.bindobjects.DetachedItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ICICIBankUtil {

	/**
	 * Returns an event with a single action id and a fresh parameter map. The map holds the
	 * resolved screen, content id, content type, intent and view bundle.
	 */
	public static ItemEvent getApplicationBasedEvent(
					MClientApplication mClientApplication, int actionId, String screeNameConstant, 
					String contentIdConstant, String contentTypeConstant) {
		HashMap<String, String> actionParams = new HashMap<String, String>();
		updateActionParamWithScreenInfo(actionParams, mClientApplication, screeNameConstant, 
				contentIdConstant, contentTypeConstant);
		ItemEvent event = new ItemEvent();
		event.actions = new ArrayList<Integer>();
		event.actions.add(new Integer(actionId));
		event.actionParams = actionParams;
		return event;
	}
	
	/**
	 * Unlike the method above, the caller's map is assigned directly, so later changes to it are
	 * visible through the event.
	 */
	public static ItemEvent getActionParamsBasedEvent(int actionId, Map<String, String> actionParam) {
		ItemEvent event = new ItemEvent();
		event.actions = new ArrayList<Integer>();
		event.actions.add(new Integer(actionId));
		event.actionParams = actionParam;
		return event;
	}
	
	/**
	 * The resolved screen id must be non-null, since it is lowercased for the intent. The view
	 * bundle follows getLayoutName: screen "Home", content "Acc" and type "List" give
	 * "home_acclist".
	 */
	public static void updateActionParamWithScreenInfo(Map<String, String> actionParams, 
			MClientApplication mClientApplication, String screeNameConstant, 
			String contentIdConstant, String contentTypeConstant) {
		String screenId = ICICIBankUtil.getStringFromConstant(mClientApplication, screeNameConstant);
		String contentId = ICICIBankUtil.getStringFromConstant(mClientApplication, contentIdConstant);
		String contentType = ICICIBankUtil.getStringFromConstant(mClientApplication, contentTypeConstant);
		
		actionParams.put(ICICIBankConstants.SCREEN_ID, screenId);
		actionParams.put(ICICIBankConstants.CONTENT_ID, contentId);
		actionParams.put(ICICIBankConstants.CONTENT_TYPE, contentType);
		
		actionParams.put("Intent", screenId.toLowerCase());
		actionParams.put("ViewBundle", getLayoutName(screenId, contentId, contentType));
	}
	
	/**
	 * The resolver maps the constant name to an int resource id, and the application returns the
	 * string for that id.
	 */
	public static String getStringFromConstant(MClientApplication mClientApplication, String constant) {
		int constantId = mClientApplication.getConstantResolver().getStringValue(constant);
		return mClientApplication.getString(constantId);
	}
	
	/**
	 * When both content id and type are present, the result is the screen id, an underscore, the
	 * content id and the type, all lowercased. Otherwise it is only the lowercased screen id.
	 * Spaces are kept here, whereas Util.constructViewBundleID strips them.
	 */
	public static String getLayoutName(String screenId, String contentId,
			String contentType) {
		String layoutId = null;
		if(contentId != null && contentType != null) {
			StringBuffer idString = new StringBuffer(screenId);
			idString.append("_" + contentId + contentType);
			layoutId = idString.toString().toLowerCase();
		}
		else{
			layoutId = screenId.toLowerCase(); 
		}
		return layoutId;
	}
	
	/**
	 * Encodes the whole array into an in-memory stream and builds a String from its bytes using
	 * the platform default charset.
	 */
	public static String toBase64(byte[] data) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Base64Encoder.encode(data, 0, data.length, baos); 
		return new String(baos.toByteArray());
	}
	
	public static byte[] fromBase64(String b64encodedData) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Base64Encoder.decode(b64encodedData.getBytes(), 0, b64encodedData.length(), baos); 
		return baos.toByteArray();
	}
	
	/**
	 * Only the first content element is decoded as the detached item. Any operation value other
	 * than 2 is ignored, and the method returns true in every case.
	 */
	public static boolean handleDetachedItem(Content detachedItemContent){
		TyLVCodec tlvCodec = new TyLVCodec();
		DetachedItem detachedListItem = (DetachedItem)tlvCodec.decode(
				(byte[])detachedItemContent.contentElements.get(0), DetachedItem.class.getName());
		// operation 2: replace the matching list item with the detached one
		if(detachedListItem.operation == 2) {
			// The target is found by the content type and id carried in the detached item. Its
			// first element holds a wrapper whose encodedContent is a TyLV-encoded ListContent
			// with ListItem entries.
			Content contentToUpdate = Content.find(detachedListItem.contentType, detachedListItem.contentId);
			
			// warning supression as it will anyway be a widgetcontentwrapper
			@SuppressWarnings("unchecked")
			WidgetContentWrapper listContentWrapper = (WidgetContentWrapper)tlvCodec.decode(
					(byte[])contentToUpdate.contentElements.get(0), WidgetContentWrapper.class.getName());
			// warning supression as it will anyway be a listcontent
			@SuppressWarnings("unchecked")
			ListContent listContent = (ListContent)tlvCodec.decode(listContentWrapper.encodedContent, 
					new String[]{ListContent.class.getName(), ListItem.class.getName()});
			
			// turn hyphens in the item's screen params back into spaces
			ICICIBankUtil.convertShowScreenActionParams(detachedListItem.contentItem.actionParams);
			
			// Every item whose detachedItemPk matches, ignoring case, is replaced, so duplicates
			// with the same key are all replaced. Each stored item must carry that key, because
			// equalsIgnoreCase is called on its value.
			for(int i = 0; i < listContent.listItems.size(); i++) {
				ListItem listItem = (ListItem)listContent.listItems.get(i);
				if(listItem.actionParams.get("detachedItemPk").
						equalsIgnoreCase(detachedListItem.contentItem.actionParams.get("detachedItemPk"))) {
					listContent.listItems.set(i, detachedListItem.contentItem);
				}
			}
			// The inner list is encoded first and then the wrapper, so the stored element keeps
			// the same two layers that were decoded above. persist then saves the change.
			listContentWrapper.encodedContent = TyLVCodec.encode(listContent);
			contentToUpdate.contentElements.set(0, TyLVCodec.encode(listContentWrapper));
			contentToUpdate.persist();
		}
		return true;
	}
	
	/**
	 * Only keys that are present are rewritten, and their values must be Strings. Every hyphen
	 * becomes a space, so "Bill-Pay-Screen" becomes "Bill Pay Screen".
	 */
	public static void convertShowScreenActionParams(@SuppressWarnings("rawtypes") Map actionParams) {
		if (actionParams.containsKey(ICICIBankConstants.SCREEN_ID)) {
			actionParams.put(ICICIBankConstants.SCREEN_ID, ((String)actionParams
					.get(ICICIBankConstants.SCREEN_ID)).replaceAll("-", " "));
		}

		if (actionParams.containsKey(ICICIBankConstants.CONTENT_ID)) {
			actionParams.put(ICICIBankConstants.CONTENT_ID, ((String)actionParams
					.get(ICICIBankConstants.CONTENT_ID)).replaceAll("-", " "));
		}

		if (actionParams.containsKey(ICICIBankConstants.CONTENT_TYPE)) {
			actionParams.put(ICICIBankConstants.CONTENT_TYPE, ((String)actionParams
					.get(ICICIBankConstants.CONTENT_TYPE)).replaceAll("-", " "));
		}  
	}
	
}
