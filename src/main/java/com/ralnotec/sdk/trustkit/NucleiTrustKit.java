/*
 * Builds the TrustKit singleton from a pinning policy generated in code instead of read from an
 * XML resource. initialize first checks that no instance exists. createPolicy then has
 * TrustKitConfiguration read the parser supplied by SecurityConfigXmlParser, and the new instance
 * is stored in TrustKit's shared static field.
 */
package com.ralnotec.sdk.trustkit;

import android.content.Context;

import com.datatheorem.android.trustkit.TrustKit;
import com.datatheorem.android.trustkit.config.ConfigurationException;
import com.datatheorem.android.trustkit.config.TrustKitConfiguration;

import java.io.IOException;
import java.security.cert.CertificateException;

import org.xmlpull.v1.XmlPullParserException;

public class NucleiTrustKit extends TrustKit {
    protected NucleiTrustKit(Context appContext, TrustKitConfiguration trustKitConfiguration) {
        super(appContext, trustKitConfiguration);
    }

    /**
     * Parse and I/O failures, and certificate failures, are each rethrown as an unchecked
     * ConfigurationException with a fixed message, so the original exception is not passed on as
     * the cause.
     */
    private static TrustKitConfiguration createPolicy(Context appContext) {
        try {
            return TrustKitConfiguration
                    .fromXmlPolicy(appContext, SecurityConfigXmlParser.getInstance());

        } catch (XmlPullParserException | IOException e) {
            throw new ConfigurationException("Could not parse network security policy file");

        } catch (CertificateException e) {
            throw new ConfigurationException("Could not find the debug certificate in the network security police file");
        }
    }

    /**
     * Call this only once: the check and the assignment use the same static field inherited from
     * TrustKit, so a second call throws IllegalStateException.
     */
    public static TrustKit initialize(Context appContext) {
        if (TrustKit.trustKitInstance != null) {
            throw new IllegalStateException("TrustKit has already been initialized");
        }
        NucleiTrustKit.trustKitInstance = new NucleiTrustKit(appContext, createPolicy(appContext));
        return NucleiTrustKit.trustKitInstance;
    }
}
