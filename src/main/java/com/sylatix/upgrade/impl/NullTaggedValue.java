/*
 * A TaggedValue with tag id and tag type both 0x00 and a null value.
 */
package com.sylatix.upgrade.impl;

import java.io.Serializable;

public class NullTaggedValue implements com.sylatix.upgrade.api.TaggedValue, Serializable {

	@Override
	public final byte getTagId() {
		return 0x00;
	}

	@Override
	public final byte getTagType() {
		return 0x00;
	}

	@Override
	public final byte[] getValue() {
		return null;
	}
	
}
