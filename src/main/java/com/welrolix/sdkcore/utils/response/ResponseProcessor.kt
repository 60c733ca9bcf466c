/*
 * Turns the raw byte response of an HttpRequest into a typed result for a ResponseCallback.
 * executeRequest runs the request's action and passes the result to a new ResponseHandler, which
 * picks a path from the simple class name of the callback's type. String, Boolean and Bitmap are
 * handled directly, and anything else is parsed as JSON with Gson. Parsed results and all errors
 * are delivered on the main dispatcher, and every error carries the request's attributes. An empty
 * or missing body succeeds only when the expected type name contains Unit or Void.
 */
package com.welrolix.sdkcore.utils.response

import android.graphics.Bitmap
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.cache.BitmapDecoder
import com.welrolix.sdkcore.utils.cache.ScaledBitmapDecoder
import com.welrolix.sdkcore.utils.runIfNotNull
import java.security.AccessControlException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ResponseProcessor {

    /**
     * The request action runs in the caller's coroutine; the callback then hears back through the
     * handler, either by onResponse or by onError.
     */
    suspend fun <T>executeRequest(scope : CoroutineScope, request: HttpRequest, callback: ResponseCallback<T>) {
        logger.log("[${Thread.currentThread()}]: >>> execute request for "+request.id)
        val res = request.requestAction()
        logger.log("[${Thread.currentThread()}]: >>> got response for "+res.request.id)
        ResponseHandler(request, callback).onResponse(res)
    }

    /**
     * The same ErrorInfo is changed in place and returned, so the caller's object gains the
     * request attributes.
     */
    private fun applyRequestInfo(error: ErrorInfo, request: HttpRequest): ErrorInfo {
        error.addAttributes(request.attributes)
        return error
    }

    /**
     * Each request gets its own handler, which keeps the callback whose declared type chooses the
     * parsing path.
     */
    private class ResponseHandler<T>(val request : HttpRequest, private val dataResponse: ResponseCallback<T>) {

        private var decoder : BitmapDecoder = ScaledBitmapDecoder()

        /**
         * For example, responseType "Unit" gives a success with no data, called in the current
         * context rather than on Main. "String" gives "empty_response_error" with the message "got
         * String empty content". A null type also falls to the error branch.
         */
        suspend fun emptyResponse(responseType: String? = "", failMsg : String? = null) {
            if (responseType?.contains("Unit") == true || responseType?.contains("Void") == true) {
                dataResponse.onResponse(HttpResponse2(request))
            } else {
                logger.log("!!! ${failMsg ?: "failed to process ${responseType ?: ""} response "}for: ${request.label}")
                val err = ErrorInfo("empty_response_error", "got $responseType empty content", request)
                handleResponseWithError(err)
            }
        }

        private suspend fun handleBitmapResponse(response : ByteArray) {
            logger.log("[${Thread.currentThread()}]:>>> start decoding image: "+request.id)
            val btm : Bitmap? = try {
                decoder.decode(response)

            } catch (e : OutOfMemoryError) {
                emptyResponse("Bitmap", "OutOfMemoryError: failed to decode image")
                null
            } catch (e : Exception) {
                e.printStackTrace()
                null
            }

            if (btm != null) {
                withContext(Dispatchers.Main) {
                    logger.log("$$$ bitmap loading completed: "+request.id)
                    @Suppress("UNCHECKED_CAST")
                    dataResponse.onResponse(HttpResponse2(request, btm) as HttpResponse2<T>)
                }
            } else {
                emptyResponse("Bitmap", "failed to decode image")
            }
        }

        /**
         * This is the only route to onError, so every error passes through applyRequestInfo.
         */
        private suspend fun handleResponseWithError(error : ErrorInfo) {
            logger.log("!!! response returned with error: $error")
            withContext(Dispatchers.Main) {
                logger.log("[${Thread.currentThread().name}]: passing dataResponse.onError")
                dataResponse.onError(applyRequestInfo(error, request))
            }
        }

        suspend fun onResponse(response: HttpResponse2<out ByteArray>) {
            logger.log("[${Thread.currentThread()}]: >>> onResponse: parsing response ${request.id}")

            val error = response.error
            // A transport error wins over any body and stops processing before the data is read.
            if (error != null) {
                handleResponseWithError(error)
                return
            }

            val jsonResponse : ByteArray? = response.data
            val type = dataResponse.type
            // Only a plain Class yields a simple name. A parameterized type gives a null
            // responseType, so the special cases are skipped and Gson parses it directly.
            val ofClass = type as? Class<*>
            val responseType = ofClass?.simpleName
            val isTypeResponseDone = false

            if (jsonResponse != null) {
                var isDone = isTypeResponseDone

                if (!isDone && responseType != null) {
                    when(responseType) {

                        "String" -> {
                            val strRes = String(jsonResponse)
                            // Non-empty bytes never decode to an empty String, so an empty string
                            // means an empty body. isDone then stays false and the generic path
                            // reports it as an empty String response.
                            if (strRes.isNotEmpty()) {
                                withContext(Dispatchers.Main) {
                                    logger.log("$$$ String response loading completed: ${request.id}")
                                    @Suppress("UNCHECKED_CAST")
                                    dataResponse.onResponse(
                                        HttpResponse2(request, strRes) as HttpResponse2<T>
                                    )
                                }
                                isDone = true
                            }
                        }

                        "boolean","Boolean" -> {
                            // Any non-null body, even an empty one, yields true; its content is
                            // never read.
                            withContext(Dispatchers.Main) {
                                logger.log("$$$ Boolean response loading completed: ${request.id}")
                                @Suppress("UNCHECKED_CAST")
                                dataResponse.onResponse(HttpResponse2(request, true) as HttpResponse2<T>)
                            }
                            isDone = true
                        }

                        "Bitmap" -> {
                            // An empty Bitmap body falls through to the generic path, which
                            // reports it through emptyResponse("Bitmap").
                            if (jsonResponse.isNotEmpty()) {
                                handleBitmapResponse(jsonResponse)
                                isDone = true
                            }
                        }
                    }
                }

                if (!isDone) {
                    if (jsonResponse.isNotEmpty()) {
                        var err : ErrorInfo? = null

                        try {

                            val str = String(jsonResponse)
                            val gsonBuilder = GsonBuilder()
                            // A custom adapter from the callback is registered for exactly the
                            // declared type before the Gson instance is built.
                            runIfNotNull(dataResponse.typeAdapter) {
                                gsonBuilder.registerTypeAdapter(type, dataResponse.typeAdapter)
                            }
                            val obj : T = gsonBuilder.create().fromJson(str, type)

                            withContext(Dispatchers.Main) {
                                logger.log("$$$ $type loading completed: ${request.id}")
                                dataResponse.onResponse(HttpResponse2(request, obj))
                            }

                        }

                        catch (jEx : JsonSyntaxException) {

                            // the body may carry an error description instead of the expected type
                            err = try {
                                // If the body is not valid JSON for the expected type, it is read
                                // as an ErrorInfo instead. If that also fails, the result is a
                                // "general_error" that wraps the original syntax exception.
                                Gson().fromJson(String(jsonResponse), ErrorInfo::class.java)

                            } catch (e : Exception) {
                                ErrorInfo("general_error", jEx.message, jEx)
                            }
                        }

                        catch (ace: AccessControlException) {
                            err = ErrorInfo("access_control_error", ace.message)
                        }

                        // err stays null after a successful parse, so nothing further is sent.
                        // Exceptions other than these two caught types propagate out of
                        // onResponse.
                        err?.run {
                            handleResponseWithError(this)
                        }

                    } else {
                        emptyResponse(responseType)
                    }
                }
            } else {
                // Null data is treated the same as an empty body.
                emptyResponse(responseType)
            }
        }
    }
}
