/*
 * Serves web resource requests from the extracted bundle in external app storage, falling back to
 * host assets, and wraps the stream in a WebResourceResponse. The relative path is whatever
 * follows the cached web version segment in the URI. The MIME type comes from a suffix match
 * against a fixed extension list, and responses on API 21 and later carry fixed CORS headers.
 * loadWebResourceFromLocalOrRemote logs and returns null whenever loading fails.
 */
package com.ralnotec.fasm;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceResponse;

import com.ralnotec.fasm.utils.BundleConfigHelper;
import com.ralnotec.fasm.utils.FasmLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebResourceMappingHelper {

	private static final String TAG = WebResourceMappingHelper.class.getSimpleName();
	private static WebResourceMappingHelper instance;
	public static final String CUSTOM_SCHEME = "custom-scheme";

	/**
	 * Order matters because the first suffix matched wins. Suffixes are matched without a dot, so
	 * "app.css" gives "text/css", and a name ending in none of them gets an empty MIME type.
	 */
	private final List<String> overridableExtensions = new ArrayList<>(Arrays.asList(
			"html", "wasm", "svg", "otf", "js", "css",
			"png", "jpg", "woff", "ttf", "eot", "ico", "json"));

	private final Map<String, String> headers = new HashMap<String, String>() {
		{

			put("Access-Control-Allow-Origin", "*");
			put("Access-Control-Allow-Methods", "GET, OPTIONS");
			put("Access-Control-Max-Age", "333333333");
			put("Access-Control-Allow-Credentials", "true");
			put("Access-Control-Allow-Headers", "*");
		}
	};

	private WebResourceMappingHelper() {

	}

	public static WebResourceMappingHelper getInstance() {
		if (instance == null) {
			instance = new WebResourceMappingHelper();
		}
		return instance;
	}

	private String getRelativeUriPath(Uri uri) {
		List<String> uriSegments = uri.getPathSegments();
		// Keeps the segments after the version: with version 1.2 and path /b/1.2/assets/a.png the
		// result is /assets/a.png. If the version segment is absent, indexOf gives -1 and the
		// whole path is kept.
		uriSegments = uriSegments.subList(uriSegments.indexOf(BundleConfigHelper.cachedBundleConfigExists() ?
				BundleConfigHelper.getCachedWebVersion() : BundleConfigHelper.getFirstTimeConfigCachedWebVersion()) + 1, uriSegments.size());
		StringBuilder relPath = new StringBuilder();
		for (String uriSegment : uriSegments) {
			relPath.append("/").append(uriSegment);
		}
		return relPath.toString();
	}

	private WebResourceResponse loadWebResourceFromLocal(Context context, Uri uri) throws IOException {
		// API 21 added the constructor taking status, reason and headers; older versions get only
		// MIME type, encoding and stream.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return new WebResourceResponse(
					getMimeTypeFromPathSegment(uri.getLastPathSegment()),
					"UTF-8"
					, HttpURLConnection.HTTP_OK,
					"OK", getHeaders(),
					getLocalInputStreamBasedOnURI(context, uri)
			);
		}
		return new WebResourceResponse(
				getMimeTypeFromPathSegment(uri.getLastPathSegment()),
				"UTF-8",
				getLocalInputStreamBasedOnURI(context, uri)
		);
	}

	public Map<String, String> getHeaders() {
		return headers;
	}

	public InputStream getLocalInputStreamBasedOnURI(Context context, Uri uri) throws IOException {
		try {
			// The bundle on disk is used only when a permanent config is cached; without one, the
			// IOException below sends the request straight to the asset fallback.
			if (WebSDKLoadManager.getInstance() != null
					&& BundleConfigHelper.cachedBundleConfigExists()) {
				String bundleRootPath = context.getExternalFilesDir(null) + "/" +
						WebSDKLoadManager.getInstance().getCallback().getBundleRootPathName();
				File resourceFile = new File(bundleRootPath + getRelativeUriPath(uri));
				String canonicalRoot = new File(bundleRootPath).getCanonicalPath();
				// The file must lie strictly inside the bundle root; a path resolving to the root
				// itself or outside it is rejected.
				if (!resourceFile.getCanonicalPath().startsWith(canonicalRoot + File.separator)) {
					throw new IOException();
				}
				return new FileInputStream(resourceFile);
			} else {
				throw new IOException();
			}
		} catch (IOException e) {
			if (WebSDKLoadManager.getInstance() != null) {
				// Assets are matched by last segment only, so /x/y/logo.png opens the asset
				// logo.png. A missing file or a failed containment check also lands here, and the
				// original exception is rethrown when no asset matches.
				if(WebSDKLoadManager.getInstance().getHostAssets().contains(uri.getLastPathSegment())) {
					return context.getAssets().open(uri.getLastPathSegment());
				}
			}
			throw e;
		}
	}

	public String getMimeTypeFromPathSegment(String segmentTail) {
		for (int i = 0; i < overridableExtensions.size(); i++) {
			if (segmentTail.endsWith(overridableExtensions.get(i))) {
				return getMimeType(overridableExtensions.get(i));
			}
		}
		return "";
	}

	public String getMimeType(String extension) {
		String mime = "";
		switch (extension) {
			case "json":
				mime = "application/json";
				break;
			case "html":
				mime = "text/html";
				break;
			case "js":
				mime = "application/javascript";
				break;
			case "png":
				mime = "image/png";
				break;
			case "jpg":
				mime = "image/jpeg";
				break;
			case "svg":
				mime = "image/svg";
				break;
			case "wasm":
				mime = "application/wasm";
				break;
			case "css":
				mime = "text/css";
				break;
			case "woff":
			case "ttf":
			case "eot":
				// Three font extensions share one MIME type.
				mime = "application/x-font-opentype";
				break;
			case "otf":
				mime = "font/otf";
				break;
			case "ico":
				mime = "image/x-icon";
				break;
			default:
				break;
		}
		return mime;
	}

	public WebResourceResponse loadWebResourceFromLocalOrRemote(Context context, Uri uri) {
		try {
			return loadWebResourceFromLocal(context, uri);
		} catch (Exception e) {
			FasmLogger.logW(TAG, "Failed to load resource from local bundle assets " + e.getMessage(), e);
			return null;
		}
	}
}
