package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

/**
 * Settings for one column, paired with each row's cells by position.
 */
public class TableColumnConfig implements BindObject {
	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence = 1)
	public boolean title = false;
	/**
	 * Alignment of the cells in the column. 0 => Left, 1 => Center, 3 => Right.
	 */
	@TyLVSequence(sequence = 2)
	public int align = -1;
	/**
	 * Maximum length text for a column.
	 */
	@TyLVSequence(sequence = 3)
	public String maxLengthText = "";
}
