/*
 * Singleton that decides which web bundle URL configuration to hand out and keeps the on-disk
 * bundle cache in step with work enqueued on WebResourceDownloadService. The value returned by
 * getUrlConfig runs loadUrlConfig, which emits from a temp cache just promoted into the main
 * cache, from the main cache, or from a first-time config. When neither cache exists it also
 * subscribes to urlLoadingSubject and reacts to BundleZipDownloadState values. The
 * firstUrlConfigEmitted flag, reset by each getUrlConfig call, lets only the first WebUrlConfig
 * through. init must run before getInstance returns non-null, and setCallback before any path
 * method, because both paths come from the callback.
 */
package com.ralnotec.fasm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ralnotec.fasm.model.WebUrlConfig;
import com.ralnotec.fasm.utils.BasicUtils;
import com.ralnotec.fasm.utils.BundleConfigHelper;
import com.ralnotec.fasm.utils.FasmLogger;

import j.d.k0.b;
import j.d.n_2;
import j.d.p_2;
import j.d.u;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashSet;

public class WebSDKLoadManager {

    private static final String KEY_WEB_SDK_LOAD_PREF = "web-sdk-load-preferences";

    private static WebSDKLoadManager instance;
    /**
     * Starts as STARTED and changes only through setDownloadState;
     * subscribeToDownloadBundleAndRetryIfError reads it to decide whether to enqueue new work.
     */
    private BundleZipDownloadState downloadState;
    private final b<BundleZipDownloadState> urlLoadingSubject;
    private final Context context;
    /**
     * Gate for emitUrlConfig: once true, later configs are dropped until getUrlConfig resets it.
     */
    private boolean firstUrlConfigEmitted;
    private final SharedPreferences preferences;
    /**
     * Names at the root of the app's assets, listed once at construction; left empty if listing
     * throws.
     */
    private final HashSet<String> hostAssets;
    private WebSDKLoadManagerCallback webSDKLoadManagerCallback;


