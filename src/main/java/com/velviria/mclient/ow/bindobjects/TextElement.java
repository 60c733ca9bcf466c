package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.InstrumentText;

/**
 * This is a part of InstrumentWidgetContent. 
 */
public class TextElement implements BindObject {

	private static final long serialVersionUID = -7205009765911158398L;
	// X - coordinate of the starting cell for the text element.
	@TyLVSequence(sequence=1)
	public int x;
	// Y - coordinate of the starting cell for the text element.
	@TyLVSequence(sequence=2)
	public int y;
	// Text to be printed in the text element. 
	@TyLVSequence(sequence=3)
	public String textValue;
	// Font Id to be used to print the text, -1 by default.
	@TyLVSequence(sequence=4)
	public short font = -1;
	// Font Color to be used to print the text, -1 by default.
	@TyLVSequence(sequence=5)
	public int fontColor = -1;
	
	/**
	 * Only the position and the text carry over. font and fontColor are dropped, so their -1
	 * defaults never reach InstrumentText.
	 */
	public InstrumentText asInstrumentText() {
		InstrumentText text = new InstrumentText();
		text.startX = x;
		text.startY = y;
		text.text = textValue;
		return text;
	}
}
