/*
 * Builds and stores a form screen under the id "requesttracker", then optionally runs a follow-up
 * action with the same parameters. The form's select box lists one placeholder item plus a
 * labelled item for each account that has an active instrument in the local database, and a text
 * field is added below it. Each widget is TyLV-encoded into its own wrapper, and the wrappers go
 * into a form. The form is encoded into another wrapper, and that single encoded wrapper becomes
 * the content's only element before the content is persisted.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.WidgetContentWrapper;
import com.velviria.mclient.content.form.FormContent;
import com.velviria.mclient.content.form.SelectBoxContent;
import com.velviria.mclient.content.form.SelectBoxItem;
import com.velviria.mclient.content.form.TextFieldContent;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.bindobjects.Instrument;

import java.util.ArrayList;
import java.util.List;

public class FindActivatedAccounts extends Action{

	private static final String ACTION_AFTER_VALIDATION = "ActionAfterValidation";

	@Override
	public void doExecute() {
		getMClientApplication().getCollectedUserInput();
		
		String TOTAL_ACCOUNTS = "totalaccounts";
		String ACCOUNT_LABELS = "accountlabels";
		
		// Accounts and labels are parallel comma-separated lists matched by index. The label list
		// must have at least as many entries as the account list, or the label lookup in the loop
		// below throws.
		String[] totalAccounts = actionParams.get(TOTAL_ACCOUNTS).split(",");
		String[] totalAccountLabels = actionParams.get(ACCOUNT_LABELS).split(",");
		
		
		//Find the Content with the same ContentId
		String contentTypeId = "requesttracker";
		// The id and type are also written into actionParams, so the follow-up action run at the
		// end receives them.
		actionParams.put("Content Type", contentTypeId);
		actionParams.put("Content Id", contentTypeId);
		
		// Returns null when no content with this id and type exists yet; in that case a new one is
		// created further down.
		Content content = Content.find(contentTypeId, contentTypeId);
		
		FormContent formContent = new FormContent();
		
		//Add the SelectBox Contents into it
		WidgetContentWrapper selectBoxContentWrapper = new WidgetContentWrapper();
		selectBoxContentWrapper.type = 11;
		
		SelectBoxContent selectBoxContent = new SelectBoxContent();
		SelectBoxItem itemToBeAdded = new SelectBoxItem();
		itemToBeAdded.text = "Bank Account";
		selectBoxContent.label = "Bank Account";
		// The placeholder is the only item selected by default; every account item added below is
		// unselected.
		itemToBeAdded.default_selected = true;
		
		selectBoxContent.selectBoxItems.add(itemToBeAdded);
		for(int i=0; i<totalAccounts.length; i++ ) {
			String account = totalAccounts[i];
			String accountLabel = totalAccountLabels[i];
			// Blank entries, such as the middle one in "a,,b", are skipped. An account appears
			// only if isAccountActivated finds it active.
			if(account.trim().length()>0 && isAccountActivated(account) ) {
					SelectBoxItem accountItem = new SelectBoxItem();
					accountItem.text = accountLabel;
					accountItem.default_selected = false;
					selectBoxContent.selectBoxItems.add(accountItem);
			}
		}
		selectBoxContentWrapper.encodedContent = TyLVCodec.encode(selectBoxContent);
		formContent.formContentElements.add(selectBoxContentWrapper);
		
		
		//Add the TextField Contents into it
		WidgetContentWrapper textFieldContentWrapper = new WidgetContentWrapper();
		textFieldContentWrapper.type = 2;
		
		TextFieldContent textFieldContent = new TextFieldContent();
		textFieldContent.label = "Enter Service Request No.(optional)";
		textFieldContent.text = "";
		textFieldContentWrapper.encodedContent = TyLVCodec.encode(textFieldContent);
		formContent.formContentElements.add(textFieldContentWrapper);
		
		

		//Add the form contents into the FormWrapper
		WidgetContentWrapper formWrapper = new WidgetContentWrapper();
		formWrapper.type = 10;
		formWrapper.encodedContent = TyLVCodec.encode(formContent);
		
		if(content == null){
			content = new Content();
			content.id = contentTypeId;
			content.type = contentTypeId;
		}
		
		// Any elements the stored content already had are replaced, so each run rebuilds the list
		// from current account states.
		content.contentElements = new ArrayList<>();
		content.contentElements.add(TyLVCodec.encode(formWrapper));
		content.nature = 1;
		
		content.persist();
		
		// Only the presence of this key matters here. The id of the action to run is read from
		// "NextActionId", and a non-numeric value fails before the try block.
		if (actionParams.containsKey(ACTION_AFTER_VALIDATION)){
			int nextActionId = Integer.parseInt(actionParams.get("NextActionId"));
			try {
				Action action = getMClientApplication().getActionInstance(nextActionId);
				action.setActionParams(actionParams);
				action.execute(getExecutionContext());
			} catch (Exception e) {
				// Any failure from looking up or running the next action is wrapped in
				// TechnicalException.
				throw new TechnicalException(e);
			}
		    
		}
		
		
	}
	
	// An account is activated when any stored instrument of its category has status 0
	private boolean isAccountActivated(String account) {
		boolean retVal = false;
		Instrument example = new Instrument();
		example.category = account;
		// Query by example: only the category column is used as a filter, so the result is every
		// stored instrument whose category equals the account string. An empty result gives false.
		List<Instrument> instrumentsByCategory = (List<Instrument>)AndroidSQLiteHelper.getInstance().select(example, new String[]{"category"});
		for (Instrument instrument : instrumentsByCategory) {
			if(instrument.status == 0) {
				retVal = true;
				break;
			}
		}
		return retVal;
	}

}
