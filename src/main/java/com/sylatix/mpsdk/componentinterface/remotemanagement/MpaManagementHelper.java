package com.sylatix.mpsdk.componentinterface.remotemanagement;

/**
 * The wallet's view of remote management (the remote communication manager).
 */
public interface MpaManagementHelper {
}
