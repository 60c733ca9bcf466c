package com.sylatix.mpsdk.componentinterface;

/**
 * A security incident the SDK reports to the wallet.
 */
public interface SecurityIncident {
    String getReason();

    SecurityIncidentReasonCode getReasonCode();
}
