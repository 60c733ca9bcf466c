/*
 * Fetches inbox messages from the server on request, replaces the stored inbox with them and hands
 * a bounded list back to a listener. fetchInbox records the listener and item count, builds a POST
 * request from device parameters, stored app and user identifiers and a stored base URL, and
 * registers this object as the network callback. onSuccess or onFailure then consumes that shared
 * state and clears it. Only one pending listener is held at a time, so a newer fetchInbox call
 * replaces an older one.
 */
package com.pritanor.android.inbox

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pritanor.android.database.AppInboxTable
import com.pritanor.android.database.DatabaseHelper
import com.pritanor.android.download.FileStorage
import com.pritanor.android.event.DeviceInfo2
import com.pritanor.android.event.EventTracker
import com.pritanor.android.frequencycap.PreferenceHelper
import com.pritanor.android.network.HttpMethod2
import com.pritanor.android.network.NetworkCallback
import com.pritanor.android.network.NetworkService
import com.pritanor.android.network.SdkInstance
import com.pritanor.android.network.models.HttpRequest
import com.pritanor.android.network.models.HttpResponse2
import com.pritanor.android.network.models.InboxResponse
import com.pritanor.android.listeners.SMTInboxCallback
import com.pritanor.android.logger.Logger2
import java.lang.ref.WeakReference
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

class InboxManager private constructor(private val contextRef: WeakReference<Context>) :
    NetworkCallback {

    /**
     * Number of messages read back on success; fetchInbox sets it, and it is reset to 2 after each
     * successful response.
     */
    private var maxCount = 2
    private val tag = InboxManager::class.java.simpleName
    private var callback: SMTInboxCallback? = null

    /**
     * Store and update the inbox items in cache and database.
     * */

    private fun storeInboxItems(response: HttpResponse2) {
        (response as InboxResponse).inboxList?.let {
            // An empty or missing list leaves the previously stored items and cached files in
            // place, so the callback then receives the older stored messages.
            if (it.isNotEmpty()) {
                // Stored items and cached files are wiped before inserting, so the database
                // mirrors only the latest response.
                DatabaseHelper.getInstance(contextRef).clearInboxItems()
                FileStorage.clearCachedFiles(contextRef)

                response.inboxList?.let { items ->
                    items.forEach { item ->

                        DatabaseHelper.getInstance(contextRef).insertInboxItem(item)

                        //check if mark-read campaign is present, then we report it
                        if (item.status == AppInboxTable.getReadStatus()) {
                            // Reporting a read item needs a live context; if the context has been
                            // collected, the event is skipped but the item is still inserted.
                            contextRef.get()?.let { context ->
                                EventTracker.getInstance(context).trackEvent(item.id, null, 1)
                            }
                        }

                    }
                    sendRefreshBroadcast()
                }
            }
        }
    }

    /**
     * Send inbox refresh broadcast when inbox auto fetch is enabled.
     * */
    private fun sendRefreshBroadcast() {
        contextRef.get()?.let {
            // Only a stored value of exactly 1 enables the broadcast.
            if (PreferenceHelper.getInstance(it, null).getInt("is_auto_fetch_location_inbox") == 1) {
                val localIntent = Intent("com.smartech.EVENT_INBOX_REFRESH")
                LocalBroadcastManager.getInstance(it).sendBroadcast(localIntent)
            }
        }
    }

    /**
     * @return API endpoint for inbox fetch.
     * */

    private fun buildEndpoint(): String {
        val context = contextRef.get()
        // Device parameters form the query string, with a closing brace appended after them;
        // without a context the query holds only that brace, e.g. "app/v1/inbox?}".
        val httpParams = StringBuilder(if (context != null) DeviceInfo2(context).getDeviceParams() else "")
        httpParams.append("}")
        return "app/v1/inbox?$httpParams"
    }

    /**
     * @return Base URL to fetch inbox items.
     * */
    private val baseUrl: String
        get() {
            val context = contextRef.get()
            return if (context != null) {
                PreferenceHelper.getInstance(context.applicationContext, null).getString(
                    "SMT_BASE_URL"
                )
            } else "https://YOUR_MOCKAPI_PROJECT_ID.mockapi.io/nearBygeofences"
        }

    /**
     * @return request body to fetch inbox items.
     * */

    private fun buildRequestBody(): JSONArray {
        val httpParams = HashMap<String, String?>()
        val jsonArray = JSONArray()
        // Both preference reads assert that the context is still reachable; if it was collected
        // this throws, fetchInbox catches and logs it, and no request is sent.
        httpParams["appid"] = PreferenceHelper.getInstance(contextRef.get()!!, null).getString("app_id")
        httpParams["os"] = "android"
        httpParams["identity"] =
            PreferenceHelper.getInstance(contextRef.get()!!, null).getString("smt_user_identity")
        jsonArray.put(JSONObject(httpParams))
        return jsonArray
    }

    override fun onFailure(response: HttpResponse2) {
        this.callback?.onInboxFail()
        // The listener is dropped after one notification, so it is never called twice for the same
        // fetch.
        this.callback = null
    }

    /**
     * Store the inbox items in database and fetch from DB if required.
     * */

    override fun onSuccess(response: HttpResponse2) {
        storeInboxItems(response)

        // Items are stored even with no listener; the database is only read back when someone is
        // waiting.
        if (this.callback != null) {
            val inboxList =
                DatabaseHelper.getInstance(contextRef).getInboxMessages(maxCount)
            callback!!.onInboxSuccess(inboxList)
        }
        this.callback = null
        maxCount = 2
    }

    /**
     *
     * fetch inbox items from network.
     *
     * @param callback: [SMTInboxCallback] interface object to callback later when work is done.
     * @param count: no of inbox items to be returned.
     *
     * */
    fun fetchInbox(callback: SMTInboxCallback?, count: Int) {
        try {
            // Listener and count are set before the request is built, because the response
            // callbacks read them from these fields.
            this.callback = callback
            maxCount = count
            val httpRequestBuilder = HttpRequest.RequestBuilder()
            httpRequestBuilder.setMethod(HttpMethod2.POST)
            httpRequestBuilder.setPath(
                buildEndpoint()
            )
            httpRequestBuilder.setRequestType(HttpRequest.RequestType.INBOX_API)
            httpRequestBuilder.setResponseListener(this)
            httpRequestBuilder.setParams(buildRequestBody())
            httpRequestBuilder.setUrl(baseUrl)
            this.callback?.onInboxProgress()
            NetworkService.getInstance(SdkInstance.getInstance()).execute(httpRequestBuilder.build())
            Logger2.info(tag, "INBOX API called 1")
        } catch (e: Throwable) {
            Logger2.printStackTrace(e)
        }
    }

    companion object {

        @Volatile
        private var instance: InboxManager? = null

        private fun create(context: WeakReference<Context>) =
            InboxManager(context)

        /**
         * Double-checked locking with the volatile field creates one instance; the context passed
         * on the first call is kept, and later arguments are ignored.
         */
        fun getInstance(context: WeakReference<Context>): InboxManager {
            if (instance == null) {
                synchronized(InboxManager::class.java) {
                    if (instance == null) {
                        instance = create(context)
                    }
                }
            }
            return instance!!
        }
    }
}
