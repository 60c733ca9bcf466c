/*
 * Decoded description of one legend: its type, a colour that is -1 when unset, image bytes that
 * SeatLegendHandler turns into a Drawable, and whether seats of this type can be selected.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class SeatMapLegend implements BindObject {
	
	private static final long serialVersionUID = 1L;
	
	@TyLVSequence(sequence = 1)
	public byte type = 4;
	
	@TyLVSequence(sequence = 2)
	public int legendColor = -1;
	
	@TyLVSequence(sequence = 3)
	public byte[] imageData = null;
	
	@TyLVSequence(sequence = 4)
	public boolean selectable = true;
	

}
