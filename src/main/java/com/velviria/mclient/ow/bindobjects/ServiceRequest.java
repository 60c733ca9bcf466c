/*
 * Sends user inputs as one Hashtable of strings; Hashtable rejects null keys or values with a
 * NullPointerException.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.Hashtable;

public class ServiceRequest implements BindObject {

	private static final long serialVersionUID = 1L;

	@TyLVSequence(sequence = 1)
	public Hashtable<String, String> userInputs;

}
