package com.sylatix.mpsdk.componentinterface;

/**
 * The wallet's receiver of security incidents.
 */
public interface SecurityIncidentService {
    void onSecurityIncident(SecurityIncident incident);
}
