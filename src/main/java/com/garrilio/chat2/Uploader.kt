/*
 * Uploads one file as a coroutine in four steps: check it locally, ask the server for an upload
 * URL and token, send the bytes, then register the upload, handing one UploadOutcome to the
 * caller. connect saves the params map in the file's tag and calls startUploadJob, which runs
 * uploadJob in an async child of the shared scope and awaits it. Each network step turns a
 * DataCache callback into a suspend call with suspendCancellableCoroutine, and resumes only while
 * the continuation is active, so a callback that arrives after cancellation is dropped. stop
 * cancels every child of the scope's job, which startUploadJob reports as a "Canceled" outcome.
 */
package com.garrilio.chat2

import com.garrilio.chat.ChatRequestFactory
import com.garrilio.chat.form.KeyValuePair
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.cache.DataCache
import com.welrolix.sdkcore.utils.response.HttpRequest
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import com.welrolix.sdkcore.utils.scopeOf
import java.lang.reflect.Type
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * getStatus counts all children of this scope's job and stop cancels all of them, so any other
 * work launched in a shared scope is counted and cancelled too.
 */
class Uploader(private val coroutineScope: CoroutineScope = scopeOf()) : ChatConnector {

    /**
     * All three network steps queue their requests here, and it is built on the same scope as the
     * upload jobs.
     */
    val requestQueue : DataCache = DataCache(coroutineScope)

    // number of upload jobs currently running in the scope
    override fun getStatus(): Int = coroutineScope.coroutineContext.job.children.count()

    /**
     * Locks on this Uploader, so concurrent connect calls set tags and launch jobs one at a time.
     * The upload itself runs after launch returns.
     */
    @Synchronized
    override fun connect(fileInfo: UploadInfo, params: ChatParams?, progressListener: ((percentage: Int) -> Unit)?, onUploadCompletion: ((UploadOutcome) -> Unit)?) {
        // Without params no job is launched, and the completion callback runs at once on the
        // caller's thread with missing_params_error.
        if (params != null) {
            // getUploadUrl reads this tag as session params and registerUpload reads accountId and
            // serverSet from it. uploadJob clears it at the end.
            fileInfo.tag = params.map
            startUploadJob(fileInfo, progressListener, onUploadCompletion)
        } else {
            onUploadCompletion?.let {
                it(UploadOutcome(fileInfo, ErrorInfo("upload_error", "missing_params_error", "missing upload information")))
            }
        }

    }

    /**
     * Returns null when the file passes, otherwise an upload_error whose code is the first item of
     * the pair.
     */
    private fun validateFile(fileInfo: UploadInfo) : ErrorInfo? {
        val errMsg = when {
            // 25 shl 20 is 26,214,400 bytes, so a size of 26,214,401 gets code "413".
            fileInfo.size > (25 shl 20) -> Pair("413", "file exceeds limit of 25MB")
            // A zero size is split by whether bytes is null. Negative sizes fall through to the
            // passing branch.
            fileInfo.size == 0 -> if (fileInfo.bytes == null) {Pair("missing_params_error" ,"Upload file is invalid" )} else { Pair("empty_response_error" ,"upload content is empty" )}
            else -> Pair<String?, String?>(null, null)
        }

        return if (errMsg.first != null) {
            ErrorInfo("upload_error", errMsg.first!!, errMsg.second)
        } else null
    }

