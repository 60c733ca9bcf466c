/*
 * Builds or updates stored screen content from action parameters, then either saves it or
 * redisplays a screen. With "numberOfLeaf", each numbered "LeafHeader_n" or "LeafContent_n" entry
 * becomes one leaf line, and the lines are encoded and persisted as a new Content. With
 * "changeHeaderContent", an existing Content is loaded, the title or sub-header in its first
 * element is rewritten, and the screen is shown again. Every text value passes through
 * GetLeafContent. That method resolves prefixed references against a stored instrument, the
 * collected user input or the action parameters.
 */
package com.velviria.projects.icici.action;

import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.ShowScreenAction;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.codec.TyLVCodec;
import com.velviria.mclient.content.Content;
import com.velviria.mclient.content.HeaderContent;
import com.velviria.mclient.content.LeafContent;
import com.velviria.mclient.content.LeafSubContent;
import com.velviria.mclient.content.ListContent;
import com.velviria.mclient.content.WidgetContentWrapper;
import com.velviria.mclient.core.AndroidSQLiteHelper;
import com.velviria.mclient.ow.action.Util;
import com.velviria.mclient.ow.bindobjects.Instrument;
import com.velviria.mclient.ow.serviceengine.ServiceObject;
import com.velviria.mclient.ow.serviceengine.transaction.bindobjects.TxParameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class PopulateLeafContentAction extends Action{

	/**
	 * Parsed to an int in getStringFromInstrument; header-mode instrument text keeps this many
	 * trailing characters.
	 */
	public static final String INSTRUMENT_AS_HEADER_LENGTH = "9";

	@Override
	public void doExecute() {


		ServiceObject serviceObject = ServiceObject.getInstance();
		// The cast requires actionParams to be a HashMap at runtime; any other Map type throws
		// ClassCastException here.
		serviceObject.setServiceParams((HashMap)this.actionParams);

		Content cnt = new Content();
		AndroidSQLiteHelper androidSQLiteHelper = AndroidSQLiteHelper.getInstance();

		MClientApplication mClientApplication = getMClientApplication();
		Map<String, String> userInputs = mClientApplication.getCollectedUserInput();

		// Leaf mode takes priority: when both marker keys are present, only this branch runs.
		if(this.actionParams.containsKey("numberOfLeaf")){
			
			cnt.id = null;
			cnt.type = null;

			cnt.nature = 2;
			cnt.contentElements = new ArrayList<byte[]>();

			LeafContent leafContent = new LeafContent();

			leafContent.actionParams = new Hashtable<String,String>();

			leafContent.leafSubContents = new ArrayList<LeafSubContent>();

			// Index n runs from 1 to the total number of parameters, not to the "numberOfLeaf"
			// value. So params {numberOfLeaf, LeafHeader_1, LeafContent_2} give three iterations,
			// and the third adds an entry whose text stays null.
			for(int i = 1; i <= this.actionParams.size() ; i++) {

				LeafSubContent subLeafContent = new LeafSubContent();

				subLeafContent.image = null;
				subLeafContent.imageName = null;
				subLeafContent.lines = null;

				// A header key wins over a content key with the same index. An index with neither
				// key still adds an empty sub-content, which keeps list positions aligned with n.
				if(this.actionParams.containsKey("LeafHeader_"+i)) {

					subLeafContent.contentType = 2;
					subLeafContent.text = GetLeafContent(this.actionParams.get("LeafHeader_"+i),this.actionParams, userInputs, false);
				
				} else if (this.actionParams.containsKey("LeafContent_"+i)) {

					subLeafContent.contentType = 0;
					subLeafContent.text = GetLeafContent(this.actionParams.get("LeafContent_"+i),this.actionParams, userInputs, false);
				}
							
				leafContent.leafSubContents.add(subLeafContent);
			}

			// Replaces the empty Hashtable set above, so the encoded leaf carries this action's
			// own parameter map.
			leafContent.actionParams = this.actionParams;
			
			WidgetContentWrapper widgetContentWrapper = new WidgetContentWrapper();
			widgetContentWrapper.type = 8;
			// Encoding happens twice: the leaf is encoded into the wrapper, then the wrapper (type
			// 8) is encoded as the content's single element.
			widgetContentWrapper.encodedContent = TyLVCodec.encode(leafContent);

			cnt.contentElements.add(TyLVCodec.encode(widgetContentWrapper));

			// Saved with a null id and type, as set at the top of this branch.
			cnt.persist();

		}
		
		else if (this.actionParams.containsKey("changeHeaderContent")){
			
			String contentType = this.actionParams.get("Content Type");
			String contentId = this.actionParams.get("Content Id");
		
			// If no matching content exists, the edits and the save are skipped, but the screen
			// below is still shown.
			Content content = (Content)Content.find(contentType, contentId);
			if(content!=null){
				if(actionParams.containsKey("headerValue")){
					HeaderContent headerContent = new HeaderContent();
					TyLVCodec tyLVCodec = new TyLVCodec();
					// Element 0 is assumed to hold an encoded HeaderContent; the decoded title is
					// replaced and the element re-encoded in place.
					headerContent = (HeaderContent)tyLVCodec.decode((byte[])content.contentElements.get(0), HeaderContent.class);
					String newTitle=this.GetLeafContent(this.actionParams.get("headerValue"), this.actionParams, userInputs,true);
					headerContent.title = newTitle;
					byte[] contentElement = TyLVCodec.encode(headerContent);
					content.contentElements.set(0,contentElement);
				}
				// This also reads and rewrites element 0, now decoding it as a ListContent. When
				// both keys are present, it decodes the bytes just written by the header step.
				if(actionParams.containsKey("subHeaderValue")){
					ListContent listContent = new ListContent();
					TyLVCodec tyLVCodec = new TyLVCodec();
					listContent = (ListContent)tyLVCodec.decode((byte[])content.contentElements.get(0), ListContent.class);
					String newSubTitle=this.GetLeafContent(this.actionParams.get("subHeaderValue"), this.actionParams, userInputs, true);
					listContent.headerMessage=newSubTitle;
					byte[] contentElement = TyLVCodec.encode(listContent);
					content.contentElements.set(0,contentElement);
				}
				content.persist();
			}
			this.actionParams.put("Content Type", contentType);
			this.actionParams.put("Content Id", contentId);
			this.actionParams.put("Screen Id", this.actionParams.get("Screen Id"));
			
			// The params, including the Content and Screen ids, are passed to a new
			// ShowScreenAction running in this action's execution context.
			ShowScreenAction showScreenAction = new ShowScreenAction();
			Util.addIntentAndLayoutParams(this.actionParams);
			showScreenAction.setActionParams(this.actionParams);
			showScreenAction.execute(getExecutionContext());
		} 
	}

	public static String GetLeafContent (String leafContent, Map<String, String> actionParams, Map<String, String> userInputs, boolean isHeaderString){

		// The reference key is everything after the first underscore; "userInputs_amount" gives
		// "amount". Without an underscore, indexOf returns -1, so the whole string is used.
		String accessString = leafContent.substring(leafContent.indexOf("_")+1);

		// Instrument references read the pay-from instrument id from TxParameters, load that row
		// by instrumentId and take its first match. So the id must parse as a long and a matching
		// row must exist.
		if(leafContent.startsWith("fromInstrument")) {

			TxParameters txParams = TxParameters.getInstance();
			Instrument instrument = new Instrument();

			instrument.instrumentId = Long.parseLong(txParams.getPayFromInstrumentID()) ;


			AndroidSQLiteHelper androidSQLiteHelper = AndroidSQLiteHelper.getInstance();
			List<Instrument> instruments  =  (List<Instrument>)androidSQLiteHelper.select (instrument, new String[]{"instrumentId"});
			Instrument fromInstrument = instruments.get(0);
			leafContent = getStringFromInstrument (accessString,fromInstrument,isHeaderString);

		} else if (leafContent.startsWith("toInstrument")) {

			TxParameters txParams = TxParameters.getInstance();
			Instrument instrument = new Instrument();
			instrument.instrumentId = Long.parseLong(txParams.getPayToInstrumentID());

			AndroidSQLiteHelper androidSQLiteHelper = AndroidSQLiteHelper.getInstance();
			List<Instrument> instruments  =  (List<Instrument>)androidSQLiteHelper.select (instrument, new String[]{"instrumentId"});
			Instrument toInstrument = instruments.get(0);
			leafContent = getStringFromInstrument (accessString, toInstrument, isHeaderString);

		} else if (leafContent.startsWith("userInputs")){

			// A missing key yields null, not the original reference string.
			leafContent = userInputs.get(accessString);

		} else if (leafContent.startsWith("actionParams")){

			leafContent = actionParams.get(accessString);
		}

		// A string without any of the four prefixes is returned unchanged, so literal text passes
		// straight through.
		return leafContent;
	}

	public static String getStringFromInstrument (String access, Instrument instrument,boolean isHeaderString){

		Map<String, String> publicAttributes = instrument.attributes;
		// Reads the instrument's public attribute named by the access key; the attribute must
		// exist.
		String returnString = publicAttributes.get(access);

		if(isHeaderString){
			int instrumentHeaderLength = Integer.parseInt (INSTRUMENT_AS_HEADER_LENGTH);
			// Header mode keeps the last nine characters, so a 16-character value gives startIndex
			// 7. The value must be at least nine characters long, or substring throws.
			int startIndex = returnString.length() - instrumentHeaderLength;
			returnString = returnString.substring(startIndex);
		}
		return returnString;
	}

}
