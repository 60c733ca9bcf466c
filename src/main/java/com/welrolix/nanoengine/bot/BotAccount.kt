/*
 * Describes a bot account and turns it into connection details: a base URI built from host, domain
 * and account, HTTP headers carrying a cookie derived from the user id, and comma-joined context
 * and entity strings. Entity data lives in a lazily created AccountEntities that the entity
 * properties share, while the welcome message reads and writes the session info returned by
 * info(). Equality compares API keys, and for another BotAccount also the account name.
 */
package com.welrolix.nanoengine.bot

import android.net.Uri
import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName
import com.welrolix.nanoengine.Account
import com.welrolix.nanoengine.model.conversation.SessionInfo

/**
 * NanoEngine account for a bot implementation
 *
 * @property baseUri the base uri configuration of the account.
 * @property domain the account's uri domain.
 * @property account the name/title of the account.
 * @property contexts key/value pairs that are presented, comma separated, as connection context.
 *
 */
open class BotAccount @JvmOverloads constructor(apiKey: String,
                                               var  account: String? = null,
                                               @SerializedName("kb")
                                               var knowledgeBase: String? = null,
                                               var domain: String? = null,
                                               var contexts: Map<String, String>? = null) : Account(apiKey) {

    private var baseUriField: Uri? = null
    var host: String? = null
    private var mDebug: Boolean = false

    var referrer: String? = null
        get() {
            // Always prefixed, so an unset referrer reads as
            // "app/com.welrolix.nanoengine/Android/483/mobile".
            return "app/com.welrolix.nanoengine/Android/483/" + (field ?: "mobile")
        }

    var lastConversation : SessionInfo  = info()

    /**
     * Null is ignored, so once set, the id and its Cookie header can be replaced but never cleared
     * through this setter.
     */
    var userId: String? = null
        set(value) {
            if (value != null) {
                field = value
                httpHeaders["Cookie"] = formatUserToken(value)
            }
        }

    val httpHeaders: MutableMap<String, String> = mutableMapOf()

    /**
     * The same token fills two cookie entries; for token t the header is "bc.visitor_token=t;
     * u=t".
     */
    private fun formatUserToken(token:String) : String {
        return "bc.visitor_token="+token+"; u="+token
    }

    @kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
    @StringDef(MissingEntities, InitializationEntities, None)
    annotation class EntitiesType

    companion object {
        const val MissingEntities = "supportEntities"
        const val InitializationEntities = "entities"
        const val None = "0"

        /** The bot service's url for accounts made without a host (a setting: the local bot service). */
        @JvmStatic
        var defaultHost: String? = null
    }

    val baseUri: Uri.Builder
        get() {
            return getBaseUriBuilder()
        }

    /**
     * With no account the builder holds only the https scheme. A host (own or defaultHost) wins
     * over domain: its parsed URI replaces the builder, so its scheme replaces https, and
     * "~account" is appended as a path. Without a host, a blank domain gives an account-based
     * authority with no path; otherwise, for domain "eu" and account "shop", the authority is
     * built from "eu" and the path is "~shop".
     */
    private fun getBaseUriBuilder(): Uri.Builder {
        var builder = Uri.Builder()
        builder.scheme("https")
        account?.let {
            val host = host ?: defaultHost
            if (host != null) {
                builder = Uri.parse(host).buildUpon()
                builder.appendEncodedPath("~$account")
            } else if (domain.isNullOrBlank()) {
                builder.authority("${account}.chatbot-accounts.example")
            } else {
                builder.authority("$domain.chatbot.example")
                builder.appendEncodedPath("~$account")
            }
        }

        return builder
    }

    fun userId(userId : String) {
        this.userId = userId

    }

    override fun equals(other: Any?): Boolean {

        // A null account never equals anything, not even another account whose name is null; a
        // String matches on the API key alone.
        return when (other) {
            is BotAccount -> this.apiKey().equals(other.apiKey()) and (account?.equals(other.account)?: false)
            is String -> this.apiKey().equals(other)
            else -> false
        }

    }
    /**
     * For contexts {a=1, b=2} this yields "a:1,b:2"; a null map gives null and an empty one an
     * empty string.
     */
    val context
        get() = contexts?.map { "${it.key}:${it.value}" }?.joinToString(",")
    val entities: Array<String>?
        get() = accountEntities.missingEntities

    /**
     * Created on first use and shared by entities, initializationEntities and setEntities, so all
     * three see the same array and map.
     */
    internal val accountEntities by lazy {
        AccountEntities()
    }

    var initializationEntities: Map<String, String>?
        get() {
            return accountEntities.initializationEntities
        }
        set(value) {
            accountEntities.initializationEntities = value
        }

    public fun setEntities(entities: Array<String>?) {
        accountEntities.missingEntities = entities
    }

    /**
     * The welcome message of the current session info, if set.
     */
    var welcomeMessage: String?
        get() {
            return info().welcomeMessage
        }
        set(value) {
            info().welcomeMessage = value
        }

    override fun toString(): String {
        return "Bot-$account (KB-$knowledgeBase)"
    }
}
