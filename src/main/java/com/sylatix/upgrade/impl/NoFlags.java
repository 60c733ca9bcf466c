/*
 * Returns false from all eight Flags methods, matching EmptyFlags method for method, so either
 * class can serve as a Flags value with every state off.
 */
package com.sylatix.upgrade.impl;

import java.io.Serializable;

public class NoFlags implements com.sylatix.upgrade.api.Flags, Serializable {

	/**
	 * Final methods keep subclasses from changing these answers.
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
