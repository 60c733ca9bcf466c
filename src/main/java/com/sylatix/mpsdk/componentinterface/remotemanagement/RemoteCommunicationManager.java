package com.sylatix.mpsdk.componentinterface.remotemanagement;

public interface RemoteCommunicationManager {
}
