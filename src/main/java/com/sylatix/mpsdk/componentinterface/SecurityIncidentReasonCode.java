package com.sylatix.mpsdk.componentinterface;

/**
 * Why a security incident was reported.
 */
public enum SecurityIncidentReasonCode {
    DATABASE_TAMPER_DETECTED
}
