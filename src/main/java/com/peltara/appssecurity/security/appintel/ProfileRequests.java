/*
 * Builds the JSON body for AppIntel profile requests and decides whether an app needs rescanning.
 * toProfileRequestJson turns each AppIntel entry of a manifest into one request object, numbered
 * from 0. It adds file details or installed-app details depending on the entry's scan resource,
 * then closes that resource. needsRescan compares the policy's last-update timestamp with the
 * app's OTA timestamp.
 */
package com.peltara.appssecurity.security.appintel;

import android.content.pm.PackageManager;

import com.peltara.androidcommons.util.IoCloser;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.AppSecurity;
import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.hash.FileHashResource;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.file.FileResource;

import app.manifest.ManifestParseException;
import signature.ResourceBytes;

import java.io.Closeable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileRequests {

    private static final shared.platform.logging.api.PlatformLogger LOG = shared.platform.logging.api.PlatformLoggerFactory.getLogger(ProfileRequests.class);

    private ProfileRequests() {

    }

    /**
     * A null manifest yields an empty object with no profile_requests key, and a manifest with no
     * apps yields an empty profile_requests array; two apps give request_id 0 and 1, each with
     * sha1 taken from the app's name.
     */
    public static JSONObject toProfileRequestJson(AppManifest m) throws JSONException {
        JSONObject object = new JSONObject();
        JSONArray requests = new JSONArray();
        int count = 0;
        if (m != null) {
            for (AppIntel app : m.getApps()) {
                JSONObject obj = new JSONObject();
                obj.put("request_id", count);
                obj.put("sha1", app.getName());
                IScannableResource res = null;
                try {
                    res = app.getScanResource();

                    // FileHashResource is checked inside the FileResource branch, so it gets the
                    // type plus signature set, version and package name, while a plain
                    // FileResource gets only the type.
                    if (res instanceof FileResource) {
                        obj.put("type", ((FileResource) res).getType());

                        if (res instanceof FileHashResource) {
                            ResourceBytes file = (FileHashResource) res;
                            obj.put("signatureSet", ((FileHashResource) res).hashWithKey(","));
                            obj.put("version", file.getVersionName());
                            obj.put("packageName", file.getPackageName());
                        }
                    } else if (res instanceof ScannableApplication) {
                        // Add the ApplicationInfo to the detailed request
                        ScannableApplication appInfo = (ScannableApplication) res;
                        // Installed apps send the hashed package name as source, the APK size and
                        // a fixed APK type.
                        obj.put("signatureSet", appInfo.getSignatureDigest(","));
                        obj.put("version", appInfo.getVersionName());
                        obj.put("source", appInfo.getPackageNameHash());
                        obj.put("size", appInfo.getApkSize());
                        obj.put("type", "APK");
                        obj.put("packageName", appInfo.getPackageName());
                    }
                } catch (ManifestParseException e) {
                    // keep the request with the details gathered so far
                } finally {
                    // Runs even when parsing fails, and only for resources that implement
                    // Closeable.
                    if (res instanceof Closeable) {
                        IoCloser.closeQuietly((Closeable) res);
                    }
                }
                // An entry whose parse failed is still sent, with request_id, sha1 and whatever
                // fields were put before the failure.
                requests.put(obj);
                count++;
            }
            object.put("profile_requests", requests);
        }

        return object;
    }

    /**
     * No rescan is needed when the policy's OTA timestamp is not newer than
     * the one associated with the AppIntel instance and the optional package
     * name matches; the app's own package is always rescanned.
     * @param packageName optional package name to check against
     */
    public static boolean needsRescan(AppIntel app, String packageName) {
        // URI of this app's own package, compared with the app's URI below.
        String uri = UriUtils.packageUri(AppSecurity.getInstance().getAppServicesProvider().getAppPackageName());
        if (app != null && ! app.getUri().equals(uri)) {
            // Up to date when the policy's last update is at or before the app's OTA timestamp;
            // e.g. policy 100 and app 120 gives true, and policy 130 gives false.
            boolean upToDate = Components.get(PolicyComponent.class).getTimestampStore().getLastUpdated() <= app.getOtaTimestamp();
            // A null packageName matches any app; otherwise it must equal app.getName().
            boolean relevant = packageName == null ||
            		packageName.equals(app.getName());
            if (upToDate && relevant) {
                return false;
            }
        }
        if (app != null) {
            app.getUri();
        }
        // Reached for a null app, the app's own package, a stale timestamp or a name mismatch.
        return true;
    }

}
