/*
 * Reports eight independent boolean states; both empty implementations in this program answer
 * false to each.
 */
package com.sylatix.upgrade.api;

public interface Flags {
	public boolean isLocked();
	public boolean isEnabled();
	public boolean isVisible();
	public boolean isExpired();
	public boolean isValid();
	public boolean isActive();
	public boolean isDeleted();
	public boolean isReadOnly();
}
