/*
 * One row of a ListContent: primary text, secondary text that picks the two-text template when
 * non-empty, optional thumbnail bytes, and action parameters tagged onto the row.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.Hashtable;
import java.util.Map;

public class ListItem implements BindObject {
	
	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence = 1)
	public String primaryText;
	
	@TyLVSequence(sequence = 2)
	public String secondaryText;
	
	@TyLVSequence(sequence = 3)
	public byte[] thumbnailImage;
	

	/**
	 * A Hashtable, so it rejects null keys and values.
	 */
	@TyLVSequence(sequence = 4)
	public Map<String, String> actionParams = new Hashtable<String, String>();

}
