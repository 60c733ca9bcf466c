/*
 * Caches HTTP results and selected errors in memory by request tag, and merges concurrent fetches
 * for the same tag into one network call. fetchData looks in the LRU cache first and delivers a
 * hit on the main dispatcher. On a miss it adds the caller to a per-tag callback list, and only
 * the first caller starts a request through ResponseProcessor. That request's CacheableResponse
 * stores the result, then hands it to every queued callback and empties the list. Pruning of
 * expired entries is throttled by lastPruneTime and runs from every cache access.
 */
package com.welrolix.sdkcore.utils.cache

import android.graphics.Bitmap
import android.util.LruCache
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.NetworkErrors
import com.welrolix.sdkcore.utils.response.HttpRequest
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import com.welrolix.sdkcore.utils.response.ResponseProcessor
import com.welrolix.sdkcore.utils.response.MultipartRequest
import com.welrolix.sdkcore.utils.scopeOf
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DataCache(private val coroutineScope: CoroutineScope = scopeOf()) {

    private var lastPruneTime = 0L
    /**
     * LruCache's default sizeOf counts each entry as 1, so this limit is a count of entries, not
     * bytes.
     */
    private val cache: LruCache<String, CacheEntry> = LruCache(1024 * 1024 * 10)
    private val callbacks = ConcurrentHashMap<String, CopyOnWriteArrayList<ResponseCallback<*>>>()

    private fun cacheError(error: ErrorInfo) {
        (error.tag as String?)?.let { tag ->
            val cached = getCachedEntry(tag)
            // an error is only cached when no valid entry exists for its tag
            if (cached == null || cached.isExpired()) {
                // Only these four error codes are cached, for two minutes; any other error leaves
                // the tag uncached so the next fetch retries.
                when (error.errorCode) {
                    "server_error", "empty_response_error", "client_error", "Connection_exception" -> {
                        cacheWithPruning().put(tag, CacheEntry(tag, expiryTime(), error))
                    }
                }
            }
        }
    }

    // expired entries are cleared at most once every 4 minutes
    @Synchronized
    private fun cacheWithPruning(): LruCache<String, CacheEntry> {
        val nowMillis = System.currentTimeMillis()
        // lastPruneTime starts at 0, so the first access always prunes; after that, a call 239,999
        // ms after the last prune skips it and one at 240,001 ms prunes again.
        if (nowMillis - lastPruneTime > 1000 * 60 * 4) {
            lastPruneTime = nowMillis
            CacheExtensionsKt.clearExpired(cache, nowMillis)
        }
        return cache
    }

    // an expired entry is removed from the cache but still returned
    private fun getCachedEntry(key: String): CacheEntry? {
        return cacheWithPruning().get(key)?.apply {
            if (updateExpired(System.currentTimeMillis())) {
                cacheWithPruning().remove(key)
            }
        }
    }

    /**
     * Used for cached errors: an error cached at time t expires at t + 120,000 ms.
     */
    private fun expiryTime(): Long {
        return System.currentTimeMillis() + 1000 * 60 * 2
    }

    /**
     * cancelChildren cancels running jobs but not the scope's own job, so the instance can still
     * launch fetches afterwards. Clearing callbacks also drops any waiters whose shared request
     * was cancelled.
     */
    fun shutdown() {
        coroutineScope.coroutineContext.cancelChildren()
        callbacks.clear()
    }

    /**
     * Adapts fetchData to a single lambda, so errors arrive as an HttpResponse2 with null data and
     * the ErrorInfo.
     */
    fun fetchBitmap(request: HttpRequest, onDownload: (HttpResponse2<Bitmap>) -> Unit): Job {

        return fetchData(request, object : ResponseCallback<Bitmap> {

            override val type: Type get() = Bitmap::class.java

            override fun onError(error: ErrorInfo) {
                onDownload(HttpResponse2(request, null, error))
            }

            override fun onResponse(response: HttpResponse2<Bitmap>) {
                onDownload(response)
            }
        })
    }

    fun <T> fetchData(request: HttpRequest, responseCallback: ResponseCallback<T>): Job {

        return coroutineScope.launch {

            try {
                if (!request.isCacheable()) {

                    if (isActive) {
                        ResponseProcessor.executeRequest(this, request, responseCallback)
                    }

                    return@launch
                }

                // Cacheable requests must carry a non-null tag; a null tag throws here, and the
                // exception is not caught below.
                val cacheEntry: CacheEntry? = getCachedEntry(request.tag!!)
                // getCachedEntry can return an expired entry, so expiry is checked again before
                // the entry is treated as a hit.
                if (cacheEntry != null && !cacheEntry.isExpired()) {

                    launch(Dispatchers.Main) {
                        try {
                            cacheEntry.value.let { cachedItem ->
                                if (cachedItem is ErrorInfo) {
                                    responseCallback.onError(cachedItem)

                                } else {
                                    // The cast to T is unchecked at runtime, so a type mismatch
                                    // usually surfaces as a ClassCastException in the callback's
                                    // own code, which the catch below turns into onError.
                                    @Suppress("UNCHECKED_CAST")
                                    responseCallback.onResponse(HttpResponse2(request, cachedItem as? T))
                                }
                            }
                        } catch (cex: ClassCastException) {
                            cex.printStackTrace()
                            responseCallback.onError(NetworkErrors.fromException(cex))
                        }
                    }
                } else {
                    // requests for the same tag share one network call
                    var callbackList = callbacks[request.tag]
                    if (callbackList == null) {
                        callbackList = CopyOnWriteArrayList()
                    }

                    // An empty list means no request is in flight for this tag, because
                    // CacheableResponse removes every callback once it delivers. Later callers
                    // only wait in the list.
                    val shouldRequest = callbackList.isEmpty()
                    callbackList.add(responseCallback)

                    callbacks[request.tag] = callbackList
                    if (shouldRequest && isActive) {
                        ResponseProcessor.executeRequest(
                            this,
                            request,
                            CacheableResponse(responseCallback)
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Coroutine cancellation is reported to the caller as an error instead of being
                // passed on silently.
                responseCallback.onError(
                    ErrorInfo(
                        "exception_error",
                        "Canceled",
                        "fetch operation was canceled"
                    )
                )
            }
        }
    }

    /**
     * onResult may be null, in which case the result is discarded but the request still runs and
     * its errors can still be cached.
     */
    fun fetchUnit(request: MultipartRequest, onResult: ((HttpResponse2<Unit>) -> Unit)?): Job {

        return fetchData(request, object : ResponseCallback<Unit> {

            override val type: Type get() = Unit::class.java

            override fun onError(error: ErrorInfo) {
                onResult?.invoke(HttpResponse2(request, null, error))
            }

            override fun onResponse(response: HttpResponse2<Unit>) {
                onResult?.invoke(response)
            }
        })
    }

    fun getCoroutineScope(): CoroutineScope {
        return coroutineScope
    }

    /**
     * Reads the cache without an expiry check, so it can return a bitmap whose entry has expired.
     * It returns null when the entry holds something other than a Bitmap, such as a cached
     * ErrorInfo.
     */
    fun getCachedBitmap(imageId: String) = cacheWithPruning()[imageId]?.value as? Bitmap

    inner class CacheableResponse<T>(private val callback: ResponseCallback<T>) : ResponseCallback.CallbackAdapter<T>() {

        override val type: Type get() = callback.type

        override fun onError(error: ErrorInfo) {
            // Caching the error runs in a separate coroutine, so it may finish after the callbacks
            // below are notified.
            coroutineScope.launch {
                cacheError(error)
            }

            val tag = error.tag as String?
            if (tag == null) {
                coroutineScope.launch(Dispatchers.Main) {
                    callback.onError(error)
                }
                return
            }

            @Suppress("UNCHECKED_CAST")
            (callbacks[tag] as? CopyOnWriteArrayList<ResponseCallback<T>>)?.removeAll { callback ->
                true.apply {
                    coroutineScope.launch(Dispatchers.Main) {
                        callback.onError(error)
                    }
                }
            }
        }

        override fun onResponse(response: HttpResponse2<T>) {
            val responseData = response.data
            val tag = response.tag
            // A null data payload is not cached, but every waiter is still notified; tag must be
            // non-null whenever data is present.
            responseData?.let { data ->
                cacheWithPruning().put(tag!!, CacheEntry(tag, -1, data))
            }

            @Suppress("UNCHECKED_CAST")
            (callbacks[tag] as? CopyOnWriteArrayList<ResponseCallback<T>>)?.removeAll { callback ->
                true.apply {
                    coroutineScope.launch(Dispatchers.Main) {
                        callback.onResponse(response)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Process-wide instance using the default scope from scopeOf.
         */
        private val instance = DataCache()

        @JvmStatic
        fun getInstance() = instance
    }
}