    /**
     * Resumes with the same TokenizedUpload it was given, with error set from the upload response
     * (null on success).
     */
    private suspend fun doUpload(uploadResults: TokenizedUpload, progressListener: ((percentage: Int) -> Unit)?): TokenizedUpload {

        return suspendCancellableCoroutine { cont ->

            "Uploading: ${Thread.currentThread().name}, uploadResults: $uploadResults}"

            // With no data it resumes at once and nothing is sent.
            if (uploadResults.data == null) {
                uploadResults.error = ErrorInfo("upload_error", "missing_params_error")
                cont.resume(uploadResults)
            } else {

                cont.invokeOnCancellation {
                    "doUpload:invokeOnCancellation: ${Thread.currentThread().name}"
                }

                val uploadRequest = uploadResults.data?.let { fileInfo ->
                    fileInfo.bytes?.let {
                        // A null uploadUrl falls back to an empty string, and null bytes give a
                        // null request.
                        ChatRequestFactory.instance.createUploadRequest(fileInfo.uploadUrl?: "", fileInfo.name, it).also { request ->
                            request.setProgressListener(progressListener)
                        }
                    }
                }

                "${Thread.currentThread().name}: uploadRequest: $uploadRequest"

                // The request is queued only while the continuation is still active.
                if (uploadRequest != null && cont.isActive) {

                    requestQueue.fetchUnit(uploadRequest) {
                        // The error is copied even when the continuation was cancelled, so the
                        // shared object can still change after cancellation.
                        uploadResults.error = it.error

                        "${Thread.currentThread().name}: on upload completion [cont.isActive = ${cont.isActive}],  uploadResults: ${uploadResults.toString()}"

                        if (cont.isActive) {
                            cont.resume(uploadResults)
                        }
                    }

                }
            }
        }
    }

    private suspend fun getUploadUrl(fileInfo: UploadInfo, params: Map<String, String>?) : TokenizedUpload  {

       return params?.let { sessionParams ->
           suspendCancellableCoroutine<TokenizedUpload?> { cont ->

                val map = mutableMapOf("fileName" to fileInfo.name,
                    "fileSize" to fileInfo.size.toString(),
                    "fileType" to fileInfo.type).also { it.putAll(sessionParams) }

                // putAll runs after fileName, fileSize and fileType are set, so a session param
                // with one of those keys replaces the file's value.
                val request : HttpRequest = ChatRequestFactory.instance.createFileRequest(map)

                cont.invokeOnCancellation {
                    "getUploadUrl:invokeOnCancellation: ${Thread.currentThread().name}"
                }

               // In the KeyValuePair reply, value is the upload URL and key is the token used
               // later by registerUpload.
               requestQueue.fetchData(request, object : ResponseCallback<KeyValuePair> {

                        override val type: Type
                            get() = KeyValuePair::class.java

                        override fun onError(error: ErrorInfo) {
                            "[${Thread.currentThread().name}]: !!! failed to get upload url: $error"
                            if (cont.isActive) {
                                // The server's original code is kept in reason before errorCode is
                                // replaced with the generic upload_error.
                                error.reason = error.errorCode
                                error.errorCode = "upload_error"
                                error.description = "failed to get upload url"
                                cont.resume(TokenizedUpload(fileInfo, null, error))
                            }
                        }

                        override fun onResponse(response: HttpResponse2<KeyValuePair>) {
                            // also returns the non-null error, which ends the elvis chain. A
                            // response with neither an error nor data becomes
                            // empty_response_error.
                            response.error?.also { onError(it) }?:
                            response.data?.let {
                                // uploadUrl is stored on fileInfo before the isActive check, so it
                                // is set even after cancellation.
                                fileInfo.uploadUrl = it.value
                                if (cont.isActive) {
                                    cont.resume(TokenizedUpload(fileInfo, it.key, null))
                                }
                            }?: onError(ErrorInfo("upload_error", "empty_response_error" ) )
                        }
                    })
            }
       }?:TokenizedUpload(fileInfo, null, ErrorInfo("upload_error", "missing_params_error", "session info is missing"))
    }

