/*
 * Scan engine subclass whose two package-visible flags, reportFindings and autoScan, are fixed at
 * true.
 */
package com.peltara.appssecurity.security;

/**
 * Configuration for scanning.
 *
 */
public final class DefaultScanConfig extends com.peltara.scan.AbstractScanEngine {

	final boolean reportFindings = true;
	final boolean autoScan = true;
	
	public DefaultScanConfig() {
		
	}        	

}
