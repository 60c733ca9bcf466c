package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

/**
 * One table cell. A background color of -1 (0xFFFFFFFF) leaves the cell's background unchanged.
 */
public class TableColumn implements BindObject {
	private static final long serialVersionUID = 1L;
	/**
	 * Text to be displayed in the cell.
	 */
	@TyLVSequence(sequence = 1)
	public String text = "";
	/**
	 * Background color of the cell.
	 */
	@TyLVSequence(sequence = 2)
	public int cellBkgColor = -1;
}
