/*
 * Hosts a bot chat screen. onCreate shows a loader and, on the first visit only, an overlay, then
 * after one second builds a bot account and hands it to onAccountReady. onAccountReady feeds the
 * shared account cache, element listener and helper singleton, then builds the ChatController
 * through createChat. When loading completes, the conversation fragment goes into content_main and
 * the loader closes; errors are routed through onError to messages shown by the helper. As
 * ChatEventListener it toggles the end-chat menu item, opens links and phone numbers, and sends
 * in-app links to the host web view as JavaScript, finishing itself first.
 */
package com.velviria.icici.bank.imobile.welrolixNew.iMobileForAll

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.Talrolio.BaseActivity2
import com.velviria.icici.bank.imobile.IMOBILE
import com.velviria.icici.bank.imobile.R
import com.velviria.icici.bank.imobile.welrolix.WelrolixUtils
import com.velviria.icici.bank.imobile.welrolixNew.ImbStringUtil
import com.velviria.icici.bank.imobile.welrolixNew.providers.ImobileBotChatElementListener
import com.velviria.icici.bank.imobile.utils.LogUtils2
import com.garrilio.chat2.StateRequest
import com.welrolix.convesationui.structure.FriendlyDatestampFormatFactory
import com.welrolix.convesationui.structure.components.ReadRequest
import com.welrolix.convesationui.structure.components.TTSReadAlterProvider
import com.welrolix.convesationui.structure.controller.ChatController
import com.welrolix.convesationui.structure.controller.ChatEventListener
import com.welrolix.convesationui.structure.controller.ChatLoadResponse
import com.welrolix.convesationui.structure.controller.ChatLoadedListener
import com.welrolix.convesationui.structure.providers.ChatUIProvider
import com.welrolix.nanoengine.Account
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.nanoengine.bot.BotAccount
import com.welrolix.nanoengine.model.configuration.ConversationSettings
import com.welrolix.nanoengine.model.configuration.TimestampStyle
import com.welrolix.nanoengine.model.configuration.VoiceSettings
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.showToast
import storage.prefs.AppPrefs
import app.providers.AccountEntitiesProvider
import app.providers.AccountInfoCache
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class IPaliMobileForAllMainActivity : BaseActivity2(), ChatEventListener {
    /**
     * Loader dialog, replaced by each showCustomDialog call; hideCustomDialog dismisses only the
     * latest one.
     */
    internal var alertDialog: Dialog? = null
    private var themeData: String? = null
    /**
     * The same cache is given to the controller builder and refreshed by onAccountReady and
     * onAccountUpdate.
     */
    private val accountProvider = AccountInfoCache()
    private var entitiesProvider = AccountEntitiesProvider()
    private var botChatElementListener = ImobileBotChatElementListener()

    private var imobleBoldHelperObj: ImobileForAllBoldHelperClass? = null
    /**
     * Kept from onCreateOptionsMenu; it stays null until the menu is inflated, so state changes
     * arriving earlier do not touch the menu.
     */
    private var menu: Menu? = null

    /**
     * Assigned in onAccountReady, so it is null during the one-second delay after onCreate and
     * whenever createChat returns null.
     */
    var chatController: ChatController? = null

    private fun clearAllResources() {
        try {
            // Called from both onStop (when finishing) and onDestroy, so it can run twice; any
            // exception is only logged.
            chatController?.terminateChat()
        } catch (e: Exception) {
            LogUtils2.logError(Log.getStackTraceString(e))
        }

    }

    /**
     * Rewrites text-to-speech readouts before they are spoken, and always passes the request on to
     * the callback.
     */
    private val readAlterProvider = object : TTSReadAlterProvider {
        override fun alter(readRequest: ReadRequest, callback: (ReadRequest) -> Unit) {
            var readableText = readRequest.readoutMessage.toString()
            val count = ImbStringUtil.countMatches(readableText, "Persistent Option\n")
            println("Persistent Option count$count")
            if (count > 0) {
                var i = 1
                // number each persistent option in order of appearance
                while (i <= count) {
                    // Each pass replaces only the first remaining marker, which numbers the
                    // options in order. For example, "Persistent Option\nA\nPersistent Option\nB"
                    // becomes "Say Option 1 for \nA\nSay Option 2 for \nB".
                    readableText = readableText.replaceFirst("Persistent Option\n", "Say Option " + i + " for \n", false)
                    i++
                }
                readRequest.readoutResult = readableText
            } else if (readableText.startsWith("Option\n")) {
                // Only the first line is read, and here that line is "Option". In all other cases
                // readoutResult is left untouched.
                readRequest.readoutResult = readableText.trim().split("\n")[0]
            }

            callback(readRequest)
        }
    }

    /**
     * Register an account and get event methods on its status.
     * @return the created ChatController, or null if the activity is finishing.
     */
    private fun createChat(account: Account): ChatController? {
        // Returns null without building anything once the activity is finishing, so callers must
        // handle a null controller.
        if (isFinishing) return null

        val settings = ConversationSettings()
            .speechEnable(true)
            .enableMultiRequestsOnLiveAgent(true)
            .timestampConfig(true, TimestampStyle("dd.MM hh:mm:ss", 10, Color.parseColor("#33aa33"),null))
            .datestamp(true, FriendlyDatestampFormatFactory(this))
            .setReadMoreThreshold(0x3E8)
            .voiceSettings(VoiceSettings(VoiceSupport.HandsFree))

        var builder = ChatController.Builder(this)
            .conversationSettings(settings)
            .chatEventListener(this)
            .entitiesProvider(entitiesProvider)
            .chatUIProvider(getChatUIProvider(this))
            .accountProvider(accountProvider)
            .chatElementListener(botChatElementListener)
            .ttsReadAlterProvider(readAlterProvider)

        // The listener runs once loading completes. In both the success and the error branch it
        // closes the loader.
        return builder.build(account, object : ChatLoadedListener {
            override fun onComplete(result: ChatLoadResponse) {
                // A response with no error but also no fragment is turned into an
                // empty_response_error, so the `!!` below runs only when a fragment exists.
                val error =
                (
                    result.error
                    ?: if (result.fragment == null) ErrorInfo("empty_response_error", "Chat UI failed to init") else null
                    )

                if (error != null) {
                    onError(error)
                } else {
                    openConversationFragment(result.fragment!!)
                }

                progressbarVisibility(false)

            }

        })
    }

    override fun onChatStateChanged(stateEvent: StateRequest) {
        val state = stateEvent.state

        // Any state other than these two is ignored.
        when (state) {
            "started" -> {
                // The end-chat item is shown only when a handover-scope chat starts. Other
                // "started" events leave it unchanged.
                if (stateEvent.scope == Scope.HandoverScope) {
                    menu?.findItem(R.id.end_chat)?.isVisible = true
                }
            }

            "ended" -> {
                menu?.findItem(R.id.end_chat)?.isVisible = false
            }
        }
    }

    private fun setThemeColor() {
        if (IMOBILE.getInstance()!=null) {
            themeData = IMOBILE.getInstance().getThemeData()
            println("boldchat:: setThemeColor"+themeData)
        }
        when {
            themeData != null && themeData.equals("GPC", ignoreCase = true) -> {

            }
            themeData != null && themeData.equals("Wealth", ignoreCase = true) -> {

            }
            themeData != null && themeData.equals("PB", ignoreCase = true) -> {

            }
        }
    }

    /**
     * Returns null for a null context, and the builder then receives null as well. Each configure
     * and customize lambda must return the adapter it was given.
     */
    fun getChatUIProvider(context: Context?): ChatUIProvider? {
        if (context == null) return null

        val provider = ChatUIProvider(context)

        provider.chatBackground = context.resources.getDrawable(R.drawable.bold_chat_bg)

        val incomingUIProvider = provider.chatElementsUIProvider.incomingUIProvider
        incomingUIProvider.configure = { adapter ->
            adapter.setAvatar(context.resources.getDrawable(R.drawable.bold_ipal_icon))
            adapter.setAvatarMargins(0, 0, 10, 0)
            adapter
        }
        // Runs for each incoming element. Elements whose scope is live get the avatar set again.
        incomingUIProvider.customize = { adapter, chatElement ->
            chatElement?.let {
                if (it.elemScope.isLive) {
                    adapter.setAvatar(context.resources.getDrawable(R.drawable.bold_ipal_icon))
                }
            }

            adapter
        }

        provider.chatElementsUIProvider.outgoingUIProvider.configure = { adapter ->
            adapter.setAvatar(context.resources.getDrawable(R.drawable.bold_right_icon))
            adapter.setBackground(context.resources.getDrawable(R.drawable.bold_chat_user_bg))
            adapter.setAvatarMargins(10, 0, 0, 0)
            adapter
        }

        return provider

    }

    /**
     * Does not call super, so the fragment back stack is not popped: the whole activity closes and
     * the loader is dismissed first.
     */
    override fun onBackPressed() {
        progressbarVisibility(false)
        finish()
        return
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean{
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main_welrolix_new, menu)
        this.menu = menu
        return true
    }

    /**
     * Ends the chat with endChat(false) when the end-chat item is chosen. It returns false for
     * every item, including that one.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.end_chat) {
            chatController?.let {
                it.endChat(false)
            }
            false
        } else false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bold_welrolix)
        val flag = AppPrefs.getUserVisitedIpalForAll(this)
        // The flag is stored right away, so the overlay appears on the first launch only and hides
        // when tapped. On later launches it is hidden at once.
        if (!flag) {
            AppPrefs.setUserVisitedIpalForAllKey(this, true)
            this.findViewById<RelativeLayout>(R.id.ipal_rlOverlay)!!.setOnClickListener {
            it.visibility = View.GONE
        }
        } else {
            findViewById<RelativeLayout>(R.id.ipal_rlOverlay)!!.visibility = View.GONE
        }
        progressbarVisibility(true)
        // The helper is a shared singleton. It receives this activity as its context here and, in
        // onAccountReady, the history provider, account id and controller.
        imobleBoldHelperObj = ImobileForAllBoldHelperClass.getInstance()
        imobleBoldHelperObj?.setmContext(this)
        // The Handler is created on the main thread, so onAccountReady runs there after a 1000 ms
        // delay while the loader is showing.
        Handler().postDelayed({
            val account = BotAccount(
                getString(R.string.api_key),
                getString(R.string.account),
                getString(R.string.knowledge_base),
                null,
                null
            )
            account.contexts = hashMapOf("Retail Banking" to "iMobileforAll", "OS" to "Android")

            onAccountReady(account)
        } , 1000
        )
    }

    fun onAccountReady(account: Account) {
        accountProvider.update(account)
        val botAccount = account as? BotAccount
        // Plain string concatenation of the key and the map's toString. When the account is not a
        // BotAccount, "null" is appended. With a HashMap, the order of the context entries is not
        // fixed.
        val accId = account.apiKey + botAccount?.contexts
        botChatElementListener.accountId = accId
        imobleBoldHelperObj?.setmHistoryProvider(botChatElementListener);
        imobleBoldHelperObj?.setChatHistoryProvAccId(botChatElementListener.accountId);

        // The cache and helper are updated before this check, so they stay set even when no chat
        // is built.
        if (isFinishing) return

        chatController = createChat(account)
        // Is skipped when the controller is null. Otherwise text-to-speech is set to English
        // (India) at full volume.
        chatController?.configuration?.ttsConfig?.let {
            it.language = Locale("en", "IN")
            it.volume = 1.0f
        }

        imobleBoldHelperObj?.setmChatControllerObj(chatController)
    }

    override fun onAccountUpdate(accountInfo: AccountInfo) {
        accountProvider.update(accountInfo)
    }

    override fun onStop() {
        val isFinishing = isFinishing

        // The chat is torn down only when the activity is really closing, not when it merely goes
        // to the background.
        if (isFinishing) {
            clearAllResources()
        }
        super.onStop()
    }

    override fun onDestroy() {
        clearAllResources()
        super.onDestroy()
    }

    fun onBoldBackClick(view: View) {
        onBackPressed()
    }

    private fun openInAppFragment(url: String?) {
        hideKeyboard()
        if (url != null) {
            val arrayOfString = url.split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (arrayOfString.size < 2) return
            if (arrayOfString[1] == "enableLocation") {
                //enable location settings
                WelrolixUtils.getInstance().openLocationSettings()
            } else if (arrayOfString[1] == "share") {
                //share result
                WelrolixUtils.getInstance().shareText(arrayOfString[1], this)
            } else {
                // The part after "//" becomes the redirection value and the scheme part becomes
                // the url argument.
                navigateToInapp(arrayOfString[1], arrayOfString[0])
            }
        }
    }

    override fun onUrlLinkSelected(url: String) {
        try {
            var handled = false

            // Links with this prefix are handled in-app. All other links go to ACTION_VIEW, and a
            // missing handler or any other exception there is only logged.
            if (url.startsWith("welrolix://#")) {
                openInAppFragment(url)
                handled = true
            }

            if (!handled) {
                startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
            }
        } catch (e: Exception) {
            LogUtils2.logError(Log.getStackTraceString(e))
        }

    }

    override fun onPhoneNumberSelected(phoneNumber: String) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        } catch (e: ActivityNotFoundException) {
            LogUtils2.logError(Log.getStackTraceString(e))
        }

    }

    override fun onError(error: ErrorInfo) {

        // reason is the detail such as "Connection_exception", while errorCode picks the branch
        // below.
        val errorCode = error.reason
        when (error.errorCode) {
            "conversation_creation_error" -> {
                notifyConversationError(error)
                // A creation failure caused by the connection shows both the conversation message
                // and the connection toast.
                if (errorCode != null && errorCode == "Connection_exception") {
                    notifyConnectionError()
                }
            }

            "statement_error" -> {
                // A statement error for a missing conversation is reported as a conversation error
                // rather than a statement failure.
                if (error.isConversationNotFound)
                    notifyConversationError(error)
                else
                    notifyStatementError(error)

            }

            else -> {
                if (errorCode != null && errorCode == "Connection_exception") {
                    notifyConnectionError()
                } else {
                    notifyError(error,"general error: ", Color.DKGRAY)
                }
            }

        }

    }

    private fun notifyConnectionError() {
        showToast(this, "Connection failure.\n" + "Please check your connection.")
    }

    private fun notifyConversationError(error: ErrorInfo) {
        notifyError(error,"Conversation is not available: ", Color.parseColor("#6666aa"))
    }

    private fun notifyStatementError(error: ErrorInfo) {
        notifyError(error,"statement failure - ", Color.RED)
    }

    private fun notifyError(error: ErrorInfo, type: String, errorColor: Int) {
        try {
            // The message is built as prefix + reason + ": " + description. For example, a
            // statement error with reason "x" and description "y" reads "statement failure - x:
            // y".
            imobleBoldHelperObj?.showMsg(type + error.reason + ": " + error.description)
        } catch (e: Exception) {
            LogUtils2.logError(Log.getStackTraceString(e))
        }

    }


    private fun openConversationFragment(fragment: Fragment) {
        // Committing after the state has been saved would throw IllegalStateException, so the
        // fragment is simply not shown in that case.
        if (isFinishing || supportFragmentManager.isStateSaved) return

        // The tag check stops a second conversation fragment from being added if the load listener
        // fires again.
        if (supportFragmentManager.findFragmentByTag(CONVERSATION_FRAGMENT_TAG) == null) {
            val fragTransaction = supportFragmentManager.beginTransaction()
            fragTransaction.replace(R.id.content_main, fragment, CONVERSATION_FRAGMENT_TAG)
            fragTransaction.addToBackStack(CONVERSATION_FRAGMENT_TAG)
            fragTransaction.commit()
        }
    }

    private fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.let {
            // The window token comes from the focused view, so nothing happens when no view has
            // focus.
            currentFocus?.let { focus ->
                inputManager.hideSoftInputFromWindow(focus.windowToken, 0)
            }
        }
    }

    fun progressbarVisibility(visibility: Boolean) {
        if (visibility)
            showCustomDialog(this)
        else
            hideCustomDialog()
    }

    fun showCustomDialog(context: Context) {
        alertDialog = Dialog(this)
        alertDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog!!.setContentView(com.velviria.icici.bank.imobile.R.layout.loader)
        alertDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog!!.setCancelable(false)

        var image = alertDialog!!.findViewById<ImageView>(com.velviria.icici.bank.imobile.R.id.mainLayout)!!

        image.setBackgroundResource(com.velviria.icici.bank.imobile.R.drawable.loader)
        // The loader drawable must be an animation-list; this cast throws otherwise.
        var frameAnimation = image.background as AnimationDrawable
        frameAnimation.start()
        alertDialog!!.show()
    }

    fun hideCustomDialog() {
        if (alertDialog != null) alertDialog!!.dismiss()
    }

    fun finishMyActivity() {
        finish()
    }

    fun navigateToInapp(redirectionURL: String, url: String?) {
        var detailsData = redirectionURL
        val jsonObject = JSONObject()
        try {
            // The redirection value is stored unchanged, including any leading "#".
            jsonObject.put("RedirectionURL", detailsData)

            if (url != null) {
                // accordionID is added only when the url has non-empty text after a colon.
                // "welrolix:" splits to just "welrolix" and adds nothing.
                val data = url.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (data.size >= 2) {
                    jsonObject.put("accordionID", data[1])
                }
            }

        } catch (e: JSONException) {
            LogUtils2.logError(Log.getStackTraceString(e))
        }

        // The activity finishes before the script is sent, so the result appears in the host web
        // view.
        finishMyActivity()
        // The checks are substring matches, tried in order. A value containing "CollectVia_VPA"
        // wins over the travel keywords, and any value that matches neither gets the JSON
        // redirect.
        if (detailsData.contains("CollectVia_VPA")) {
            IMOBILE.getWebView().loadUrl("javascript:collectThroughVPA();")
        } else if (detailsData.contains("food") || detailsData.contains("hotels") || detailsData.contains("bus") || detailsData.contains("localDetails") || detailsData.contains("flights")) {
            // Every "#" is removed, so "#food" is passed as "food".
            detailsData = detailsData.replace("#", "", true)
            IMOBILE.getWebView().loadUrl("javascript:navigateToTapzo(" + jsStringLiteral(detailsData) + ");")
        } else {
            IMOBILE.getWebView().sendJavascript("welroLixPageRedirect($jsonObject);")
        }
    }

    private fun jsStringLiteral(value: String): String {
        return JSONObject.quote(value).replace("%", "\\u0025")
    }

    companion object {
        /**
         * The tag under which openConversationFragment adds the chat fragment and later looks it
         * up.
         */
        const val CONVERSATION_FRAGMENT_TAG = "conversation_fragment"
    }

}
