/*
 * Wraps the string map of service inputs for encoding; TxParameters.getServiceData fills it, and
 * setServiceData copies its map back into userInputs.
 */
package com.velviria.mclient.ow.serviceengine.transaction.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

import java.util.HashMap;

public class ServiceDataObject implements BindObject{

	private static final long serialVersionUID = -5652499421602260528L;
	
	@TyLVSequence(sequence=1)
	public HashMap<String, String> serviceData;

}
