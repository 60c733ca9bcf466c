/*
 * Hosts a partner web bundle in a DWebView and wraps it in a loading screen, an error screen and a
 * toolbar. On create, the activity sets up WebSDKLoadManager, registers itself on the default
 * EventBus and calls loadHome, which fetches the URL config off the main thread and hands it to
 * WebViewHelper. After that, the web layer drives the screen by posting events: it toggles loading
 * and error states, reports that it has loaded, and asks for native screens such as calendar,
 * coupons, contacts, cart review, downloads and deep links. A static pendingEvent, set by
 * startActivityWithEvent, is replayed once the bundle reports it has loaded. The error and
 * hide-loading paths call countDownTimer!!, so startLoadingAnimation must have run first.
 */
package com.ralnotec.sdk.web

import android.animation.ObjectAnimator
import android.content.ComponentCallbacks2
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import com.ralnotec.fasm.BundleZipDownloadState
import com.ralnotec.fasm.WebSDKLoadManager
import com.ralnotec.fasm.WebSDKLoadManagerCallback
import com.ralnotec.sdk.NuWebViewActivity
import com.ralnotec.sdk.NucleiApplication
import com.ralnotec.sdk.R
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker
import com.ralnotec.sdk.base.BaseActivity
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity
import com.ralnotec.sdk.deeplink.DeepLinkHandler
import com.ralnotec.sdk.eventbus.SdkExitEvent
import com.ralnotec.sdk.provider.SDKManager
import com.ralnotec.sdk.utilities.Logger
import com.ralnotec.sdk.utilities.ViewUtils
import com.ralnotec.sdk.utilities.scopes.CommonUtil
import com.ralnotec.sdk.views.NuToast
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities
import com.ralnotec.sdk.vitallibs.utils.BasicUtils
import com.ralnotec.sdk.web.constants.WebSDKEventType
import com.ralnotec.sdk.web.helper.FlutterJSMethodCallHelper
import com.ralnotec.sdk.web.helper.ModuleActivityContextStack
import com.ralnotec.sdk.web.helper.WebViewHelper
import com.ralnotec.sdk.web.helper.calendar.activity.FlutterCalendarActivity
import com.ralnotec.sdk.web.helper.cartreview.activity.CartReviewActivity
import com.ralnotec.sdk.web.helper.contact_service.contact_picker.ContactPicker
import com.ralnotec.sdk.web.helper.coupon.BaseFlutterCouponActivity
import com.ralnotec.sdk.web.helper.dsbridge.DWebView
import com.ralnotec.sdk.web.helper.eticket.ShareETicketUtil
import com.ralnotec.sdk.web.model.CalendarOpenEvent
import com.ralnotec.sdk.web.model.CartReviewEvent
import com.ralnotec.sdk.web.model.CategoryCustomerSupportOpenEvent
import com.ralnotec.sdk.web.model.CategoryTransactionsOpenEvent
import com.ralnotec.sdk.web.model.CouponScreenOpenEvent
import com.ralnotec.sdk.web.model.DeepLinkOpenEvent
import com.ralnotec.sdk.web.model.DownloadDocumentEvent
import com.ralnotec.sdk.web.model.OpenContactEvent
import com.ralnotec.sdk.web.model.ShareDocumentEvent
import com.ralnotec.sdk.web.model.WebSDKEventData
import com.ralnotec.sdk.web.model.WebSDKLoadedEvent
import com.ralnotec.sdk.web.model.WebViewOpenEvent
import com.ralnotec.sdk.web.model.WebViewOrderDetailsOpenEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import n.g_2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class WebViewActivity : BaseActivity(), ComponentCallbacks2 {

    /**
     * Read from the "categoryUri" intent extra in onCreate, handed to the web layer on the first
     * WebSDKLoadedEvent, then set to null so later loads do not reuse it.
     */
    private var categoryUri: String? = null
    /**
     * Drives the loading-text rotation and spinner progress. Each call to startLoadingAnimation
     * replaces it with a new timer.
     */
    private var countDownTimer: CountDownTimer? = null
    private var webViewHelper: WebViewHelper? = null
    private var errorLayout: View? = null
    var errorRetryBtn: Button? = null

    private var progressSpinner: ProgressBar? = null
    private var dotLoader: TashieLoader? = null
    private var loadingLayout: ConstraintLayout? = null
    private var loadingTv: TextView? = null
    var errorDescTv: TextView? = null
    var errorImage: ImageView? = null
    private var webView: DWebView? = null
    private val disposables = CompositeDisposable()

    /**
     * Sets the loader callback only when partnerWebSDKBaseUrl is non-empty. Otherwise no callback
     * is set here. The base URL gets a trailing slash, and the config URL is that base plus
     * "config/config.json". The bundle folder name is built from the partner key, so each partner
     * gets its own folder.
     */
    private fun initWebSDKLoadManager() {
        if (!BasicUtils.isNullOrEmpty(NucleiApplication.getInstance().partnerWebSDKBaseUrl)) {
            WebSDKLoadManager.init(applicationContext).setCallback(object : WebSDKLoadManagerCallback {
                override fun getHostSdkVersion() = "4.0.1"
                override fun getBaseUrl() = "${NucleiApplication.getInstance().partnerWebSDKBaseUrl}/"
                override fun getWebBundleZipConfigUrl() = "${NucleiApplication.getInstance().partnerWebSDKBaseUrl}/config/config.json"
                override fun shouldEnableLogs() = false
                override fun getBundleRootPathName() = "marketplace-${SDKManager.getInstance().partnerKey}"
                // Returns null when there are no partner public keys. Otherwise it calls builder.a
                // once per key with the base URL's host and the key prefixed by "sha256/", then
                // returns builder.b().
                override fun getCertificatePinner(): g_2? {
                    var pinner: g_2? = null
                    val host = Uri.parse(NucleiApplication.getInstance().partnerWebSDKBaseUrl).host
                    val partnerPublicKeys = NucleiApplication.getInstance().providerComponent.baseAppProvider.partnerPublicKeys
                    if (!BasicUtils.isNullOrEmpty(partnerPublicKeys)) {
                        val builder = g_2.a()
                        for (key in partnerPublicKeys) {
                            builder.a(host, "sha256/$key")
                        }
                        pinner = builder.b()
                    }
                    return pinner
                }
            })
        }
    }

    /**
     * Uses webView's context, so it needs initViews to have run first.
     */
    private fun isCircularLoaderStyle(): Boolean = ViewUtils.getLoaderStyle(webView!!.context) == ViewUtils.LoaderStyle.CIRCULAR_LOADER

    /**
     * Shows the spinner in circular style, with padding on the text. Otherwise it shows the dot
     * loader. Then it starts a 60-second timer that ticks every 100 ms.
     */
    private fun startLoadingAnimation() {
        if (isCircularLoaderStyle()) {
            progressSpinner!!.visibility = View.VISIBLE
            loadingTv!!.setPadding(50, 35, 50, 0)
        } else {
            dotLoader!!.visibility = View.VISIBLE
        }
        val loadStartTime = System.currentTimeMillis()
        // Updated every time the text changes, so each phase's minimum gap is measured from the
        // last change, not from the start.
        var lastTextChangeTime = System.currentTimeMillis()
        val animFadeIn = AlphaAnimation(0.0f, 1.0f)
        val animFadeOut = AlphaAnimation(1.0f, 0.0f)

        animFadeIn.duration = 1200
        animFadeIn.fillAfter = true
        animFadeOut.duration = 1200
        animFadeOut.fillAfter = true
        // Comes to 4200 ms, because animFadeIn has no offset of its own.
        animFadeOut.startOffset = 4200 + animFadeIn.startOffset
        countDownTimer = object : CountDownTimer(60000L, 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (isCircularLoaderStyle()) {
                    // Keeps the spinner 5 points behind the page's real progress. For example, a
                    // page at 60 animates the spinner to 55. onFinish then moves it to the true
                    // value.
                    animateProgress(webView!!.progress - 5)
                }
                val currentTimeMillis = System.currentTimeMillis()
                val timeTaken = (currentTimeMillis - loadStartTime) / 1000.0
                // Uses whole seconds from Long division, so the 1.5 threshold below is first met
                // at 2 seconds.
                val slapsedTimeSinceLastTextChange = (currentTimeMillis - lastTextChangeTime) / 1000
                if (slapsedTimeSinceLastTextChange >= 1) {
                    // Text phases: up to 3 s the initial text repeats every second. From 3 s to 8
                    // s the mid text repeats every 2 whole seconds. After 8 s the last text
                    // repeats every 2 seconds.
                    if (timeTaken <= 3 && slapsedTimeSinceLastTextChange >= 1) {
                        lastTextChangeTime = System.currentTimeMillis()
                        loadingTv!!.startAnimation(animFadeOut)
                        loadingTv!!.text = getString(R.string.nu_loader_initial_text)
                        loadingTv!!.startAnimation(animFadeIn)
                    } else if (timeTaken > 3 && timeTaken <= 8 && slapsedTimeSinceLastTextChange >= 1.5) {
                        lastTextChangeTime = System.currentTimeMillis()
                        loadingTv!!.startAnimation(animFadeOut)
                        loadingTv!!.text = getString(R.string.nu_loader_mid_text)
                        loadingTv!!.startAnimation(animFadeIn)
                    } else if (timeTaken > 8 && slapsedTimeSinceLastTextChange >= 2) {
                        lastTextChangeTime = System.currentTimeMillis()
                        loadingTv!!.startAnimation(animFadeOut)
                        loadingTv!!.text = getString(R.string.nu_loader_last_text)
                        loadingTv!!.startAnimation(animFadeIn)
                    }
                }
            }

            // Called by the timer after 60 s, and also called directly by applyErrorState and
            // setInitialProgressVisible to stop the loader. In circular style it moves the spinner
            // to the real progress, then cancels the timer.
            override fun onFinish() {
                if (isCircularLoaderStyle()) {
                    animateProgress(webView!!.progress)
                }
                countDownTimer!!.cancel()
            }
        }.start()
        countDownTimer!!.start()
    }

    /**
     * initialise views of activity
     */
    private fun initViews() {
        // Every view the later methods reach with !! is looked up here, so this must run before
        // any loading or error method.
        loadingLayout = findViewById(R.id.loading_layout)
        progressSpinner = findViewById(R.id.progress_spinner)
        dotLoader = findViewById(R.id.dot_loader)
        errorLayout = findViewById(R.id.error_layout)
        errorRetryBtn = findViewById(R.id.retry_btn)
        webView = findViewById(R.id.ar_webview)
        loadingTv = findViewById(R.id.loading_tv)
        errorDescTv = findViewById(R.id.error_desc)
        errorImage = findViewById(R.id.error_image)
        val closeButton = findViewById<Button>(R.id.close_btn)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar!!.setNavigationOnClickListener {
            onBackPressed()
        }
        // Retrying only reloads when the device reports a network connection. Otherwise the tap
        // does nothing.
        errorRetryBtn?.setOnClickListener {
            if (AndroidUtilities.isNetworkConnected()) {
                showInitialProgressIndicator(true)
                loadHome()
            }
        }
        closeButton!!.setOnClickListener {
            finish()
        }
    }

    /**
     * register event bus
     */
    private fun registerEventBus2() {
        // Guarded so that calling it twice does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * unregister event bus
     */
    private fun unregisterEventBus2() {
        // Guarded so that calling it without a prior register does not unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe
    fun contactPicker(event: OpenContactEvent) {
        ContactPicker.startActivity(this, event.completionHandler)
    }
    val TAG: String = WebViewActivity::class.java.simpleName

    /**
     * Lets the base class handle the event first. Only when shouldExitSdk is true does it finish
     * every activity on ModuleActivityContextStack.
     */
    @Subscribe
    override fun handleSdkExitEvent(sdkExitEvent: SdkExitEvent) {
        super.handleSdkExitEvent(sdkExitEvent)
        if (sdkExitEvent.shouldExitSdk) {
            Logger.log(TAG, "received sdk exit event");
            ModuleActivityContextStack.getInstance().finishAndPopAll()
        }
    }

    /**
     * load home url.
     */
    fun loadHome() {
        // Fetches the URL config on the IO scheduler and delivers it on the main thread to
        // WebViewHelper. The subscription is kept in disposables so onDestroy can cancel it. An
        // error with a null message is dropped, so no error screen is shown for it.
        disposables.add(WebSDKLoadManager.getInstance().urlConfig
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ config -> webViewHelper!!.loadHome(config) }) { throwable ->
                throwable.message?.let {
                    handleLoadError(it)
                }
            })
    }

    /**
     * WebViewHelper.goBack returning true means the page handled the back press. Only when it
     * returns false is this activity popped from the context stack and closed.
     */
    override fun onBackPressed() {
        if (!webViewHelper?.goBack()!!) {
            ModuleActivityContextStack.getInstance().finishAndPop()
            super.onBackPressed()
        }
    }

    @Subscribe
    fun onCalendarOpenEvent(event: CalendarOpenEvent) {
        FlutterCalendarActivity.startActivity(
            this,
            event.calendarRequest,
            event.completionHandler
        )
    }

    @Subscribe
    fun onCategoryCustomerSupportOpenEvent(event: CategoryCustomerSupportOpenEvent) {
        // Opens the help-category deep link with the event's category id added as a query
        // parameter.
        DeepLinkHandler.openDeeplink("torverio://torverio/common/help/category?category_id=${event.categoryId}")
    }

    @Subscribe
    fun onCategoryTransactionsOpenEvent(event: CategoryTransactionsOpenEvent) {
        TransactionHistoryActivity.start(this, event.categoryId, event.categoryName, true)
    }

    @Subscribe
    fun onCouponScreenOpenEvent(event: CouponScreenOpenEvent) {
        BaseFlutterCouponActivity.start(
            this,
            event.couponData,
            event.categoryId,
            event.couponsHeaderPrefix,
            event.completionHandler
        )
    }

    /**
     * The theme is set before super.onCreate so it applies to the inflated layout. The views are
     * found before the loader is shown, because the loader needs them. The loader's timer is
     * created before anything that can call countDownTimer!!. The activity registers on EventBus
     * before loadHome, so that it receives the WebSDKLoadedEvent that follows.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NucleiApplication.getInstance().providerComponent.themeProvider.setTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nu_activity_web_view)
        initViews()
        showInitialProgressIndicator(true)
        initWebSDKLoadManager()
        if (intent.extras?.getString("categoryUri") != null) {
            categoryUri = intent.extras?.getString("categoryUri")
        }
        webViewHelper = WebViewHelper(webView)
        webViewHelper?.setupWebView()
        registerEventBus2()
        Runtime.getRuntime().gc()
        loadHome()
    }

    /**
     * Releases the loader, stops event delivery and cancels the pending config fetch, so no
     * callback reaches the views after they are destroyed.
     */
    override fun onDestroy() {
        WebSDKLoadManager.getInstance().release()
        unregisterEventBus2()
        disposables.dispose()
        webViewHelper?.dispose()
        super.onDestroy()
    }

    @Subscribe
    fun onDownloadDocumentEvent(event: DownloadDocumentEvent) {
        // The toast is shown before the checks, so it still appears when a missing filename or URI
        // makes the method return early.
        NuToast.show(R.string.nu_download_started_msg)
        val uri = event.uri
        val filename = event.fileName
        if (BasicUtils.isNullOrEmpty(filename) || BasicUtils.isNullOrEmpty(uri)) {
            Logger.log("openDownloadDocumentEvent : filename null or uri missing")
            return
        }
        CommonUtil.downloadDocument(
            uri,
            filename,
            getString(R.string.nu_e_ticket_downloaded_msg),
            this
        )
    }

    @Subscribe
    fun onInitCartReview(event: CartReviewEvent) {
        CartReviewActivity.start(this, event.request)
    }

    /**
     * Only calls super, so the extras of a reused single-top instance are not read again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    @Subscribe
    fun onOpenDeepLinkEvent(event: DeepLinkOpenEvent) {
        FlutterJSMethodCallHelper.openDeepLink(webView, event.deepLink)
    }

    override fun onPause() {
        webViewHelper?.onPause()
        super.onPause()
    }

    override fun onResume() {
        webViewHelper?.onResume()
        NucleiAnalyticsTracker.sendNucleiHeartBeat()
        super.onResume()
    }

    @Subscribe
    fun onShareDocumentEvent(event: ShareDocumentEvent) {
        ShareETicketUtil(this).shareETicket(event.fileName, event.uri)
    }

    /**
     * Only logs. The levels are grouped into running-pressure, UI-hidden and background-list
     * cases, and any other level falls into the last message.
     */
    override fun onTrimMemory(level: Int) {
        when (level) {
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW,
            ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL -> Logger.log(TAG + "Memory", "TRIM_MEMORY_RUNNING_ALERT $level")
            ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN -> Logger.log(TAG + "Memory", "TRIM_MEMORY_UI_HIDDEN")
            ComponentCallbacks2.TRIM_MEMORY_BACKGROUND,
            ComponentCallbacks2.TRIM_MEMORY_MODERATE,
            ComponentCallbacks2.TRIM_MEMORY_COMPLETE -> Logger.log(TAG + "Memory", "LRU_LIST_ALERT $level")
            else -> Logger.log(TAG + "Memory", "LOW_MEM_MESSAGE_ALERT $level")
        }
    }

    /**
     * Sends the same heartbeat as onResume on every user touch.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        NucleiAnalyticsTracker.sendNucleiHeartBeat()
    }

    @Subscribe
    fun onWebSDKEvent(event: WebSDKEventData) {
        Logger.log(TAG, "onFlutterWebEvent called: " + event.eventType.name)
        when (event.eventType) {
            WebSDKEventType.OFFLINE_TRUE -> showNoInternetError(true)
            WebSDKEventType.OFFLINE_FALSE -> showNoInternetError(false)
            WebSDKEventType.WEB_SDK_LOAD_FAILED -> handleWebUrlLoadError(true)
            WebSDKEventType.SHOW_LOADING -> showInitialProgressIndicator(true)
            WebSDKEventType.HIDE_LOADING -> showInitialProgressIndicator(false)
            WebSDKEventType.OPEN_EXTERNAL_WEB_URL -> openExternalUrl(event)
            else -> run {

            }
        }
    }

    @Subscribe
    fun onWebSDKLoadedEvent(webSDKLoadedEvent: WebSDKLoadedEvent) {
        ModuleActivityContextStack.getInstance().push(this)
        if (!categoryUri.isNullOrEmpty()) {
            webSDKLoadedEvent.completionHandler.complete(categoryUri!!.replace("V2", ""))
            categoryUri = null
        }
        if (pendingEvent != null && EventBus.getDefault().hasSubscriberForEvent(pendingEvent?.javaClass)) {
            EventBus.getDefault().post(pendingEvent)
            pendingEvent = null
        }
        showInitialProgressIndicator(false)
    }

    @Subscribe
    fun onWebViewOpenEvent(event: WebViewOpenEvent) {
        val webUrl = event.webUrl
        val title = event.title
        NuWebViewActivity.start(this, webUrl, title, event.downloadFileName)
    }

    @Subscribe
    fun openOrderDetailsEvent(event: WebViewOrderDetailsOpenEvent) {
        FlutterJSMethodCallHelper.openOrderDetails(
            webView, event.categoryId,
            event.orderId, event.isPaymentFlow, event.isBaseScreen
        )
    }

    /**
     * Animates the spinner's "progress" property to the target over 300 ms, slowing near the end.
     */
    private fun animateProgress(progress: Int) {
        val animator = ObjectAnimator.ofInt(
            progressSpinner, "progress", progress
        )
        animator.duration = 300
        animator.interpolator = DecelerateInterpolator()
        animator.start()
    }

    /**
     * Switches to the UI thread, because the caller may not be on it, then shows the generic error
     * screen.
     */
    private fun handleWebUrlLoadError(error: Boolean) {
        Logger.log(TAG, "in handleWebUrlLoadError: " + error)
        runOnUiThread { showGenericError(this@WebViewActivity, error) }
    }

    private fun showGenericError(webViewActivity: WebViewActivity, error: Boolean) {
        webViewActivity.applyErrorState(error)
        webViewActivity.setErrorIcon(R.drawable.nu_something_went_wrong_icon)
        webViewActivity.errorDescTv?.text = webViewActivity.getString(R.string.nu_web_view_something_went_wrong_text)
    }


    private fun setErrorIcon(icon: Int) {
        errorImage!!.background = ContextCompat.getDrawable(webView!!.context, icon)
        errorImage!!.visibility = View.VISIBLE
    }

    /**
     * handle error occurred while loading url
     *
     * @param error
     * error message
     */
    private fun handleLoadError(error: String) {
        // Shows the no-internet screen when the error message equals the NETWORK_ERROR name or the
        // device is offline. Every other message gets the generic error.
        if (BundleZipDownloadState.NETWORK_ERROR.name == error || !AndroidUtilities.isNetworkConnected()) {
            showNoInternetError(true)
        } else {
            handleWebUrlLoadError(true)
        }
    }

    /**
     * set state properties for no internet on UI component.
     *
     * @param error boolean value
     */
    private fun showNoInternetError(error: Boolean) {
        runOnUiThread { showNoInternetState(this@WebViewActivity, error) }
    }

    private fun showNoInternetState(
        webViewActivity1: WebViewActivity,
        error1: Boolean
    ) {
        webViewActivity1.applyErrorState(error1)
        webViewActivity1.errorDescTv?.text = webViewActivity1.getString(R.string.nu_no_internet)
        webViewActivity1.setErrorIcon(R.drawable.nu_no_internet_icon_core)
    }

    /**
     * apply error state.
     *
     * @param error boolean value
     */
    private fun applyErrorState(error: Boolean) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.hide()
        }
        countDownTimer!!.onFinish()
        if (error) {
            webView?.visibility = View.GONE
            loadingLayout!!.visibility = View.GONE
            errorLayout!!.visibility = View.VISIBLE
        } else {
            errorLayout!!.visibility = View.GONE
            loadingLayout!!.visibility = View.GONE
            webView?.visibility = View.VISIBLE
        }
    }

    private fun showInitialProgressIndicator(show: Boolean) {
        Logger.log(TAG, "in showInitialProgressIndicator: " + show)
        runOnUiThread { setInitialProgressVisible(show, this@WebViewActivity) }
    }

    /**
     * Showing starts a new timer and shows the loading layout and toolbar, while the web view and
     * error layout are hidden. Hiding stops the timer through onFinish, shows the web view and
     * hides the toolbar.
     */
    private fun setInitialProgressVisible(show: Boolean, webViewActivity: WebViewActivity) {
        if (show) {
            startLoadingAnimation()
            loadingLayout!!.visibility = View.VISIBLE
            errorLayout!!.visibility = View.GONE
            webView?.visibility = View.GONE
            webViewActivity.supportActionBar?.show()
        } else {
            countDownTimer!!.onFinish()
            loadingLayout!!.visibility = View.GONE
            errorLayout!!.visibility = View.GONE
            webView?.visibility = View.VISIBLE
            webViewActivity.supportActionBar?.hide()
        }
    }

    private fun openExternalUrl(event: WebSDKEventData) {
        webViewHelper?.loadUrlOnBrowser(event.data)
    }

    companion object {
        /**
         * Static, so it outlives any one activity instance. It holds the event until a later
         * WebSDKLoadedEvent posts it.
         */
        private var pendingEvent: Any? = null
        fun startActivity() {
            val intent = Intent(
                NucleiApplication.getInstanceContext(),
                WebViewActivity::class.java
            )
            // NEW_TASK is required because the start comes from the application context.
            // SINGLE_TOP reuses an instance already on top instead of creating a new one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            NucleiApplication.getInstanceContext().startActivity(intent)
        }

        fun startActivityWithEvent(event: Any) {
            // Stored before the start, so the event is in place whether a new instance loads or an
            // existing one receives the next WebSDKLoadedEvent.
            pendingEvent = event
            val intent = Intent(
                NucleiApplication.getInstanceContext(),
                WebViewActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            NucleiApplication.getInstanceContext().startActivity(intent)
        }
    }
}
