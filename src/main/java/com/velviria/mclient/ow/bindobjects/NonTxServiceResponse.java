/*
 * Returns a list of Content objects as its single sequenced field, declared as an ArrayList.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;
import com.velviria.mclient.content.Content;

import java.util.ArrayList;

public class NonTxServiceResponse implements BindObject {

	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence = 1)
	public ArrayList<Content> response;

}
