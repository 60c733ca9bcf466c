/*
 * One entry of a LeafContent: contentType selects the image or text path, image holds encoded
 * bitmap bytes, and a non-null lines list is shown in place of text. contentAlignment -1 matches
 * no known alignment.
 */
package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.ArrayList;
import java.util.List;

public class LeafSubContent implements BindObject {
	
	private static final long serialVersionUID = 1L;
	
	@TyLVSequence(sequence = 1)
	public int contentType;
	
	@TyLVSequence(sequence = 2)
	public byte[] image;
	
	@TyLVSequence(sequence = 3)
	public String text;
	
	@TyLVSequence(sequence = 4)
	public String imageName;
	
	@TyLVSequence(sequence = 5)
	public List<String> lines = new ArrayList<String>();
	
	@TyLVSequence(sequence = 6)
	public int contentAlignment = -1;
	
}
