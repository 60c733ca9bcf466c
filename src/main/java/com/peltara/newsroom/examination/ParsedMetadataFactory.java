package com.peltara.newsroom.examination;

import android.content.pm.PackageInfo;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.LogRedactor;
import com.peltara.commonplatform.Components;

import java.security.GeneralSecurityException;

public class ParsedMetadataFactory {
    private static final h.m.l.a.b log = h.m.l.a.c.g(ParsedMetadataFactory.class);
    private final LogRedactor nameResolver;

    public ParsedMetadataFactory() {
        this(
                new SignatureChainReader(),
                Components.get(PlatformServices.class).getNotifier());
    }

    private ParsedMetadataFactory(SignatureChainReader signatureChainReader, LogRedactor logRedactor) {
        nameResolver = logRedactor;
    }

    public final ParsedMetadata2 toParsedMetadata(PackageInfo packageInfo) {
        ParsedMetadata2.Builder builder = ParsedMetadata2.newBuilder();
        // Package name and version are copied before the certificate step, so they survive if that
        // step fails.
        builder.packageName = packageInfo.packageName;
        builder.versionCode = packageInfo.versionCode;
        builder.versionName = packageInfo.versionName;
        // A GeneralSecurityException or IOException leaves certificateChains unset, but the
        // metadata is still returned. The log shows only the redacted package name.
        try {
            builder.certificateChains =
                    SignatureChainReader.extractCertificateChains(packageInfo);
        } catch (GeneralSecurityException e) {
            log.warn(
                    "Unable to parse certificates for: {}",
                    nameResolver.redactPackageName(packageInfo.packageName));
        }
        return builder.build();
    }
}