    /**
     * Returns null when registration succeeds, otherwise the error describing the failure.
     */
    private suspend fun registerUpload(uploadResults: TokenizedUpload) : ErrorInfo? {

        return suspendCancellableCoroutine { cont ->

            "registerUpload:${Thread.currentThread().name}: token = ${uploadResults.token}, name = ${uploadResults.data?.name}"

            // A tag that is missing or not a map gives null, and then accountId, token and
            // serverSet are all sent as empty strings.
            val tag = (uploadResults.data?.tag as? Map<String, String>)

            val request = ChatRequestFactory.instance.createFileUpdateRequest(tag?.get("accountId")?: "", uploadResults.token?: "", tag?.get("serverSet")?: "").also {
                // Overwrites uploadUrl with the registration request's url, so the final outcome
                // carries that url instead of the upload target.
                uploadResults.data?.uploadUrl = it.url
            }

            cont.invokeOnCancellation {
              "registerUpload:invokeOnCancellation: ${Thread.currentThread().name}"
            }

            requestQueue.fetchData(request, object : ResponseCallback<Unit> {

                override val type: Type
                    get() = Unit::class.java

                override fun onError(error: ErrorInfo) {
                    "!!! failed to register uploaded file: $error"
                    if (cont.isActive) {
                        // An existing reason is kept here, whereas getUploadUrl always overwrites
                        // it.
                        error.reason = error.reason?: error.errorCode
                        error.errorCode = "upload_error"
                        error.description = "failed to register uploaded file"
                        cont.resume(error)
                    }
                }

                override fun onResponse(response: HttpResponse2<Unit>) {
                    // Any response counts as success, and the Unit body is ignored.
                    if (cont.isActive)
                        cont.resume(null)
                }
            })
        }
    }

    private suspend fun uploadJob(fileInfo : UploadInfo, progressListener: ((percentage : Int)->Unit)?): UploadOutcome {

        // Returns early with the validation error, so no network call is made for a file that
        // fails the check.
        validateFile(fileInfo)?.also { return UploadOutcome(fileInfo, it) }

        getUploadUrl(fileInfo, fileInfo.tag as? Map<String, String>).let {
            "${Thread.currentThread().name}: got upload url results : $it"

            // If getting the URL failed, the upload is skipped and a new TokenizedUpload without a
            // token carries the error.
            val results = it.error?.let { err-> TokenizedUpload(fileInfo, null, err) } ?: doUpload(it, progressListener)
            "${Thread.currentThread().name}: got multipart upload results: $results"

            if (results.error == null) {
                // Registration runs only when both earlier steps succeeded.
                results.error = registerUpload(results)
            }
            "${Thread.currentThread().name}: invoking uploadCompletion"

            // Drops tag and bytes so the outcome no longer holds the file content or the session
            // params.
            results.data?.let { data ->
                data.tag = null
                data.bytes = null
            }

            return results
        }
    }

    /**
     * Public, so it can be called without connect. In that case fileInfo.tag must already hold the
     * session params, or getUploadUrl fails with missing_params_error.
     */
    fun startUploadJob(fileInfo : UploadInfo, progressListener: ((percentage : Int)->Unit)?, onUploadCompletion: ((UploadOutcome) -> Unit)?){

        coroutineScope.launch {
            var uploadJob : Deferred<UploadOutcome>? = null
            try {
                uploadJob = async { uploadJob(fileInfo, progressListener) }
                "[${Thread.currentThread().name}]: waiting for upload job results..."
                // The completion callback runs on the scope's dispatcher, not on the thread that
                // called connect.
                onUploadCompletion?.invoke(uploadJob.await())
                "[${Thread.currentThread().name}]: >>>>>>>> upload job done!"

            } catch (e : CancellationException) {
               "[${Thread.currentThread().name}]: got CancellationException..."
                // A "Canceled" outcome is reported only when this launch is no longer active or
                // the async job was cancelled. For example, stop cancels both, isActive is false,
                // and the callback receives Canceled.
                if (!isActive || (uploadJob != null && uploadJob.isCancelled)) {
                    "[${Thread.currentThread().name}]: this.isActive $isActive,  results?.isCancelled ${uploadJob?.isCancelled}"
                    val results = UploadOutcome(fileInfo, ErrorInfo("upload_error", "Canceled", "upload operation was canceled" ))
                    onUploadCompletion?.invoke(results)
                }
            }
        }
    }

    override fun stop() {
        "job has ${getStatus()} children. going to cancel"
        // Only the children are cancelled, not the scope's job itself, so connect can still launch
        // uploads after stop.
        coroutineScope.coroutineContext.job.cancelChildren(CancellationException("uploads were canceled"))
    }
}
