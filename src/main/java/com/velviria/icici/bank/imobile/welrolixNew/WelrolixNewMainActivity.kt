/*
 * Hosts a bot chat conversation in an activity. onCreate shows a loader, asks the JS side for
 * basic details through ImobileBoldHelperClass, and after a one-second delay builds a BotAccount
 * whose knowledge base and contexts depend on iMobilePlugin.isNriCustomer. onAccountReady passes
 * that account to createChat, which builds a ChatController with settings, UI providers, a
 * handover handler and a text-to-speech rewriter. When the controller finishes loading, either the
 * conversation fragment opens or the error goes through onError. As the ChatEventListener, the
 * activity turns phone numbers, links and state changes into dialer intents, web view calls and
 * end-chat menu visibility, and it terminates the chat when it finishes.
 */
package com.velviria.icici.bank.imobile.welrolixNew

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velviria.icici.bank.imobile.ApplicationiMobile
import com.velviria.icici.bank.imobile.IMOBILE
import com.velviria.icici.bank.imobile.R
import com.velviria.icici.bank.imobile.iMobilePlugin
import com.velviria.icici.bank.imobile.welrolix.WelrolixUtils
import com.velviria.icici.bank.imobile.welrolixNew.handlers.MyHandoverHandler
import com.velviria.icici.bank.imobile.welrolixNew.providers.ImobileBoldHelperClass
import com.velviria.icici.bank.imobile.welrolixNew.providers.ImobileBotChatElementListener
import com.velviria.icici.bank.imobile.utils.LogUtils2.logError
import com.garrilio.chat2.StateRequest
import com.welrolix.convesationui.structure.FriendlyDatestampFormatFactory
import com.welrolix.convesationui.structure.components.ReadRequest
import com.welrolix.convesationui.structure.components.TTSReadAlterProvider
import com.welrolix.convesationui.structure.controller.ChatController
import com.welrolix.convesationui.structure.controller.ChatEventListener
import com.welrolix.convesationui.structure.controller.ChatLoadResponse
import com.welrolix.convesationui.structure.controller.ChatLoadedListener
import com.welrolix.convesationui.structure.providers.ChatUIProvider
import com.welrolix.convesationui.structure.providers.IncomingElementUIProvider
import com.welrolix.nanoengine.Account
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.model.configuration.ConversationSettings
import com.welrolix.nanoengine.model.configuration.TimestampStyle
import com.welrolix.nanoengine.model.configuration.VoiceSettings
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.showToast

import app.providers.AccountEntitiesProvider
import app.providers.AccountInfoCache

