/*
 * A Flags implementation whose eight methods all return false, giving callers a fixed all-off flag
 * set; it has no fields, so a serialized copy carries no state.
 */
package com.sylatix.upgrade.impl;

import java.io.Serializable;

public class EmptyFlags implements com.sylatix.upgrade.api.Flags, Serializable {

	/**
	 * Each method is final, so a subclass cannot switch any flag on.
	 */
	@Override
	public final boolean isLocked() {
		return false;
	}

	@Override
	public final boolean isEnabled() {
		return false;
	}

	@Override
	public final boolean isVisible() {
		return false;
	}
	
	@Override
	public final boolean isExpired() {
		return false;
	}
	
	@Override
	public final boolean isValid() {
		return false;
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final boolean isDeleted() {
		return false;
	}

	@Override
	public final boolean isReadOnly() {
		return false;
	}

}
