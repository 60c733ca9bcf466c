package com.velviria.mclient.ow.serviceengine.services.sync;

//Constants

public class SyncConstants {
	//Below are sync item classes
	public static final int userProfile  = 20;
	/**
	 * These must equal the server's downloadItemClass values. They are compile-time constants so
	 * the factory can switch on them.
	 */
	public static final int receipt      = 50;
	public static final int instrument   = 70;
	
	//Below are sync data types
	public static final int add      = 1;
	/**
	 * These must equal the server's downloadSyncType values.
	 */
	public static final int update   = 2;
	public static final int remove   = 3;

}
