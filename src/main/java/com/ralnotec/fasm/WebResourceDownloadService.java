/*
 * Runs bundle updates as queued background work, choosing a step by the intent action. With no
 * action it marks the update started and fetches the bundle config, forcing a no-cache request
 * after a host SDK update or when the cache flag is unset. The result is fed back into
 * onHandleWork with an action and the config as JSON. The cache-present action downloads only when
 * BundleConfigHelper says it is needed, and the cache-absent action always downloads. A download
 * buffers the zip in memory, checks its checksum, extracts it into the temp bundle path, then
 * caches the config and host SDK version and signals success.
 */
package com.ralnotec.fasm;

import com.ralnotec.sdk.utilities.GsonUtil;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.ralnotec.fasm.model.BundleZipConfig;
import com.ralnotec.fasm.utils.BasicUtils;
import com.ralnotec.fasm.utils.BundleConfigHelper;
import com.ralnotec.fasm.utils.FasmLogger;
import com.ralnotec.sdk.utilities.GsonUtil;

import j.d.c0.b;
import j.d.j0.a;
import j.d.n_2;
import j.d.u;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import retrofit2.Retrofit;

public class WebResourceDownloadService extends JobIntentService {

	private static final String TAG = WebResourceDownloadService.class.getSimpleName();
	private static final String ACTION_DOWNLOAD_ON_CACHE_ABSENT = "DOWNLOAD_ON_CACHE_ABSENT";
	private static final String ACTION_DOWNLOAD_ON_CACHE_PRESENT = "DOWNLOAD_ON_CACHE_PRESENT";
	/**
	 * JobIntentService expects one job ID for all work enqueued for this class, so enqueueWork
	 * always passes this value.
	 */
	private static final int JOB_ID = 1000;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onHandleWork(Intent intent) {
		if (WebSDKLoadManager.getInstance() != null) {
			try {
				// TextUtils.isEmpty also covers a null action, so a plain enqueued intent starts a
				// config fetch; the other two actions are matched case-insensitively.
				if (TextUtils.isEmpty(intent.getAction())) {
					fetchLatestBundleConfigIfExpiredAndDownloadZip();
				} else if (intent.getAction().equalsIgnoreCase(ACTION_DOWNLOAD_ON_CACHE_PRESENT)) {
					//compare and download latest zip only if bundle version is updated
					downloadZipIfBundleVersionUpdated(GsonUtil.getInstance().getGson().fromJson(
							intent.getStringExtra(Constants.PreferenceKeys.BUNDLE_ZIP_CONFIG), BundleZipConfig.class));
				} else if (intent.getAction().equalsIgnoreCase(ACTION_DOWNLOAD_ON_CACHE_ABSENT)) {
					downloadZipAndSaveLocallyWithConfigUpdate(GsonUtil.getInstance().getGson().fromJson(
							intent.getStringExtra(Constants.PreferenceKeys.BUNDLE_ZIP_CONFIG), BundleZipConfig.class));
				}
			} catch (NullPointerException npe) {
				npe.getMessage();
			} catch (Exception e) {
				e.getMessage();
			}
		}
	}

	private void fetchLatestBundleConfigIfExpiredAndDownloadZip() {
		BasicUtils.setBundleUpdateStartState();
		fetchLatestBundleConfigAndDownloadZip(BundleConfigHelper.isHostSDKUpdated());
	}

