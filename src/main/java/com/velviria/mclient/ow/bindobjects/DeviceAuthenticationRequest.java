/*
 * Sends a login id, a key as bytes, the app version and locale, and then a nested BindObject, as
 * five fields sequenced in that order.
 */
package com.velviria.mclient.ow.bindobjects;

import com.velviria.mclient.codec.BindObject;
import com.velviria.mclient.codec.TyLVSequence;

public class DeviceAuthenticationRequest implements BindObject {

	private static final long serialVersionUID = 9024638270777088242L;

	@TyLVSequence(sequence = 1)
	public String loginId;

	@TyLVSequence(sequence = 2)
	public byte[] pinKey;

	@TyLVSequence(sequence = 3)
	public String appVersion;

	@TyLVSequence(sequence = 4)
	public String locale;

	@TyLVSequence(sequence = 5)
	public BindObject serviceBindObject;
}