import storage.prefs.AppPrefs

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class WelrolixNewMainActivity : AppCompatActivity(), ChatEventListener {
    private var menu: Menu? = null
    private val accountProvider = AccountInfoCache()
    private var entitiesProvider = AccountEntitiesProvider()
    private var botChatElementListener = ImobileBotChatElementListener()
    internal var alertDialog: Dialog? = null
    /**
     * Set by onAccountReady and null until the delayed account setup has run, so every caller goes
     * through a safe call.
     */
    var chatController: ChatController? = null
    /**
     * Created fresh in each createChat call; onBackPressed reads its livechat flag and chatObj to
     * decide whether Back closes a live chat or the screen.
     */
    private var myHandoverHandler: MyHandoverHandler? = null
    private var imobleBoldHelperObj: ImobileBoldHelperClass? = null
    private var themeData: String? = null
    private var isMessageInjection = false
    private var injectionMessageStr = ""
    internal var IPAL_SCREEN_FINISH = "com.ipal.finishipalPages"
    /**
     * Registered in onResume and unregistered in onDestroy; any broadcast carrying the
     * IPAL_SCREEN_FINISH action closes this screen.
     */
    internal var iPalSessionOutReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    /**
     * Rewrites the text the chat reads aloud, and always hands the request back through the
     * callback even when nothing was changed.
     */
    private val readAlterProvider = object : TTSReadAlterProvider {
        override fun alter(readRequest: ReadRequest, callback: (ReadRequest) -> Unit) {
            var readoutMessage = readRequest.readoutMessage.toString()
            // Counts the option markers before rewriting. For example, two markers make the loop
            // below produce "Say Option 1 for" and "Say Option 2 for" in order of appearance.
            var count:Int = ImbStringUtil.countMatches(readoutMessage,"Persistent Option\n")
            println("Persistent Option count"+count)
            if(count > 0) {
                // number each persistent option in turn for the voice readout
                for (i in 1..count) {
                    val str = "Persistent Option\n"
                    // replaceFirst always hits the earliest remaining marker, because earlier ones
                    // have already been replaced, so the numbers follow document order.
                    readoutMessage = readoutMessage.replaceFirst(str, "Say Option " + i + " for \n", false)
                }
                readRequest.readoutResult =readoutMessage
            }else{
                // Without persistent options, a message that lists options is cut down to its
                // first trimmed line, so only the lead text is spoken. Any other message keeps its
                // readoutResult unchanged.
                if(readoutMessage.contains("Option\n")){
                    readRequest.readoutResult =readoutMessage.trim().split("\n")[0]
                }
            }
            callback(readRequest)
        }
    }

    /**
     * Pins fontScale to 1.0 on a copy of the incoming configuration, so the system font-size
     * setting does not enlarge this screen's text.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        val newOverride = Configuration(newBase?.getResources()?.getConfiguration())
        newOverride.fontScale = 1.0f
        applyOverrideConfiguration(newOverride)
    }

    /**
     * Each touch or key press restarts the application's session expiry countdown, keeping the
     * session alive while the user is chatting.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        (this.getApplicationContext() as ApplicationiMobile).resetSessionExpiry()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bold_welrolix)

        if (intent != null) {
            if (intent.hasExtra("isMessageInjection")) {
                isMessageInjection = intent.getBooleanExtra("isMessageInjection", false)
            }
            if (intent.hasExtra("InjectionMessage")) {
                injectionMessageStr = "" + intent.getStringExtra("InjectionMessage")
            }
        }
        // The stored flag decides whether the tap-to-dismiss intro overlay is shown; it is set to
        // true at once, so the overlay appears on one visit only.
        val b1 = AppPrefs.getUserVisitedIpal(this);

        if (!b1) {
            AppPrefs.setUserVisitedIpalKey(this, true)
            // code run only for the first visit
           val rlOverlay: RelativeLayout = findViewById<View>(R.id.ipal_rlOverlay) as RelativeLayout
            // add one listener
            rlOverlay.setOnClickListener(View.OnClickListener cl@ { v ->
                v.visibility = View.GONE
            })
        } else {
            // Returning users never see the overlay.
            val rlOverlay: RelativeLayout = findViewById<View>(R.id.ipal_rlOverlay) as RelativeLayout
            rlOverlay.setVisibility(View.GONE);
        }

        setThemeColor()

        // The loader stays up until the ChatController finishes loading, where createChat's
        // callback hides it, or until Back is pressed.
        progressbarVisibility(true)
        imobleBoldHelperObj = ImobileBoldHelperClass.getInstance()
        // The helper is a shared singleton, so it receives this activity as its context before the
        // BASIC_DETAILS request is sent to the JS side.
        imobleBoldHelperObj?.setmContext(this)
        ImobileBoldHelperClass.sendRequestToJS("BASIC_DETAILS")

        // Both branches wait 1000 ms before building the account. They differ in the knowledge
        // base string and the feature list sent as contexts: NRI customers get "accbal|ifsc|bill"
        // without cc and atm, and no "Retail Banking" entry.
        if (iMobilePlugin.isNriCustomer) {
            Handler().postDelayed({
                val account: BotAccount = BotAccount(getString(R.string.api_key), getString(R.string.account), getString(R.string.knowledge_base_NRI), null, null)
                account.contexts = (mapOf("features" to "accbal|ifsc|bill", "SDKtype" to "Combined", "OS" to "Android"))
                onAccountReady(account          )
            }, 1000)
        } else {
            Handler().postDelayed({
                val account: BotAccount = BotAccount(getString(R.string.api_key), getString(R.string.account), getString(R.string.knowledge_base), null, null)
                account.contexts = (mapOf("features" to "accbal|cc|ifsc|bill|atm", "SDKtype" to "Combined", "Retail Banking" to "iMobile", "OS" to "Android"))
                onAccountReady(account)
            }, 1000)
        }
    }

    fun finishMyActivity() {
        finish()
    }

    override fun onStart() {
        super.onStart()
        (this.applicationContext as ApplicationiMobile).resetSessionExpiry()
    }

    /**
     * Registration happens on every resume, while unregistering happens only in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        val filter = IntentFilter()
        filter.addAction(IPAL_SCREEN_FINISH)
        registerReceiver(iPalSessionOutReceiver, filter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main_welrolix_new, menu)
        this.menu = menu
        return true
    }

    /**
     * Only the end-chat item is handled; endChat(false) asks the controller to end the current
     * chat rather than closing the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.end_chat) {
            chatController?.endChat(false)
            return false
        }
        return false
    }

    /**
     * When a live-agent handover is active and has a chat object, Back closes that live chat and
     * keeps the screen open. In every other case the activity finishes.
     */
    override fun onBackPressed() {
        progressbarVisibility(false)
        if (myHandoverHandler != null) {
            if (myHandoverHandler!!.livechat) {
                if (myHandoverHandler!!.chatObj == null) {
                } else {
                    myHandoverHandler!!.chatObj?.closeChat()
                    return
                }
            }
        }

        this.finish()
    }

    fun onBoldBackClick(v: View) {
        onBackPressed()
    }

    /**
     * Terminates the chat, stops listening for the finish broadcast and stops the application's
     * session expiry timer before the activity is torn down.
     */
    override fun onDestroy() {
        clearAllResources()
        this.unregisterReceiver(this.iPalSessionOutReceiver);
        (this.getApplicationContext() as ApplicationiMobile).stopSessionExpiryTimer()
        super.onDestroy()
    }

    /**
     * When the activity is finishing, the chat is terminated already at onStop, so
     * clearAllResources can run twice; its try/catch logs any failure from the second call.
     */
    override fun onStop() {
        if (this.isFinishing) {
            clearAllResources()
        }
        super.onStop()
    }

    /**
     * Routes SDK errors by errorCode. Creation failures always show a conversation error and add a
     * connection toast on "Connection_exception". Statement errors split on whether the
     * conversation was lost. Every other error shows either the connection toast or a general
     * error.
     */
    override fun onError(error: ErrorInfo) {
        val type = error.errorCode
        val code = error.reason
        if (type == "conversation_creation_error") {
            notifyConversationError(error)
            if (code != null && code == "Connection_exception") {
                notifyConnectionError()
            }

        } else if (type == "statement_error") {
            // A statement sent to a conversation that no longer exists is reported as a
            // conversation error, not a statement failure.
            if (error.isConversationNotFound) {
                notifyConversationError(error)

            } else {
                notifyStatementError(error)
            }
        } else {
            error.toString()
            if (code != null && code == "Connection_exception") {
                notifyConnectionError()
            } else
                notifyError(error, "general error: ", Color.DKGRAY)
        }
    }

    /**
     * Opens the dialer with the number filled in but does not place the call; a device without a
     * dialer only logs the exception.
     */
    override fun onPhoneNumberSelected(phoneNumber: String) {
        try {
            val newIntent = Intent("android.intent.action.DIAL")
            newIntent.data = Uri.parse("tel:$phoneNumber")
            startActivity(newIntent)
        } catch (anfe: ActivityNotFoundException) {
            logError(Log.getStackTraceString(anfe))
        }
    }

    /**
     * Called from onCreate's delayed runnable. It updates the account cache and requested
     * entities, gives the helper the history listener, and then builds the chat unless the
     * activity is already finishing.
     */
    fun onAccountReady(account: Account) {
        accountProvider.update(account)
        if (iMobilePlugin.isNriCustomer) {
            (account as? BotAccount)?.setEntities(arrayOf("USERID", "USER_ACCOUNTS", "USER_CREDIT_CARDS", "USER_BILLS", "MOBILE_NUMBER", "ACCOUNTNO"))
        } else {
            (account as? BotAccount)?.setEntities(arrayOf("USERID", "USER_ACCOUNTS", "USER_CREDIT_CARDS", "USER_BILLS", "MOBILE_NUMBER", "ACCOUNTNO"))
        }

        // The id joins the api key with the string form of the contexts map, so NRI and regular
        // accounts get different history ids even with the same key. A non-BotAccount contributes
        // the text "null".
        val accountId = account.apiKey + "" + (account as? BotAccount)?.contexts
        botChatElementListener.accountId = accountId
        if (imobleBoldHelperObj != null) {
            imobleBoldHelperObj!!.setmHistoryProvider(botChatElementListener)
            imobleBoldHelperObj!!.setChatHistoryProvAccId(botChatElementListener.accountId)
        }

        // The history provider is set even when the activity is finishing; only controller
        // creation is skipped.
        if (this.isFinishing) {
            return
        }
        chatController = createChat(account)


        // Spoken readout uses English (India) at full volume.
        if (chatController != null && chatController!!.configuration != null) {
            chatController!!.configuration.ttsConfig.apply {
                language = Locale("en", "IN")
                volume = 1F
            }
        }
        // The helper receives the controller even when createChat returned null.
        if (imobleBoldHelperObj != null) {
            imobleBoldHelperObj!!.setmChatControllerObj(chatController)
        }
    }

    override fun onAccountUpdate(accountInfo: AccountInfo) {
        accountProvider.update(accountInfo)
    }

    /**
     * The end-chat item appears only when a chat starts in handover scope, meaning a live agent,
     * and disappears on any "ended" state. Before onCreateOptionsMenu runs, menu is null and
     * nothing changes.
     */
    override fun onChatStateChanged(stateEvent: StateRequest) {
        val state = stateEvent.getState()
        val scope = stateEvent.getScope()
        when (state) {
            "started" -> if (scope == Scope.HandoverScope) {
                menu?.findItem(R.id.end_chat)?.isVisible = true
            }
            "ended" -> menu?.findItem(R.id.end_chat)?.isVisible = false
            else -> {
            }
        }
    }

    /**
     * Hides the soft keyboard only when the input method service is available and a view has
     * focus, since a window token is needed.
     */
    private fun hideKeyboard() {
        val imm = this.getSystemService("input_method") as? InputMethodManager
        if (imm == null) {
        } else {
            if (this.currentFocus == null) {
            } else {
                imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0)
            }
        }
    }

    private fun notifyConnectionError() {
        showToast(this, "Connection failure.\nPlease check your connection.")
    }

    private fun setThemeColor() {
        if (IMOBILE.getInstance() != null) {
            themeData = IMOBILE.getInstance().getSelectedTheme()
            println("boldchat:: setThemeColor" + themeData)
        }

        if (!TextUtils.isEmpty(themeData)) {
            if (themeData.equals("GPC", true)) {
            } else if (themeData.equals("Wealth", true)) {
            } else if (themeData.equals("PB", true)) {
            }
        }
    }

    override fun onUrlLinkSelected(url: String) {
        try {
            if (url.startsWith("welrolix://#")) {
                openInAppFragment(url)
            } else {
                val browserIntent = Intent("android.intent.action.VIEW").setData(Uri.parse(url))
                startActivity(browserIntent)
            }
        } catch (e: Exception) {
            logError(Log.getStackTraceString(e))
        }
    }

    private fun notifyConversationError(error: ErrorInfo) {
        notifyError(error, "Conversation is not available: ", Color.parseColor("#6666aa"))
    }

    private fun notifyStatementError(error: ErrorInfo) {
        notifyError(error, "statement failure - ", Color.RED)
    }

    /**
     * Builds the text as prefix, reason, ": " and description. For example, "statement failure - "
     * with reason "timeout" and description "x" gives "statement failure - timeout: x". The helper
     * shows the message, and only when it is set.
     */
    private fun notifyError(error: ErrorInfo, message: String, color: Int) {
        try {
            if (imobleBoldHelperObj != null) {
                imobleBoldHelperObj!!.showMsg(message + error.reason + ": " + error.description)
            }

        } catch (e: Exception) {
            logError(Log.getStackTraceString(e))
        }
    }

    /**
     * Returns null while finishing. Otherwise it returns the controller whose asynchronous load
     * result arrives in the ChatLoadedListener below.
     */
    private fun createChat(account: Account): ChatController? {
        if (isFinishing)
            return null

        // Turns on speech input, multiple requests during a live agent chat, timestamps in "dd.MM
        // hh:mm:ss", friendly datestamps, a 1000 read-more threshold and hands-free voice.
        val controllerSettings = ConversationSettings()
            .speechEnable(true)
            .enableMultiRequestsOnLiveAgent(true)
            .timestampConfig(true, TimestampStyle("dd.MM hh:mm:ss", 10, Color.parseColor("#33aa33"), null))
            .datestamp(true, FriendlyDatestampFormatFactory(this))
            .setReadMoreThreshold(1000)
            .voiceSettings(VoiceSettings(VoiceSupport.HandsFree))

        val controllerBuilder = ChatController.Builder(this)
            .conversationSettings(controllerSettings)
            .chatEventListener(this)

        // A new handover handler is made for every controller and kept in a field, so
        // onBackPressed sees the handler of the latest chat.
        myHandoverHandler = MyHandoverHandler(this)
        controllerBuilder.chatHandoverHandler(myHandoverHandler!!)
            .entitiesProvider(entitiesProvider)
            .chatUIProvider(getChatUIProvider(this))
            .accountProvider(accountProvider)
            .chatElementListener(botChatElementListener)
            .ttsReadAlterProvider(readAlterProvider)

        // build takes the account and reports back once, through onComplete.
        return controllerBuilder.build(account, object : ChatLoadedListener {
            override fun onComplete(result: ChatLoadResponse) {

                // A result with neither an error nor a fragment becomes a synthetic
                // "empty_response_error", so the fragment is force-unwrapped below only when it
                // exists.
                val error = result.error ?: if (result.fragment == null) ErrorInfo("empty_response_error", "Chat UI failed to init") else null

                if (error != null) {
                    onError(error)

                } else
                    openConversationFragment(result.fragment!!)
                // Runs on both paths, so the loader opened in onCreate is always dismissed once
                // loading ends.
                progressbarVisibility(false)
            }
        })
    }

    /**
     * Returns null for a null context; otherwise it sets the chat background and avatar styling on
     * the bubble adapters.
     */
    fun getChatUIProvider(context: Context?): ChatUIProvider? {
        if (context == null) {
            return null
        }
        val uiProvider = ChatUIProvider(context)
        uiProvider.chatBackground = context.resources.getDrawable(R.drawable.bold_chat_bg)

        val incomingUIProvider: IncomingElementUIProvider = uiProvider.chatElementsUIProvider.incomingUIProvider
        // Bot bubbles get the bot icon as avatar with a 10-pixel right margin, which sits between
        // avatar and text.
        incomingUIProvider.configure = { adapter ->
            adapter.setAvatar(context.resources.getDrawable(R.drawable.bold_ipal_icon))
            adapter.setAvatarMargins(0, 0, 10, 0)
            adapter
        }
        // live agent messages get the same avatar
        incomingUIProvider.customize = { adapter, model ->
            if (model != null && model.elemScope.isLive) {
                adapter.setAvatar(context.resources.getDrawable(R.drawable.bold_ipal_icon))
            }
            adapter
        }

        // User bubbles get their own avatar and background, with the 10-pixel margin mirrored to
        // the left side.
        uiProvider.chatElementsUIProvider.outgoingUIProvider.configure = { adapter ->
            adapter.setAvatar(context.resources.getDrawable(R.drawable.bold_right_icon))
            adapter.setBackground(context.resources.getDrawable(R.drawable.bold_chat_user_bg))
            adapter.setAvatarMargins(10, 0, 0, 0)
            adapter
        }
        return uiProvider
    }

    /**
     * Sends the text as if the user had typed it; nothing is sent while chatController is null.
     */
    private fun injectMessageIntoChat(messageStr: String) {
        val message = OutgoingStatement(messageStr)
        chatController?.post(message)
    }

    /**
     * Adds the conversation fragment at most once. It is skipped when finishing, after state is
     * saved, or when a fragment with the tag is already present, which prevents a duplicate when
     * loading reports more than once.
     */
    private fun openConversationFragment(fragment: Fragment) {
        if (isFinishing || supportFragmentManager.isStateSaved || supportFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG) != null){
            return
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_main, fragment, CONVERSATION_FRAGMENT_TAG)
            .addToBackStack(CONVERSATION_FRAGMENT_TAG)
            .commitAllowingStateLoss()

        // An injected message from the launching intent is posted 3000 ms after the fragment is
        // committed, which gives the conversation time to start before the statement arrives.
        if (isMessageInjection && !injectionMessageStr.equals("")) {
            Handler().postDelayed({
                injectMessageIntoChat(injectionMessageStr)
            }, 3000)
        }
    }

    private fun openInAppFragment(url:String?) {
        hideKeyboard()
        if (url != null) {
            val urlString = url.split("//".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            // Links with no text after "//" produce a single piece and are ignored.
            if (urlString.size >= 2 && urlString[1] != null) {
                if (urlString[1] == ("enableLocation")) {
                    WelrolixUtils.getInstance().openLocationSettings()
                } else if (urlString[1] == ("share")) {
                    WelrolixUtils.getInstance().shareText(urlString[1], this)
                } else {
                    navigateToInapp(urlString[1],urlString[0])
                }
            }
        }
    }

    override fun onUploadFileRequest() {
        super.onUploadFileRequest()
    }

    /**
     * Closes this screen first and then drives the main web view. A redirection containing
     * "CollectVia_VPA" calls collectThroughVPA. One containing food, hotels, bus, localDetails or
     * flights calls navigateToTapzo. Any other redirection posts the JSON to welroLixPageRedirect.
     */
    fun navigateToInapp(redirectionURL: String, url: String?) {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("RedirectionURL", redirectionURL)
            if (url != null) {
                // The part after the first colon becomes accordionID only if it is non-empty.
                // "a:b" gives "b", while "welrolix:" gives none because the trailing empty piece is
                // dropped.
                val urlString =
                    url.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                if (urlString.size >= 2 && urlString[1] != null) {
                    jsonObject.put("accordionID", urlString[1])
                }
            }
        } catch (e: JSONException) {
            logError(Log.getStackTraceString(e))
        }
        this.finish()
        // These are substring checks, so for example "#busDetails" also matches "bus" and takes
        // the navigateToTapzo path.
        if (redirectionURL.contains("CollectVia_VPA")) {
            IMOBILE.getWebView().loadUrl("javascript:collectThroughVPA();")
        } else if (redirectionURL.contains("food") || redirectionURL.contains("hotels") || redirectionURL.contains(
                "bus"
            ) || redirectionURL.contains("localDetails") || redirectionURL.contains("flights")
        ) {
            // Every "#" is removed and the rest is escaped. For example, "#hotels" becomes the
            // call navigateToTapzo('hotels');.
            val title = redirectionURL.replace("#", "", true)
            IMOBILE.getWebView().loadUrl("javascript:navigateToTapzo(" + toJsStringLiteral(title) + ");")
        } else {
            // The JSONObject's string form is an object literal, so the page function receives
            // RedirectionURL and, if set, accordionID as properties.
            IMOBILE.getWebView().sendJavascript("welroLixPageRedirect($jsonObject);")
        }
    }

    private fun toJsStringLiteral(value: String): String {
        val sb = StringBuilder("'")
        for (c in value) {
            if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9') {
                sb.append(c)
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", c.toInt()))
            }
        }
        sb.append("'")
        return sb.toString()
    }

    /**
     * Failures from terminateChat are logged so that the onStop and onDestroy paths continue.
     */
    private fun clearAllResources() {
        try {
            chatController?.terminateChat()

        } catch (ex: Exception) {
            logError(Log.getStackTraceString(ex))
        }
    }

        /**
         * Each call builds a new non-cancelable, untitled dialog with a transparent background and
         * a running frame animation. Only the latest dialog is kept in alertDialog.
         */
        fun showCustomDialog(context: Context) {
            alertDialog = Dialog(this)
            alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            alertDialog!!.setContentView(R.layout.loader)
            alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            alertDialog!!.setCancelable(false)
            val mainLayout = alertDialog!!.findViewById<View>(R.id.mainLayout) as ImageView
            mainLayout.setBackgroundResource(R.drawable.loader)
            val animation = mainLayout.background as AnimationDrawable
            animation.start()
            alertDialog!!.show()
        }
      
        /**
         * Dismisses the dialog last shown by showCustomDialog, if any.
         */
        fun hideCustomDialog() {
            if (null != alertDialog) {
                alertDialog!!.dismiss()
            }
        }

    fun progressbarVisibility(isVisible: Boolean) {
        if (isVisible) {
            showCustomDialog(this)
        } else {
            hideCustomDialog()
        }
    }

    companion object {
        /**
         * Tag used both to add the conversation fragment and to check whether it is already
         * present.
         */
        const val CONVERSATION_FRAGMENT_TAG = "conversation_fragment"
    }
}

const val WelrolixNewMainActivity_TAG = "WelrolixNewMainActivity"