	private void fetchLatestBundleConfigAndDownloadZip(boolean forceRefresh) {
		n_2<BundleZipConfig> webBundleConfigObs;
		// The stored flag defaults to false, so the no-cache request is used before any response
		// has set the flag and whenever the last response lacked the cache headers.
		if (forceRefresh || !WebSdkLoadManagerPreferences.getInstance().getBoolean(Constants.PreferenceKeys.CACHE_CONTROL_ENABLED, false)) {
			webBundleConfigObs = getWebConfigServiceApi()
					.getWebBundleZipConfigForceRefresh(WebSDKLoadManager.getInstance().getCallback().getWebBundleZipConfigUrl());
		} else {
			webBundleConfigObs = getWebConfigServiceApi()
					.getWebBundleZipConfig(WebSDKLoadManager.getInstance().getCallback().getWebBundleZipConfigUrl());
		}
		webBundleConfigObs.subscribeOn(a.b())
				.observeOn(a.b())
				.subscribe(new u<BundleZipConfig>() {
					@Override
					public void onSubscribe(b d) {

					}

					@Override
					public void onNext(BundleZipConfig result) {
						Intent serviceIntent;
						if (result != null) {
							// An existing temp or permanent config means a bundle is already
							// present, so only a version comparison follows. Otherwise this is the
							// first run: the config is stored as the first-time config, and
							// STARTED is pushed when the subject's e() check passes.
							if (BundleConfigHelper.tempCachedBundleConfigExists() || BundleConfigHelper.cachedBundleConfigExists()) {
								serviceIntent = new Intent(ACTION_DOWNLOAD_ON_CACHE_PRESENT);
							} else {
								BundleConfigHelper.cacheFirstTimeBundleZipConfig(result);
								if (WebSDKLoadManager.getInstance().getUrlLoadingSubject().e())
									WebSDKLoadManager.getInstance().getUrlLoadingSubject().onNext(BundleZipDownloadState.STARTED);
								serviceIntent = new Intent(ACTION_DOWNLOAD_ON_CACHE_ABSENT);
							}
							serviceIntent.putExtra(Constants.PreferenceKeys.BUNDLE_ZIP_CONFIG,
									GsonUtil.getInstance().getGson().toJson(result, BundleZipConfig.class));
							// The next step runs by calling onHandleWork directly on the
							// subscriber's callback thread, not by enqueuing, with the config
							// round-tripped through Gson into the extra.
							onHandleWork(serviceIntent);
						}
					}

					@Override
					public void onError(Throwable e) {
						FasmLogger.logException("fetch bundle failed", e.getMessage());
						// Once a first-time config is cached the failure is only logged; before
						// that, the error state is set and the error is forwarded to the subject.
						if (!BundleConfigHelper.firstTimeCachedBundleConfigExists()) {
							BasicUtils.setBundleUpdateErrorState();
							if (WebSDKLoadManager.getInstance().getUrlLoadingSubject().e())
								WebSDKLoadManager.getInstance().getUrlLoadingSubject().onError(e);
						}

					}

					@Override
					public void onComplete() {
					}
				});
	}

	private WebConfigServiceApi getWebConfigServiceApi() {
		Retrofit retrofit = RetrofitAdapter.get().getWebConfigRetrofit();
		return retrofit.create(WebConfigServiceApi.class);
	}

	private void downloadZipIfBundleVersionUpdated(BundleZipConfig bundleZipConfig) {
		// When no download is needed the config is still cached as temp and the update is marked
		// successful.
		if (BundleConfigHelper.isZipDownloadRequired(bundleZipConfig)) {
			downloadZipAndSaveLocallyWithConfigUpdate(bundleZipConfig);
		} else {
			//Save BundleConfig
			BundleConfigHelper.cacheTempBundleZipConfig(bundleZipConfig);
			BasicUtils.setBundleUpdateSuccessState();
		}
	}

