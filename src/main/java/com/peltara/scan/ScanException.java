package com.peltara.scan;

/**
 * Indicates an error that produced an incomplete scan.
 */
public class ScanException extends Exception { 
	public ScanException( String message ) {
		super( message );
	}
	
	public ScanException( String message, Throwable error ) {
		super( message, error );
	}
	
	public ScanException( Throwable error ) {
		// A null cause throws NullPointerException. Otherwise the cause's message is reused, and
		// it may be null.
		super( error.getMessage(), error );
	}
}
