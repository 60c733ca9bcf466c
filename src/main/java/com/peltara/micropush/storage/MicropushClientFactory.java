package com.peltara.micropush.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.commonplatform.Components;
import com.peltara.micropush.AnalyticsReporter;
import com.peltara.micropush.CertificateDownloader;
import com.peltara.micropush.CertificateEntry;
import com.peltara.micropush.Clock;
import com.peltara.micropush.GuidProvider;
import com.peltara.micropush.LoggingAnalyticsReporter;
import com.peltara.micropush.ThumbprintChecker;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates a CommandProcessor
 */
public class MicropushClientFactory {
    final Context context;
    final com.peltara.restclient.RestClientFactory restClient;

    /**
     * Takes in a rest client factory and context, saves them for use in createClient
     *
     * @param context   Context to give to downstream objects
     * @param rcFactory Factory for making rest clients
     */
    public MicropushClientFactory(@NonNull Context context,
                                  @NonNull com.peltara.restclient.RestClientFactory rcFactory) {
        this.context = context;
        restClient = rcFactory;
    }

    /**
     * Builds a com.peltara.micropush.CommandProcessor client with the given channels
     *
     * @param channels      One or more channels for the client to process
     * @param guidProvider  Guid provider handed to the thumbprint checker
     * @return com.peltara.micropush.CommandProcessor object fully hooked up with components
     * @throws IOException If it's unable to read a certificate asset
     * @throws CertificateException If we're unable to parse determined certificates
     */
    public com.peltara.micropush.CommandProcessor createClient(List<com.peltara.micropush.CertificateKey> channels,
                                                               @NonNull GuidProvider guidProvider)
            throws IOException, CertificateException {
        return createClient(channels, guidProvider, new LoggingAnalyticsReporter());
    }

    /**
     * Builds a com.peltara.micropush.CommandProcessor client with the given channels and analytics
     * reporter
     *
     * @param channels      One or more channels for the client to process
     * @param guidProvider  Guid provider handed to the thumbprint checker
     * @param reporter      Analytics reporter
     * @return com.peltara.micropush.CommandProcessor object fully hooked up with components
     * @throws IOException If it's unable to read a certificate asset
     * @throws CertificateException If we're unable to parse determined certificates
     */
    public com.peltara.micropush.CommandProcessor createClient(List<com.peltara.micropush.CertificateKey> channels,
                                                               @NonNull GuidProvider guidProvider,
                                                               @NonNull AnalyticsReporter reporter)
            throws IOException, CertificateException {
        // Null or empty fails before any store, preference file or rest client is created.
        if (channels == null || channels.isEmpty()) {
            throw new IllegalArgumentException("Must set at least one command.");
        }

        // One key store is shared by every channel's loader. Its records are keyed by issuer and
        // subject.
        PublicKeyDatabase dbHelper = new PublicKeyDatabase(context);
        SqlitePublicKeyStore publicKeyStore = new SqlitePublicKeyStore(dbHelper);

        // The state store and the replay guard use the same jti preferences file and key, so
        // recorded jtis feed the freshness check.
        PreferencesTokenStore stateStore = new PreferencesTokenStore(context);
        JtiReplayChecker replayGuard = new JtiReplayChecker(context);
        Clock clock = new Clock();

        // The downloader and the internal client each get their own rest client from the factory.
        CertificateDownloader certDownloader =
                new CertificateDownloader(restClient.createClient());

        com.peltara.micropush.MicropushClient internalClient = new com.peltara.micropush.MicropushClient(
                clock,
                reporter,
                stateStore,
                restClient.createClient(),
                certDownloader,
                new ClockSource());

        ThumbprintChecker thumbprintChecker = new ThumbprintChecker(reporter, guidProvider);

        // The listener is taken from the registered AnalyticsService component.
        EventListener listener = Components.get(AnalyticsService.class)
                .getListener();
        ClockSource clockSource = new ClockSource();
        Map<String, CertificateEntry> certs;
        certs = new HashMap<String, CertificateEntry>();

        CertificateEntry cert;

        // Each channel reads its CA certificate from assets and takes its key record from the
        // store. On first use, the record comes from the certificate asset instead. An IOException
        // or CertificateException on any channel aborts the whole build.
        for (com.peltara.micropush.CertificateKey certificateKey : channels) {
            String issuer = certificateKey.getIssuer();
            String subject = certificateKey.getSubject();

            PublicKeyCertificateLoader loader =
                    new PublicKeyCertificateLoader(context, issuer, subject, publicKeyStore);

            // This can be null when SHA-1 is unavailable, and the null is put into the map as is.
            cert = loader.load();
            // A repeated issuer and subject pair overwrites the earlier entry under the same key.
            certs.put(com.peltara.micropush.CommandProcessor.buildKey(issuer, subject), cert);
        }

        return new com.peltara.micropush.CommandProcessor(internalClient,
                thumbprintChecker,
                stateStore,
                certs,
                replayGuard,
                listener,
                clockSource);
    }
}
