package com.sylatix.mpsdk.componentinterface;

public enum SecurityIncidentReasonCode {
    DATABASE_TAMPER_DETECTED
}
