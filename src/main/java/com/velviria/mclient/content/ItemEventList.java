/*
 * Wraps a list of ItemEvent objects as one TyLVSequence-tagged field; the list starts empty and is
 * filled directly.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.ArrayList;
import java.util.List;

public class ItemEventList implements BindObject {

	private static final long serialVersionUID = 1L;
	
	@TyLVSequence(sequence = 1)
	public List<ItemEvent> itemEvents = new ArrayList<ItemEvent>();
	
}
