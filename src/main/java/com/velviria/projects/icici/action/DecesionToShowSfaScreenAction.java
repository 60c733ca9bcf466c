/*
 * Chooses the next screen from the "Card Type" action parameter: values ending in "debit" lead to
 * the SFA screen, all others to the top-up confirmation screen. The show-screen action receives
 * this action's own parameter map with "Screen Id" temporarily changed. The previous value is put
 * back after that action returns.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.comms.Constants;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.form.FormContent;
import com.velviria.mclient.content.form.TextFieldContent;

import java.util.ArrayList;

public class DecesionToShowSfaScreenAction extends Action {

	private static final String NORMAL_SCREEN_ACTION ="iserv-topup confirmation scren";
	private static final String SFA_SCREEN_ACTION ="iserv-sfa screen";


	@Override
	public void doExecute() {
		getMClientApplication().getCollectedUserInput();
		String cardType="";

		TextFieldContent cardValue1TextField = new TextFieldContent();
		TextFieldContent cardvalue2TextField	 = new TextFieldContent();
		TextFieldContent cardvalue3TextField = new TextFieldContent();

		Content content = new Content();
		String actionId = Constants.ACTION_ID_SHOW_SCREEN;

		content.id = SFA_SCREEN_ACTION;
		content.type = SFA_SCREEN_ACTION;
		content.nature = 2;



		FormContent formContent = new FormContent();
		if(formContent.formContentElements == null) {
			formContent.formContentElements = new ArrayList<>();
		}

		formContent.formContentElements.add(TyLVCodec.encode(cardValue1TextField));
		formContent.formContentElements.add(TyLVCodec.encode(cardvalue2TextField));
		formContent.formContentElements.add(TyLVCodec.encode(cardvalue3TextField));
		if(content.contentElements == null) {
			content.contentElements = new ArrayList<>();
		}



		content.contentElements.add(TyLVCodec.encode(formContent));
		String previousActionId = actionParams.get("Screen Id");
		// A missing "Card Type" makes endsWith throw NullPointerException; the match is
		// case-sensitive, so "visa debit" selects the SFA screen but "Debit" does not.
		cardType = actionParams.get("Card Type");
		if(cardType.endsWith("debit")) {
			actionParams.put("Screen Id", SFA_SCREEN_ACTION);
		} else {
			actionParams.put("Screen Id", NORMAL_SCREEN_ACTION);
		}
		// The show-screen constant is parsed to an int to fetch the action instance.
		Action showNotificationaction = getMClientApplication().getActionInstance(Integer.parseInt(actionId));
		showNotificationaction.setActionParams(actionParams);
		showNotificationaction.execute(getExecutionContext());
		// The same map object, not a copy, was passed on, so the earlier Screen Id is restored
		// only after execute returns.
		actionParams.put("Screen Id", previousActionId);


	}
}
