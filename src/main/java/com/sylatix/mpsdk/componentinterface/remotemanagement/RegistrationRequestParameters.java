package com.sylatix.mpsdk.componentinterface.remotemanagement;

public interface RegistrationRequestParameters {
}
