/*
 * Builds the ordered list of AppIntel records for a cloud scan request and merges the scan
 * response back into them. Each constructor first derives a manifest URI from the current time,
 * then fills the list from one installed app, one file or a list of packages. Records are found in
 * ThreatStore by URI or created with a fresh GUID, the hex of the APK hash or file bytes as name,
 * and a package name. applyScanResults reads each response entry's "request_id" as an index into
 * that list, so the order fixed at construction must match the request order.
 */
package com.peltara.appssecurity.scan;

import android.content.pm.PackageInfo;

import app.codec.HexCodec;
import app.common.logging.api.Logger2;
import app.common.logging.api.LoggerFactory;
import threat.model.Assessment;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.androidcommons.util.UuidGenerator;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.support.LogRedactor;
import com.peltara.appssecurity.support.PackageInspector;
import com.peltara.appssecurity.support.ThreatHelper;
import com.peltara.scan.ResourceNode;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.FileResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppManifest extends ResourceNode
{
	private static final Logger2 LOG = LoggerFactory.getLogger(AppManifest.class);

	/**
	 * Supplies GUIDs for new records and, in applyScanResults, one candidate GUID per response
	 * entry.
	 */
	final UuidGenerator idGenerator = new UuidGenerator();

    final ThreatStore appStore = ThreatStore.getInstance();

    /**
     * Package-private, unmodifiable once built and ordered as the request was built; response
     * request_id values index into it.
     */
    List<AppIntel> apps;

    /**
     * Keyed by package name; the file constructor leaves it empty.
     */
    private Map<String, AppIntel> appsByPackage;

    protected AppManifest() {
        // Each manifest gets a URI built from the current time in milliseconds.
        super(UriUtils.manifestUri(System.currentTimeMillis()));
    }

    protected AppManifest(ScannableApplication res) {
        this();

        // The app goes through getOrCreateApp, so a first-seen app is inserted into ThreatStore
        // while the manifest is being built.
        final AppIntel app = getOrCreateApp(res);

        List<AppIntel> appsList = new ArrayList<AppIntel>();
        appsList.add(app);

        Map<String, AppIntel> appsMap = new HashMap<String, AppIntel>();
        appsMap.put(res.getPackageName(), app);

        apps = Collections.unmodifiableList(appsList);
        appsByPackage = Collections.unmodifiableMap(appsMap);
    }

    protected AppManifest(FileResource resource) throws ScanException {
        this();
        // File records are looked up by the file URI; a newly created one is not inserted into
        // ThreatStore here, and readAllBytes runs in both branches, so its ScanException can leave
        // the constructor.
        AppIntel app = appStore.getThreat(resource.getUri());
        if (app != null)
        {
            // An existing record keeps its other fields, but its name is replaced by the hex of
            // the file's current bytes.
            app.setName(HexCodec.toHex(resource.readAllBytes()));
        }
        else
        {
            app = new AppIntel(HexCodec.toHex(resource.readAllBytes()), resource.getUri());
            app.setGuid(idGenerator.generate());
            app.setPackageName(ThreatHelper.getPackageName(app));
        }
        List<AppIntel> list = new ArrayList<AppIntel>();
        list.add(app);
        apps = Collections.unmodifiableList(list);
        appsByPackage = Collections.emptyMap();
    }

    protected AppManifest(List<PackageInfo> packages) throws ScanException {
        this();
        Map<String, AppIntel> appMap = new HashMap<String, AppIntel>();
        List<AppIntel> list = new ArrayList<AppIntel>();
        for (PackageInfo pkgInfo : packages)
        {
            // The interrupt flag is checked before each package so a long package list can be
            // abandoned; the ScanException wraps an InterruptedException, no manifest is returned,
            // and the flag is read without being cleared.
            if(Thread.currentThread().isInterrupted()){
                throw new ScanException(new InterruptedException("Got interruped while building ScannableManifest"));
            }
            ScannableApplication scannableApp = PackageInspector.getInstance().toDetails(pkgInfo);
            AppIntel app = getOrCreateApp(scannableApp);
            list.add(app);
            // A duplicate package name leaves two list entries but only one map entry, the later
            // one.
            appMap.put(pkgInfo.packageName, app);
        }
        apps = Collections.unmodifiableList(list);
        this.appsByPackage = Collections.unmodifiableMap(appMap);
    }

    /**
     * Looks up by the resource URI; an existing record only has its name refreshed to the hex APK
     * hash, while a new one gets a package name and a GUID and is inserted into ThreatStore at
     * once.
     */
    protected AppIntel getOrCreateApp(ScannableApplication res) {
        AppIntel app = appStore.getThreat(res.getUri());
        if (app != null) {
            app.setName(HexCodec.toHex(res.getApkHash()));
        } else {
            app = new AppIntel(HexCodec.toHex(res.getApkHash()), res.getUri());
            app.setPackageName(ThreatHelper.getPackageName(app));
            app.setGuid(idGenerator.generate());

            String threatUri = app.getGuid();
            LogRedactor.maskDomain(res.getPackageName());

            appStore.insertThreat(app);
        }
        return app;
    }

    public List<AppIntel> getApps() {
        return this.apps;
    }

    /**
     * Entries are handled in array order; an entry missing "status" or "request_id", or with a
     * request_id outside 0..size()-1, throws and ends the loop, leaving entries handled earlier
     * already saved.
     */
    public void applyScanResults(JSONArray data) throws JSONException {
        for (int i = 0; i < data.length(); ++i) {
            JSONObject jsonScanResponse = data.getJSONObject(i);

            // Handle app_unknown
            String responseCode = jsonScanResponse.getString("status");
            if (!"app_unknown".equals(responseCode)) {
                // Pull the request_id from the json, which is the index, so that we can look up the
                // correct case.
                AppIntel app = this.apps.get(jsonScanResponse.getInt("request_id"));

                // The stored copy is read before reloadFromJson changes app, so stored and new
                // assessments can be compared below.
                AppIntel oldApp = appStore.getThreat(app.getUri());

                app.reloadFromJson(jsonScanResponse);
                String guidString = idGenerator.generate();

                if (oldApp != null) {
                    // Keep an ignored or confirmed state of the stored app, otherwise mark it unconfirmed
                    AppIntel.ResponseStatus2 status = AppIntel.ResponseStatus2.IGNORED;

                    // Example: stored IGNORED stays IGNORED, stored CONFIRMED stays CONFIRMED, and
                    // any other stored status, null included, becomes UNCONFIRMED.
                    if (status != oldApp.getResponseStatus()) {
                        status = AppIntel.ResponseStatus2.CONFIRMED;
                        if (status != oldApp.getResponseStatus()) {
                            status = AppIntel.ResponseStatus2.UNCONFIRMED;
                        }
                    }
                    app.setResponseStatus(status);

                    // If the response drops a primary assessment that was stored, the OTA
                    // timestamp is zeroed; if it adds one where none was stored, the GUID is set
                    // as below; otherwise the GUID is left unchanged and the generated one goes
                    // unused.
                    if (oldApp.getPrimaryAssessment() != null
                            && app.getPrimaryAssessment() == null) {
                        app.setOtaTimestamp(0);
                    } else if (oldApp.getPrimaryAssessment() == null
                            && app.getPrimaryAssessment() != null) {

                        // Reuse the stored guid if there is one
                        guidString = StringUtils.isEmpty(oldApp.getGuid()) ? guidString : oldApp
                                .getGuid();
                        app.setGuid(guidString);
                    }
                }

                app.setHeuristic(99);
                Assessment assessment = app.getPrimaryAssessment();
                String threatUri = app.getUri();
                if (assessment != null) {
                    app.getPrimaryAssessment();
                }

                // Every entry that is not app_unknown is saved, whether or not a stored copy
                // existed.
                appStore.insertThreat(app);

            } else {
                new StringBuilder("Unknown App : ").append(jsonScanResponse);

                // For app_unknown entries only a non-null record with a nonzero heuristic is
                // changed: its OTA timestamp is zeroed and it is saved again, while a record with
                // heuristic 0 is left untouched.
                AppIntel app = this.apps.get(jsonScanResponse.getInt("request_id"));

                if (app != null && app.getHeuristic() != 0) {
                    LOG.warn("Unknown App- {} needs to be rescanned.",
                            LogRedactor.describeResourceData(app));
                    app.setOtaTimestamp(0);
                    appStore.insertThreat(app);
                }
            }
        }
    }

    public int size() {
        return apps.size();
    }
}
