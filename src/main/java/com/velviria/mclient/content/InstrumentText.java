/*
 * Holds one text item to draw at a start position with a font type and colour; its fields carry
 * TyLVSequence numbers 1 to 5, and the numeric ones start at -1.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class InstrumentText implements BindObject{
	
	private static final long serialVersionUID = -8696121914584772919L;
	
	@TyLVSequence(sequence = 1)
	public int startX = -1;
	
	@TyLVSequence(sequence = 2)
	public int startY = -1;
	
	@TyLVSequence(sequence = 3)
	public String text;
	
	@TyLVSequence(sequence = 4)
	public short fontType = -1;
	
	@TyLVSequence(sequence = 5)
	public int fontColor = -1;

}
