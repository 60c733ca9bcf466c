/*
 * Builds a list screen from stored instruments and persists it without showing it. The Content Id
 * parameter names comma-separated instrument categories, and each one is queried in turn. Each
 * kept instrument has its own ListItem merged with per-item parameters taken from the ItemParam_
 * keys. The list and a header are each wrapped, encoded and stored as one Content whose type and
 * id come from the action parameters.
 */
package com.velviria.mclient.ow.serviceengine.transaction;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.HeaderContent;
import com.velviria.mclient.content.ListContent;
import com.velviria.mclient.content.ListItem;
import com.velviria.mclient.content.WidgetContentWrapper;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.action.DoTxAction;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;
import com.velviria.mclient.util.AppConstantsResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * CreateListAttributeProcessor builds and persists a list screen content from the
 * instruments of the requested categories.
 */
public class CreateListAttributeProcessor extends AttributeProcessor {

	private static String TOKEN_SEPARATOR = ",";
	/**
	 * Parameters with this prefix are copied to every list item with the prefix removed.
	 */
	public static final String ITEM_ACTION_PREFIX = "ItemParam_";
	private static String ATTR_ACTIVE_ONLY = "ActiveOnly";
	private static String KEY_ERROR_MESSAGE = "errorMessage";
	private static String ATTR_ORDER_BY = "OrderBy";
	private static String KEY_SCR_TITLE = "Screen Title";
	private static String STR_LIST_ERROR = "NoItemsPresent";
	private static String ORDER_DESC = "DESC";

	@Override
    public void processAttributes(Map<String, String> actionParams, DoTxAction action) {
		String fromInstrumentID = "";
		// Only the key's presence matters; its value is never read.
		if(actionParams.containsKey("skipFromInstrumentFromToList")) {
			TxParameters txParams= TxParameters.getInstance();
			fromInstrumentID=txParams.getPayFromInstrumentID();
		}
		// For example, "bank,credit" queries the bank instruments and then the credit instruments,
		// so items keep category order until any reversal.
		String[] filterTokens = actionParams.get("Content Id").split(TOKEN_SEPARATOR);
        Map<String, String> itemActionParams = createItemActionParams(actionParams);
        List<ListItem> listDisplayables = new ArrayList<ListItem>();

        for (int i = 0; i < filterTokens.length; i++) {
            Instrument example = new Instrument();
            example.category = filterTokens[i];
            List<Instrument> instrumentsByCategory = (List<Instrument>) AndroidSQLiteHelper.getInstance().select(example, new String[] {
                "category"
            });
            for (Instrument instrument : instrumentsByCategory) {
                // This map is shared across all items and all categories. Each instrument writes
                // its category key with its own id, even one later filtered out, and the map is
                // copied into an item when the item is kept. A kept item therefore carries its own
                // id under its category, plus the last id seen for each earlier category.
                itemActionParams.put(example.category, String.valueOf(instrument.instrumentId));
                // Without ActiveOnly every instrument is kept; with it, only instruments with
                // status 0 are kept.
                if (actionParams.get(ATTR_ACTIVE_ONLY) == null || instrument.status == 0) {
                	try
                	{
	                	// Skips the instrument used as the pay-from source. A NullPointerException
	                	// here, such as when the stored pay-from id is null, is swallowed and the
	                	// instrument is kept.
	                	if(instrument.content != null && fromInstrumentID.equalsIgnoreCase(instrument.content.instrumentid)) continue;
                	}catch (NullPointerException e) {
                		//Do not do anything. 
                	}
                    // The instrument's own ListItem is changed and added, not a copy of it.
                    ListItem listItem = instrument.listContent;
                    if (listItem.actionParams != null) {
                        listItem.actionParams.putAll(itemActionParams);
                    } else {
                        listItem.actionParams = new HashMap<String, String>(itemActionParams);
                    }
                    listDisplayables.add(listItem);
                }
            }
        }

        Content content = new Content();
        content.type = actionParams.get("Content Type");
        content.id = actionParams.get("Content Id");
        content.nature = 2;
        content.contentElements.add(createHeaderContent(actionParams));
        content.contentElements.add(createListContent(listDisplayables, actionParams, (MClientActivity) action.getExecutionContext()));

        // The content is only persisted; this method shows no screen.
        content.persist();
    }
 
    private Object createHeaderContent(Map<String, String> actionParams) {
        String screenTitle = actionParams.get(KEY_SCR_TITLE);
        // Without a Screen Title, the content type is also used as the header title.
        if (screenTitle == null) {
            screenTitle = actionParams.get("Content Type");
        }
        HeaderContent headerContent = new HeaderContent();
        headerContent.title = screenTitle;

        WidgetContentWrapper headerWrapper = new WidgetContentWrapper();
        headerWrapper.type = 9;
        headerWrapper.encodedContent = TyLVCodec.encode(headerContent);

        return TyLVCodec.encode(headerWrapper);
    }

    private byte[] createListContent(List<ListItem> listDisplayables, Map<String, String> actionParams, MClientActivity activity) {
        ListContent listContent = new ListContent();
        String errorMessage = actionParams.get(KEY_ERROR_MESSAGE);
        String listTitle = actionParams.get("List Title");
        int listErrorResID;

        AppConstantsResolver resolver = activity.getMClientApplication().getConstantResolver();
        // The resource lookup runs even when a custom error message is supplied.
        listErrorResID = resolver.getStringValue(STR_LIST_ERROR);

        if (errorMessage == null) {
            errorMessage = activity.getString(listErrorResID);
        }

        if (listTitle == null) {
            listTitle = "";
        }

        listContent.headerMessage = listTitle;
        String order = actionParams.get(ATTR_ORDER_BY);
        // The order is reversed when OrderBy is missing or exactly "DESC"; any other value, such
        // as "ASC", keeps the query order.
        if (order != null) {
            if (order.equals(ORDER_DESC)) {
                Collections.reverse(listDisplayables);
            }
        } else {
            Collections.reverse(listDisplayables);
        }

        // The error message is set only when the list is empty.
        if (listDisplayables.size() == 0) {
            listContent.errorMessage = errorMessage;
        }

        listContent.listItems = listDisplayables;

        WidgetContentWrapper listWrapper = new WidgetContentWrapper();
        listWrapper.type = 3;
        listWrapper.encodedContent = TyLVCodec.encode(listContent);

        return TyLVCodec.encode(listWrapper);
    }

    private Map<String, String> createItemActionParams(Map<String, String> actionParams) {
        Map<String, String> newActionParams = new HashMap<String, String>();

        Set<String> keys = actionParams.keySet();
        for (String key : keys) {
            if (key.startsWith(ITEM_ACTION_PREFIX)) {
                String value = actionParams.get(key);
                // Cuts at the first underscore, so "ItemParam_Account_No" becomes "Account_No".
                String newKey = key.substring(key.indexOf("_") + 1, key.length());
                newActionParams.put(newKey, value);
            }
        }

        return newActionParams;
    }

    @Override
    protected String getAttribute() {
        return "CreateList";
    }
}
