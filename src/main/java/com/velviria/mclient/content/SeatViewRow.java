package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A row in the seat map grid displayed
 * via {@link SeatViewContent}.
 */
public class SeatViewRow implements BindObject {
	
	private static final long serialVersionUID = 1L;
	/**
	 * getColumns returns this same list, and SeatViewContent indexes into it directly.
	 */
	@TyLVSequence(sequence = 1)
	public List<SeatViewColumn> columns = new ArrayList<SeatViewColumn>();
	
	/**
	 * Sets the list of columns for a row.
	 * 
	 * @param columns the list of columns.
	 */
	public void setColumns(List<SeatViewColumn> columns) {
		if (columns != null && !columns.isEmpty()) {
			Iterator<SeatViewColumn> columnList = columns.iterator();
			while (columnList.hasNext()) {
				this.columns.add(columnList.next());
			}
		}
		this.columns = columns;
	}
	
	/**
	 * Gets a list of columns for a row.
	 * 
	 * @return the list of columns.
	 */
	public List<SeatViewColumn> getColumns() {
		// Returns the live list, not a copy.
		return this.columns;
	}
}
