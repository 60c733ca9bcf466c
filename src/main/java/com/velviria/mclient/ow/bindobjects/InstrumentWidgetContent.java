package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.InstrumentContent;
import com.velviria.mclient.content.InstrumentText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class works as a proxy between the server and client representation of instrument table row content. 
 */
public class InstrumentWidgetContent implements BindObject {

	private static final long serialVersionUID = -7336536003414765262L;

	/**
	 * Backgroud image of the contents
	 */
	@TyLVSequence(sequence = 1)
	public byte[] backgroundImage;

	/**
	 * Text elements of the instrument content. 
	 */
	@TyLVSequence(sequence = 2)
	public List<TextElement> textElements;
	
	/**
	 * Converts to the client InstrumentContent and keeps the text order. The background array is
	 * assigned, not copied. textElements must not be null; an empty list gives an empty textList.
	 */
	public InstrumentContent asInstrumentContent() {
		InstrumentContent content = new InstrumentContent();
		content.backGroundImage = backgroundImage;
		List<InstrumentText> textList = new ArrayList<InstrumentText>();
		Iterator<TextElement> iter = textElements.iterator();
		while(iter.hasNext()) {
			textList.add(iter.next().asInstrumentText());
		}
		content.textList = textList;
		return content;
	}
}
