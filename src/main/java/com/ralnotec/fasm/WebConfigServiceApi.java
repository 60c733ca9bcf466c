/*
 * Declares two GET requests for a BundleZipConfig at a caller-given URL; the second adds a
 * no-cache header so a cached copy is not served.
 */
package com.ralnotec.fasm;

import com.ralnotec.fasm.model.BundleZipConfig;

import j.d.n_2;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

public interface WebConfigServiceApi {

	@GET
	n_2<BundleZipConfig> getWebBundleZipConfig(@Url String url);

	@GET
	@Headers("Cache-Control: no-cache")
	n_2<BundleZipConfig> getWebBundleZipConfigForceRefresh(@Url String url);
}
