/*
 * Top-level view pairing a record and a bundle with a version and a label.
 */
package com.sylatix.upgrade.api;

public interface Packet {
	
	public Record2 getRecord();
	
	public int getVersion();
	
	public Bundle2 getBundle();
	
	public String getLabel();

}
