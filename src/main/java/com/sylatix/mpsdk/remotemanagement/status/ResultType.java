package com.sylatix.mpsdk.remotemanagement.status;

public enum ResultType {
    COMPLETED
}
