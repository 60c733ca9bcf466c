/*
 * Handles a tap on a help list item by opening either a further help list or a help detail page.
 * Both paths copy the action parameters and then the collected user input into one Hashtable, so
 * user input wins on a duplicate key. The list path reads the content type and id from
 * "help_Content Type" and "help_Content Id". The detail path builds a page from numbered
 * "helpHeader_n" and "helpDetail_n" entries, persists it as temporary content and shows it.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.LeafContent;
import com.velviria.mclient.content.LeafSubContent;
import com.velviria.mclient.content.WidgetContentWrapper;
import com.velviria.mclient.ow.action.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * <code>CPDHelpAction</code> is responsible for handling
 * click action on list items of help list screen and showing help details with respect to it.
 */
public class CPDHelpAction extends Action
{
	private static final String HELP_DETAIL_SCREEN = "help detail screen"; 
	private static final String HELP_LIST_SCREEN = "help list screen";
	private static final String ITEM_CASCADE_HELP = "Item_cascade_help";
	private static final int HELP_DETAIL_ACTION = 520;
	private static final int HELP_LIST_ACTION = 521;
	private static final String HELP_CONTENT_ID = "help_Content Id";
	private static final String HELP_CONTENT_TYPE = "help_Content Type";
	/**
	 * Reset to the detail action at the start of every doExecute, so a value from an earlier run
	 * never carries over.
	 */
	private int actionId;

	/*
	 * (non-Javadoc)
	 * @see com.velviria.mclient.action.Action#doExecute()
	 */
	@Override
	public void doExecute()
	{
		Map<String, String> inputMap =getMClientApplication().getCollectedUserInput();
		actionId =HELP_DETAIL_ACTION;
		Hashtable<String,String> param = new Hashtable<String,String>();
		
		// Both maps are null-guarded because Hashtable.putAll throws NullPointerException on a
		// null argument.
		if(actionParams == null)
				actionParams = new Hashtable<String,String>();
		
		if (inputMap == null) {
			inputMap = new Hashtable<String,String>();
		}
		
		param.putAll(actionParams);
		param.putAll(inputMap);
		
		// Only the presence of the key matters; its value is never read.
		if((actionParams != null) && actionParams.containsKey(ITEM_CASCADE_HELP))
				actionId = HELP_LIST_ACTION;
				
		switch(actionId)
		{
			case HELP_DETAIL_ACTION:
				showHelpDetail(actionParams,inputMap);
				break;
			case HELP_LIST_ACTION:
				showHelpList(actionParams,inputMap);
				break;
			default:
				return;
				
		}
	}
		
		/*
		 * This method call help list screen and set action params required for screen
		 * 
		 */
		private void showHelpList(Map<String, String> actionParams,Map<String, String> inputMap){
			
			Hashtable<String,String> param = new Hashtable<String,String>();
			param.putAll(actionParams);
			param.putAll(inputMap);
			// Both help keys are required: a missing one makes get return null and toString throw
			// NullPointerException.
			String type = param.get(HELP_CONTENT_TYPE).toString();
			String id = param.get(HELP_CONTENT_ID).toString();
			Map<String, String> actionParam = new HashMap<String, String>();
			actionParam.put("Content Type", type);
			actionParam.put("Content Id", id);
			// Only the exact id "servicehelp" gets its own screen id, "help list screen
			// servicehelp"; every other id shares the plain list screen.
			if(id.equals("servicehelp"))
			{
				actionParam.put("Screen Id", HELP_LIST_SCREEN+" servicehelp");
			}
			else
			{
				actionParam.put("Screen Id", HELP_LIST_SCREEN);
			}
			// A fresh map holding only type, id and screen id is passed, so the incoming
			// parameters do not reach the list screen.
			ShowScreenAction showHelpListAction = new ShowScreenAction();
			showHelpListAction.setActionParams(actionParam);
			showHelpListAction.execute(getExecutionContext());
		}
	
	/*
	 * This method show help detail screen dynamically according to help details.
	 */
	private void showHelpDetail(Map<String, String> actionParams,Map<String, String> inputMap){
		
		Hashtable<String,String> param = new Hashtable<String,String>();
		param.putAll(actionParams);
		param.putAll(inputMap);
		boolean available = false;
		Content content = new Content();
		LeafContent leafContent = new LeafContent();
		LeafSubContent leafSubContent = new LeafSubContent();
		if(leafSubContent.lines == null)
				leafSubContent.lines = new ArrayList<>();
		// Numbering starts at 1 and stops at the first number with neither key; with helpHeader_1,
		// helpDetail_2 and helpDetail_4, two lines are built and 4 is never read.
		int count = 1;
		while(param.containsKey("helpDetail_"+count) || param.containsKey("helpHeader_"+count)){
			available = true;
			
			leafSubContent = new LeafSubContent();
			String value;
			// When both keys exist for the same number, the header is used and the detail is
			// dropped; headers get contentType 2 and details 1.
			if(param.containsKey("helpHeader_"+count)) {
				value = param.get("helpHeader_"+count);
				leafSubContent.contentType =2;				
			}
			else{
				value = param.get("helpDetail_"+count);
				leafSubContent.contentType =1;
			}
			leafSubContent.text = value;
			
			if(leafContent == null)
			{
				leafContent = new LeafContent();
				leafContent.leafSubContents = new ArrayList<>();
			}
			else if(leafContent.leafSubContents == null)
			{
				leafContent.leafSubContents = new ArrayList<>();
			}
			
			leafContent.leafSubContents.add(leafSubContent);
			count++;
			
		}
			// With no numbered entries, the sub-content created before the loop is the one still
			// held, and it gets contentType 0 and a placeholder text.
			if(!available){
				String value = "No details available";
				leafSubContent.contentType =0;
				leafSubContent.text = value;
				if(leafContent == null)
				{
					leafContent = new LeafContent();
					leafContent.leafSubContents = new ArrayList<>();
				}
				else if(leafContent.leafSubContents == null)
				{
					leafContent.leafSubContents = new ArrayList<>();
				}
					leafContent.leafSubContents.add(leafSubContent);
			}
			// The unmerged actionParams, not the merged map, are attached to the leaf content.
			leafContent.actionParams =actionParams;
			if(content.contentElements == null)
				content.contentElements = new ArrayList<>();
			// leaf view widget (type 8)
			WidgetContentWrapper widgetContent = new WidgetContentWrapper();
			widgetContent.type = 8;
			widgetContent.encodedContent = TyLVCodec.encode(leafContent);
			content.contentElements.add(TyLVCodec.encode(widgetContent));
			content.nature = 2;
			// Every detail view is persisted under the same fixed id and type.
			content.id = "temphelpcontent";
			content.type = "temphelpcontent";
			content.persist();
        	Map<String, String> actionParam = new HashMap<String, String>();
        	actionParam.put("Content Type", content.type);
        	actionParam.put("Content Id", content.id);
        	actionParam.put("Screen Id", HELP_DETAIL_SCREEN);
    		ShowScreenAction showHelpDetailAction = new ShowScreenAction();
    		Util.addIntentAndLayoutParams(actionParams);
    		showHelpDetailAction.setActionParams(actionParam);
    		showHelpDetailAction.execute(getExecutionContext());
	}

}
