/*
 * Renders class names, files, URIs, paths, network names and package names for logging. Null input
 * always gives "null". When settings.isDebug() is false the value is swapped for a fixed
 * placeholder for its kind; otherwise it passes through unchanged. Files and URIs share the path
 * placeholder.
 */
package com.peltara.androidcommons.util;

import androidx.annotation.Nullable;

import com.peltara.androidcommons.BuildFlags;

import java.io.File;
import java.net.URI;

public class LogRedactor {
    final BuildFlags settings;

    public LogRedactor(BuildFlags buildFlags) {
        settings = buildFlags;
    }

    private String redact(String value, String redactedValue) {
        if (value == null) return "null";
        // Example: with isDebug false, redactPackageName("a.b") returns "* package name removed
        // *"; null is handled first, so it still returns "null".
        if (!settings.isDebug()) value = redactedValue;
        return value;
    }

    public String redactClassName(@Nullable final Class<?> klass) {
        if (klass == null) return "null";
        return redact(klass.toString(), "* class name removed *");
    }

    public String redactFile(@Nullable final File file) {
        if (file == null) return "null";
        return redactPath(file.getPath());
    }

    public String redactNetworkName(@Nullable final String networkName) {
        return redact(networkName, "* network name removed *");
    }

    public String redactPackageName(@Nullable final String packageName) {
        return redact(packageName, "* package name removed *");
    }

    public String redactUri(@Nullable final URI uri) {
        if (uri == null) return "null";
        return redactPath(uri.toString());
    }

    public String redactPath(@Nullable final String path) {
        return redact(path, "* URI(s) / path(s) removed *");
    }
}