    private WebSDKLoadManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(KEY_WEB_SDK_LOAD_PREF, Context.MODE_PRIVATE);
        this.urlLoadingSubject = b.d();
        this.downloadState = BundleZipDownloadState.STARTED;
        this.hostAssets = fetchHostAssets();
        firstUrlConfigEmitted = false;
    }

    /**
     * Picks the source in priority order. A temp cache wins and is promoted into the main cache
     * before getWebUrlConfig is read. With only the main cache, its config is emitted directly.
     * With neither, a first-time config is emitted if present, and the method also listens for
     * download states.
     */
    private void loadUrlConfig(final p_2<WebUrlConfig> emitter) throws Exception {
        if (BundleConfigHelper.tempCachedBundleConfigExists() ||
                BundleConfigHelper.cachedBundleConfigExists()) {
            if (BundleConfigHelper.tempCachedBundleConfigExists()) {
                updateOriginalWithTempCache();
                emitUrlConfig(emitter, BundleConfigHelper.getWebUrlConfig());
            } else {
                emitUrlConfig(emitter, BundleConfigHelper.getWebUrlConfig());
            }
        } else {
            if (BundleConfigHelper.firstTimeCachedBundleConfigExists()) {
                emitUrlConfig(emitter, BundleConfigHelper.getFirstTimeWebUrlConfig());
            }
            subscribeToDownloadBundleAndRetryIfError(emitter);
        }
    }


    /**
     * Deletes only plain files directly under the temp path; subdirectories and their contents are
     * kept.
     */
    private void deleteTempCache() {
        File root = new File(getTempBundlePath());
        for (File f : root.listFiles()) {
            if (f.isFile() && f.exists()) {
                f.delete();
            }
        }
    }

    private void emitUrlConfig(p_2<WebUrlConfig> emitter, WebUrlConfig webUrlConfig) {
        if (!firstUrlConfigEmitted) {
            emitter.onNext(webUrlConfig);
            firstUrlConfigEmitted = true;

        }
    }

    private HashSet<String> fetchHostAssets() {
        HashSet<String> hashSet = new HashSet<>();
        try {
            hashSet.addAll(Arrays.asList(context.getAssets().list("")));
        } catch (IOException e) {
            FasmLogger.logException(e);
        }
        return hashSet;
    }

    public static WebSDKLoadManager getInstance() {
        return instance;
    }

    /**
     * The singleton is created only on the first call, so a later context is ignored, but download
     * work is enqueued on every call.
     */
    public static WebSDKLoadManager init(Context context) {
        if (instance == null)
            instance = new WebSDKLoadManager(context);
        WebResourceDownloadService.enqueueWork(context, new Intent());
        return instance;

    }

    /**
     * Used only when no main or temp cache exists. SUCCESS with a temp config present promotes and
     * emits it; STARTED with a first-time config emits that; other states are ignored. Errors and
     * completion pass straight to the emitter. If loadUrlConfig already emitted a first-time
     * config, the flag blocks the downloaded config from this emitter, though the promotion still
     * happens.
     */
    private void subscribeToDownloadBundleAndRetryIfError(final p_2<WebUrlConfig> emitter) {
        urlLoadingSubject.subscribe(new u<BundleZipDownloadState>() {
            @Override
            public void onSubscribe(j.d.c0.b d) {

            }

            @Override
            public void onNext(BundleZipDownloadState bundleZipDownloadState) {
                try {
                    if (bundleZipDownloadState == BundleZipDownloadState.SUCCESS &&
                            BundleConfigHelper.tempCachedBundleConfigExists()) {
                        updateOriginalWithTempCache();
                        emitUrlConfig(emitter, BundleConfigHelper.getWebUrlConfig());
                    } else if (bundleZipDownloadState == BundleZipDownloadState.STARTED &&
                            BundleConfigHelper.firstTimeCachedBundleConfigExists()) {
                        emitUrlConfig(emitter, BundleConfigHelper.getFirstTimeWebUrlConfig());
                    }
                } catch (IOException e) {
                    FasmLogger.logException("update_cache", e);
                }
            }

            @Override
            public void onError(Throwable e) {
                emitter.onError(e);

            }

            @Override
            public void onComplete() {
                emitter.onComplete();
            }
        });
        // Only a recorded FAILED or NETWORK_ERROR state starts new download work, and the listener
        // above is already in place when it does.
        if (downloadState == BundleZipDownloadState.FAILED || downloadState == BundleZipDownloadState.NETWORK_ERROR)
            retry();
    }


    /**
     * Order: store the temp config as the main config, copy the temp files over the main bundle,
     * delete the temp files, then clear the temp config. An IOException stops the sequence at the
     * step that threw.
     */
    private void updateOriginalWithTempCache() throws IOException {
        BundleConfigHelper.cacheBundleZipConfig(BundleConfigHelper.getTempCachedBundleConfig());
        moveTempCacheToOriginalCache(new File(getTempBundlePath()), new File(getBundlePath()));
        deleteTempCache();
        BundleConfigHelper.clearTempCachedBundleConfig();
    }

    public String getBundlePath() {
        // Built from the app-specific external files dir and the callback's root name; for
        // example, root name web gives <dir>/web/, and getTempBundlePath adds temp/ to that.
        return context.getExternalFilesDir(null) + "/" + getCallback().getBundleRootPathName() + "/";
    }

    public WebSDKLoadManagerCallback getCallback() {
        return webSDKLoadManagerCallback;
    }

    public Context getContext() {
        return context;
    }

    public BundleZipDownloadState getDownloadState() {
        return downloadState;
    }

    public HashSet<String> getHostAssets() {
        return hostAssets;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getTempBundlePath() {
        return context.getExternalFilesDir(null) + "/" + getCallback().getBundleRootPathName() + "/temp/";
    }

    public n_2<WebUrlConfig> getUrlConfig() {
        // The flag is reset when the source is built, not when it is subscribed.
        firstUrlConfigEmitted = false;
        return n_2.create(emitter -> loadUrlConfig(emitter));
    }

    public b<BundleZipDownloadState> getUrlLoadingSubject() {
        return urlLoadingSubject;
    }

    /**
     * Recursively copies a tree, creating missing target directories and overwriting existing
     * target files. The source is left in place; deleteTempCache removes it afterwards. A failure
     * while copying one file is logged instead of thrown.
     */
    public void moveTempCacheToOriginalCache(File sourceLocation, File targetLocation)
            throws IOException {
        if (sourceLocation.isDirectory()) {
            if (!targetLocation.exists()) {
                targetLocation.mkdir();
            }
            String[] children = sourceLocation.list();
            for (int i = 0; i < sourceLocation.listFiles().length; i++) {

                moveTempCacheToOriginalCache(new File(sourceLocation, children[i]),
                        new File(targetLocation, children[i]));
            }
        } else {

            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(sourceLocation);
                out = new FileOutputStream(targetLocation);

                // Copy the bits from input stream to output stream
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at end of stream, which ends the copy.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (IOException e) {
                FasmLogger.logException(e);
            } finally {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    /**
     * Clears only the static reference; this object, its subscription on urlLoadingSubject and any
     * enqueued work are left as they are.
     */
    public void release() {
        instance = null;
    }

    public void retry() {
        BasicUtils.setBundleUpdateStartState();
        WebResourceDownloadService.enqueueWork(context, new Intent());
    }

    public void setCallback(WebSDKLoadManagerCallback callback) {
        this.webSDKLoadManagerCallback = callback;
    }

    public void setDownloadState(BundleZipDownloadState downloadState) {
        this.downloadState = downloadState;
    }

}
