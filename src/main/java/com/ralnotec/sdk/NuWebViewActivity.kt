/*
 * Hosts a WebView screen opened through start(), which passes the URL, toolbar title and download
 * file name as intent extras. onCreate sets up the toolbar and views, configures the WebView
 * client and loads the URL, then installs a download listener that passes each download to
 * CommonUtil under the chosen file name. The progress bar follows page start and finish, and any
 * load error shows a toast and closes the activity.
 */
package com.ralnotec.sdk

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.ralnotec.sdk.base.BaseActivity
import com.ralnotec.sdk.utilities.scopes.CommonUtil
import com.ralnotec.sdk.views.NuToast
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities
import com.ralnotec.sdk.vitallibs.utils.ViewUtils

class NuWebViewActivity : BaseActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_nu_web_view)
        initViews()
        setupWebView()
        setupDownloadListener()
    }

    private fun setupDownloadListener() {
        // Takes the extra when its key is present, otherwise "Policy Document"; a key present with
        // a null value yields a null name.
        val fileName = if (intent.extras?.containsKey(DOWNLOAD_FILE_NAME)!!) {
            intent.getStringExtra(DOWNLOAD_FILE_NAME)
        } else {
            DEFAULT_FILE_NAME
        }

        // Only the download URL is used; the other callback arguments are ignored.
        webView.setDownloadListener { url, _, _, _, _ ->
            NuToast.show(getString(R.string.nu_download_started_msg))
            CommonUtil.downloadDocument(url, fileName, "$fileName ${getString(R.string.nu_downloaded)}", this)
        }
    }

    private fun initViews() {
        initializeToolbar(intent.getStringExtra(TITLE), R.id.toolbar)
        webView = findViewById<WebView>(R.id.nu_web_view)!!
        progressBar = findViewById<ProgressBar>(R.id.progress_bar_web_view)!!
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                ViewUtils.setGone(progressBar)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                ViewUtils.setVisible(progressBar)
            }

            // The message depends on connectivity at the moment of the error: no network gives the
            // no-internet text, otherwise the generic one.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (!AndroidUtilities.isNetworkConnected()) {
                    NuToast.show(R.string.nu_no_internet)
                } else {
                    NuToast.show(R.string.nu_something_went_wrong)
                }
                super.onReceivedError(view, request, error)
                finish()
            }

            // Returning true after loading the URL into the same view keeps each followed link
            // inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url.toString())
                return true
            }
        }

        // Nothing loads when the URL extra is absent.
        intent.getStringExtra(WEB_VIEW_URL)?.let { webView.loadUrl(it) }
    }


    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()

    }

    companion object {
        private const val TITLE = "title"
        private const val WEB_VIEW_URL = "webviewurl"
        private const val DOWNLOAD_FILE_NAME = "download_file_name"
        private const val DEFAULT_FILE_NAME = "Policy Document"

        /**
         * downloadFileName defaults to "Policy Document"; an explicit null is stored as a null
         * extra.
         */
        fun start(context: Context, url: String, title: String, downloadFileName: String? = DEFAULT_FILE_NAME) {
            val intent = Intent(context, NuWebViewActivity::class.java)
            intent.putExtra(WEB_VIEW_URL, url)
            intent.putExtra(TITLE, title)
            intent.putExtra(DOWNLOAD_FILE_NAME, downloadFileName)
            context.startActivity(intent)
        }
    }
}
