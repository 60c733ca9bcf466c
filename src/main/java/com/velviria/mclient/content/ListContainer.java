/*
 * Generic wrapper for one TyLVSequence-tagged list; SeatLegendHandler decodes into it by naming
 * both this class and the element class.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.ArrayList;
import java.util.List;

public class ListContainer<T> implements BindObject {
	
	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence = 1)
	public List<T> items = new ArrayList<T>();
	
}
