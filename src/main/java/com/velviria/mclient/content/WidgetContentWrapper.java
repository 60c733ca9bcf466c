package com.velviria.mclient.content;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

/**
 * A wrapper class for all the supported
 * content types between host and MClient.
 * A content type is assigned to each
 * content.
 */
public class WidgetContentWrapper implements BindObject {

	/**
	 * type selects the object graph used to decode encodedContent, as done in
	 * FormContent.bindLayout.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Type of the wrapped content.
	 */
	@TyLVSequence(sequence = 1)
	public int type;
	/**
	 * Content values in the form of byte array.
	 */
	@TyLVSequence(sequence = 2)
	public byte[] encodedContent;
}