	public void downloadZipAndSaveLocallyWithConfigUpdate(BundleZipConfig bundleZipConfig) {
		BasicUtils.setBundleUpdateStartState();
		// Entry names are appended to this path by plain concatenation, so it must end with a
		// separator. With "/b" and entry "index.html", the target "/bindex.html" fails the
		// containment check below and is skipped.
		String destinationPath = WebSDKLoadManager.getInstance().getTempBundlePath();
		HttpURLConnection httpConn = null;
		InputStream inputStream = null;
		FileOutputStream outputStream = null;
		long time = 0;
		try {

			FasmLogger.logI(TAG, "downloading zip for host sdk version " + BundleConfigHelper.getHostSdkVersionPrefix());
			time = System.currentTimeMillis();
			String urlSync = BundleConfigHelper.getNativeCompatibleZipUrl(bundleZipConfig, WebSDKLoadManager.getInstance().getCallback().getHostSdkVersion());
			URL url = new URL(urlSync);
			URLConnection urlConnection = url.openConnection();
			h.f.a.a.a.v(urlConnection);
			httpConn = (HttpURLConnection) urlConnection;
			httpConn.connect();

			FasmLogger.logD(TAG, "downloading zip Server ResponseCode=" + h.f.a.a.a.f(httpConn) + " ResponseMessage=" + httpConn.getResponseMessage());

			inputStream = h.f.a.a.a.a(httpConn);
			// The whole body is held in memory because the checksum must cover the full payload
			// before anything is extracted.
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			int bytesRead;
			byte[] byteBuffer = new byte[8192];
			while ((bytesRead = inputStream.read(byteBuffer)) > -1) {
				byteArrayOutputStream.write(byteBuffer, 0, bytesRead);
			}
			byteArrayOutputStream.flush();
			String expectedCheckSum = BundleConfigHelper.getNativeCompatibleChecksum(bundleZipConfig, WebSDKLoadManager.getInstance().getCallback().getHostSdkVersion());
			// A null or empty expected checksum skips verification. A mismatch returns before
			// extraction, so no config or success state is written, and the finally block still
			// runs.
			if (!TextUtils.isEmpty(expectedCheckSum)) {
				if (!checksumForInputStreamValid(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), expectedCheckSum)) {
					FasmLogger.logD(TAG, "Invalid Checksum");
					return;
				}
			}
			//Create destination folder
			new File(destinationPath).mkdirs();
			FasmLogger.logD(TAG, "zip destination file path=" + destinationPath);
			byte[] buffer = new byte[8192];
			//Change custom-scheme string with https
			inputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
			ZipInputStream zipStream = new ZipInputStream(new BufferedInputStream(inputStream));
			ZipEntry zEntry;
			while ((zEntry = zipStream.getNextEntry()) != null) {
				String zipEntryName = zEntry.getName();
				//remove main folder if present
				if (zipEntryName.startsWith("main/")) {
					// replace removes every occurrence, not just the prefix: "main/a/main/b.js"
					// becomes "a/b.js".
					zipEntryName = zipEntryName.replace("main/", "");
				}
				// Names starting with "." or "__", such as ".hidden" or "__meta/x", are skipped.
				if (zipEntryName.startsWith(".") || zipEntryName.startsWith("__")) {
					continue;
				}
				//skip entries that would resolve outside the destination folder
				String canonicalDestination = new File(destinationPath).getCanonicalPath();
				String canonicalEntryPath = new File(destinationPath + zipEntryName).getCanonicalPath();
				// With destination "/d/", entry "../etc/x" resolves to "/etc/x" and is skipped.
				// The equality test admits an entry that resolves to the destination itself, such
				// as the empty name left by stripping "main/".
				if (!canonicalEntryPath.equals(canonicalDestination)
						&& !canonicalEntryPath.startsWith(canonicalDestination + File.separator)) {
					continue;
				}
				new File(destinationPath + zipEntryName).getParentFile().mkdirs();
				if (!zEntry.isDirectory()) {

					outputStream = new FileOutputStream(destinationPath + zipEntryName);
					int tempbuffer;
					while ((tempbuffer = zipStream.read(buffer)) != -1) {
						// The replacement, eight spaces plus https, has the same 13 characters as
						// custom-scheme, so a rewritten chunk keeps its length and writing
						// tempbuffer bytes stays aligned.
						if (zipEntryName.equalsIgnoreCase("main.dart.js")
								&& new String(buffer).contains(WebResourceMappingHelper.CUSTOM_SCHEME)) {
							FasmLogger.logD(TAG, "Contains " + WebResourceMappingHelper.CUSTOM_SCHEME);
							outputStream.write(new String(buffer).replaceAll(WebResourceMappingHelper.CUSTOM_SCHEME, "        https").getBytes(), 0, tempbuffer);
						} else {
							outputStream.write(buffer, 0, tempbuffer);
						}
					}
					zipStream.closeEntry();
					outputStream.close();
				}
			}
			zipStream.close();

			//Save BundleConfig
			BundleConfigHelper.cacheTempBundleZipConfig(bundleZipConfig);
			BundleConfigHelper.cacheHostSdkVersion(WebSDKLoadManager.getInstance().getCallback().getHostSdkVersion());
			BasicUtils.setBundleUpdateSuccessState();
			if (WebSDKLoadManager.getInstance().getUrlLoadingSubject().e())
				WebSDKLoadManager.getInstance().getUrlLoadingSubject().onNext(WebSDKLoadManager.getInstance().getDownloadState());

		} catch (Exception e) {
			FasmLogger.logException(TAG, e);
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
				if (outputStream != null)
					outputStream.close();
			} catch (IOException e) {
				FasmLogger.logException(TAG, e);
			}
			if (httpConn != null) {
				httpConn.disconnect();
			}
			// This elapsed-time log runs on every exit, including failures and checksum rejection.
			FasmLogger.logD(TAG, "downloading and extracting zip success time " + (System.currentTimeMillis() - time));
		}
	}

	private boolean checksumForInputStreamValid(InputStream inputStream, String validCheckSum) {
		String compareCheckSum = BasicUtils.getCheckSumForInputStream(inputStream);
		FasmLogger.logD("Actual Zip Checksum", validCheckSum);
		FasmLogger.logD("Suspected Zip Checksum", compareCheckSum);
		// Digests that differ only in letter case count as equal.
		return validCheckSum.equalsIgnoreCase(compareCheckSum);
	}

	/**
	 * Convenience method for enqueuing work in to this service.
	 */
	public static void enqueueWork(Context context, Intent work) {
		enqueueWork(context, WebResourceDownloadService.class, JOB_ID, work);
	}
}
