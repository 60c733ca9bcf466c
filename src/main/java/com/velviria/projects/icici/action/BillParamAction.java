/*
 * Builds a read-only screen describing one biller instrument and shows it. It loads the instrument
 * named by the "instrumentID" action parameter from the local SQLite store and turns five of its
 * attribute values into text-label widgets inside a form. The form is wrapped in a Content record,
 * which is persisted before the screen action runs. The screen is then reached only through the
 * content id and type written into the action parameters, which are handed to a ShowScreenAction.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.comms.Constants;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.WidgetContentWrapper;
import com.velviria.mclient.content.form.FormContent;
import com.velviria.mclient.content.form.TextLabelContent;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.action.Util;
import com.velviria.mclient.ow.bindobjects.Instrument;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class BillParamAction extends Action {

	/**
	 * One string serves as content id, content type and screen id, so every run persists and shows
	 * content under the same id and type.
	 */
	private static final String BILL_PARAM_ACTION ="bill param screen";

	@Override
	public void doExecute() {
		getMClientApplication().getCollectedUserInput();
		String instrumnetId = actionParams.get("instrumentID");
		Instrument instrument = new Instrument();
		// Long.parseLong throws NumberFormatException when the parameter is missing or not
		// numeric, so a numeric "instrumentID" is a precondition.
		instrument.instrumentId = Long.parseLong(actionParams.get("instrumentID")); 
		// The probe object carries only the id, and instrumentId is the only column named for the
		// match.
		List<?> instruments = AndroidSQLiteHelper.getInstance().select(instrument,new String[]{"instrumentId"});
		// get(0) expects at least one matching row; an empty result throws
		// IndexOutOfBoundsException.
		Instrument billerInstrument = (Instrument)instruments.get(0);
		// A key absent from this attribute map yields null, and that null is passed straight into
		// the corresponding label.
		Map<String, String> fields = billerInstrument.attributes;


		FormContent formContent = new FormContent();
		if(formContent.formContentElements == null) {
			formContent.formContentElements = new ArrayList<>();
		}
		

		// text label widgets (type 1)
		WidgetContentWrapper widgetContentWrapper = new WidgetContentWrapper();

		// Labels are added in display order: nick name, holder name, bill amount, currency, due
		// date, each with its own wrapper and label object.
		widgetContentWrapper.type = 1;
		TextLabelContent textLabelContent = new TextLabelContent();
		textLabelContent.label=fields.get("Biller_Nick_Name");
		// The form list holds the wrapper object itself, with only its payload encoded.
		widgetContentWrapper.encodedContent = TyLVCodec.encode(textLabelContent);
		formContent.formContentElements.add(widgetContentWrapper);
		
		//BillerName
		
		widgetContentWrapper = new WidgetContentWrapper();
		widgetContentWrapper.type = 1;
		textLabelContent = new TextLabelContent();
		textLabelContent.label=fields.get("Holder_Name");
		widgetContentWrapper.encodedContent = TyLVCodec.encode(textLabelContent);
		formContent.formContentElements.add(widgetContentWrapper);
		
		//BillAmount
		
		widgetContentWrapper = new WidgetContentWrapper();
		widgetContentWrapper.type = 1;
		textLabelContent = new TextLabelContent();
		textLabelContent.label=fields.get("Bill_Amount");
		widgetContentWrapper.encodedContent = TyLVCodec.encode(textLabelContent);
		formContent.formContentElements.add(widgetContentWrapper);
		
		//Currency
		
		widgetContentWrapper = new WidgetContentWrapper();
		widgetContentWrapper.type = 1;
		textLabelContent = new TextLabelContent();
		textLabelContent.label=fields.get("Currency");
		widgetContentWrapper.encodedContent = TyLVCodec.encode(textLabelContent);
		formContent.formContentElements.add(widgetContentWrapper);
		
		//BillDueDate
		
		widgetContentWrapper = new WidgetContentWrapper();
		widgetContentWrapper.type = 1;
		textLabelContent = new TextLabelContent();
		textLabelContent.label=fields.get("BILL_DUEDATE");
		widgetContentWrapper.encodedContent = TyLVCodec.encode(textLabelContent);
		formContent.formContentElements.add(widgetContentWrapper);
		
		
		Content content = new Content();

		content.id = BILL_PARAM_ACTION;
		content.type = BILL_PARAM_ACTION;
		content.nature=2;

		if(content.contentElements == null) {
			content.contentElements = new ArrayList<>();
		}

		// form widget (type 10)
		WidgetContentWrapper widgetContentWrapper1 = new WidgetContentWrapper();
		widgetContentWrapper1.type = 10;
		// The form is encoded into this wrapper, and the wrapper is encoded again before being
		// added, so content elements hold encoded wrappers while form elements hold wrapper
		// objects.
		widgetContentWrapper1.encodedContent = TyLVCodec.encode(formContent);
		content.contentElements.add(TyLVCodec.encode(widgetContentWrapper1));

		content.persist();

		Map<String, String> sendParams = new Hashtable<String, String>();
		sendParams.putAll(actionParams);

		// These keys are written into the shared actionParams map in place, so they remain visible
		// to whoever owns that map.
		actionParams.put("Content Id", content.id);
		actionParams.put("Content Type", content.type);
		actionParams.put(Constants.ACTION_ID_SHOW_SCREEN, BILL_PARAM_ACTION);
		actionParams.put("Screen Id", BILL_PARAM_ACTION);



		ShowScreenAction showHelpListAction = new ShowScreenAction();
		// Intent and layout entries are added to the same map just before the screen action
		// receives it.
		Util.addIntentAndLayoutParams(actionParams);
		showHelpListAction.setActionParams(actionParams);
		showHelpListAction.execute(getExecutionContext());			


	}
}
