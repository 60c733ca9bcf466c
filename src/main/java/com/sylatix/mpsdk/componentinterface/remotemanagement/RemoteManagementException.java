package com.sylatix.mpsdk.componentinterface.remotemanagement;

public class RemoteManagementException extends Exception {
    public RemoteManagementException(String message) {
        super(message);
    }
}
