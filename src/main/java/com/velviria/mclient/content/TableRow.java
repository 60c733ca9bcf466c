/*
 * Holds one table row's cells as decoded fields; TableContent.nextView renders each entry of
 * columns as one cell.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.ArrayList;
import java.util.List;

public class TableRow implements BindObject {
	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence = 1)
	public boolean title = false;
	/**
	 * Alignment of the cells in the row.
	 */
	@TyLVSequence(sequence = 2)
	public int align = -1;
	@TyLVSequence(sequence = 3)
	public List<TableColumn> columns;
	
	/**
	 * Starts empty, so a row decoded without cells yields an empty view row.
	 */
	public TableRow() {
		columns = new ArrayList<TableColumn>();
	}
}
