/*
 * Builds a one-label confirmation screen naming the account chosen for a cheque-book request. It
 * reads "instrumentID" from the collected user input rather than the action parameters and loads
 * that instrument. The instrument's name goes into a text label inside a form, which is persisted
 * as content under a fixed id. The screen is then shown through ShowScreenAction.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.WidgetContentWrapper;
import com.velviria.mclient.content.form.FormContent;
import com.velviria.mclient.content.form.TextLabelContent;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.action.Util;
import com.velviria.mclient.ow.bindobjects.Instrument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChequeBookAccountParamAction extends Action {

	private static final String CHEQUEBOOK_CONFIRM_ACTION ="cheque book confirm action";

	@Override
	public void doExecute() {
		// The collected input map must not be null, since containsKey is called on it directly.
		Map<String, String> inputMap =getMClientApplication().getCollectedUserInput();
		

		List<String> instrumentIds = new ArrayList<String>();
		FormContent formElements = new FormContent();
		// Holds the id string first and is reused for the account name; a missing key leaves it
		// empty, and parseLong("") throws NumberFormatException.
		String accountName="";
		
		if(inputMap.containsKey("instrumentID"))
		accountName =  inputMap.get("instrumentID");

		Instrument instrument = new Instrument();
		instrument.instrumentId =Long.parseLong(accountName); 
		List<?> instruments = AndroidSQLiteHelper.getInstance().select(instrument,new String[]{"instrumentId"});
		// get(0) expects a matching instrument, otherwise IndexOutOfBoundsException is thrown.
		Instrument billerInstrument = (Instrument)instruments.get(0);
		accountName = billerInstrument.name;

		Content content = new Content();

		content.id = CHEQUEBOOK_CONFIRM_ACTION;
		content.type = CHEQUEBOOK_CONFIRM_ACTION;
		content.nature = 2;
		// text label widget (type 1)
		WidgetContentWrapper widgetContentWrapper = new WidgetContentWrapper();
		widgetContentWrapper.type = 1;
		TextLabelContent textLabelContent = new TextLabelContent();
		textLabelContent.label=accountName;
		widgetContentWrapper.encodedContent = TyLVCodec.encode(textLabelContent);

		FormContent formContent = new FormContent();

		if(formContent.formContentElements == null) {
			formContent.formContentElements = new ArrayList<>();
		}

		// As with the other form screens, the form holds the wrapper object, while the content
		// list below holds the encoded wrapper.
		formContent.formContentElements.add(widgetContentWrapper);

		if(content.contentElements == null) {
			content.contentElements = new ArrayList<>();
		}

		// form widget (type 10)
		WidgetContentWrapper widgetContentWrapper1 = new WidgetContentWrapper();
		widgetContentWrapper1.type = 10;
		widgetContentWrapper1.encodedContent = TyLVCodec.encode(formContent);
		content.contentElements.add(TyLVCodec.encode(widgetContentWrapper1));

		content.persist();
		// Content id and type are written into the incoming actionParams in place, so the caller's
		// map keeps them.
		actionParams.put("Content Id", content.id);
		actionParams.put("Content Type", content.type);
		

		// The same constant names the content and the screen, so each run reuses one id.
		actionParams.put("Screen Id", CHEQUEBOOK_CONFIRM_ACTION);
		
		ShowScreenAction showHelpListAction = new ShowScreenAction();
		Util.addIntentAndLayoutParams(actionParams);
		showHelpListAction.setActionParams(actionParams);
		showHelpListAction.execute(getExecutionContext());


	}
}
