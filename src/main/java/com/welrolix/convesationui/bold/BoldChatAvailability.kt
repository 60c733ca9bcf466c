/*
 * Answers chat-availability questions for an account by asking the BoldChat session factory
 * through callbacks. Department lookups fetch settings by the account's API key and return either
 * the list with nulls dropped or the error. Availability checks fill one mutable
 * AvailabilityResult from whichever of three listener outcomes arrives. Every outcome reaches the
 * caller's callback through runOnMain.
 */
package com.welrolix.convesationui.bold

import com.garrilio.cache.key.ChatAvailabilityCallback
import com.garrilio.cache.key.ListCallback
import com.garrilio.chat.BoldChatSession
import com.garrilio.chat2.ChatErrorType
import com.garrilio.chat2.ErrorMessageMapper.keyForErrorCode
import com.garrilio.chat2.getVisitorId
import com.welrolix.convesationui.structure.controller.ChatAvailability.AvailabilityResult
import com.welrolix.convesationui.structure.controller.ChatAvailability.Callback
import com.welrolix.convesationui.structure.controller.ChatAvailability.DepartmentsCallback
import com.welrolix.convesationui.structure.controller.ChatAvailability.DepartmentsResult
import com.welrolix.convesationui.structure.controller.ChatAvailabilityProvider
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.runOnMain

internal class BoldChatAvailability : ChatAvailabilityProvider {
    override fun availableDepartments(account: AccountInfo, callback: DepartmentsCallback) {

        // A new ChatFactory is made for each request, so nothing is shared between calls.
        BoldChatSession.ChatFactory().fetchSettings(account.apiKey, object : ListCallback{
            override fun onError(error: ErrorInfo) {
                runOnMain {
                    callback.onComplete(DepartmentsResult(error = error))
                }
            }

            override fun onResponse(response: List<*>) {
                runOnMain {
                    // filterNotNull turns [a, null, b] into [a, b]; an empty response gives empty
                    // data rather than an error.
                    callback.onComplete(DepartmentsResult(data = response.filterNotNull()))
                }
            }
        })
    }


    override fun checkAvailability(account: AccountInfo, departmentId: Long, callback: Callback) {
        // Wraps the caller's callback so each listener branch posts its result through runOnMain.
        val callbackOnMain = { result: AvailabilityResult ->
                runOnMain {
                    callback.onComplete(result)
                }
        }

        // Seeded with the API key and department id, which the request below reads back; each
        // listener branch mutates this same instance before sending it.
        val result = AvailabilityResult(account.apiKey, departmentId)

        val chatFactory = BoldChatSession.ChatFactory()

        // Makes account.info the receiver for the getVisitorId() call below.
        with(account.info){

            chatFactory.requestAvailability(result.apiKey, getVisitorId(), result.departmentId, object : ChatAvailabilityCallback {

                override fun onChatAvailabilityFailed(failType: Int, message: String?) {
                    result.isAvailable = false
                    result.reason = ChatErrorType.Error
                    // The fail code is mapped to an error key by keyForErrorCode, with "Unknown"
                    // passed as its second argument.
                    result.error = ErrorInfo(keyForErrorCode(failType, "Unknown"), message)
                    callbackOnMain(result)
                }

                override fun onChatAvailable() {
                    // reason and error are left as they were on success.
                    result.isAvailable = true
                    callbackOnMain(result)
                }

                override fun onChatUnavailable(unavailableReason: ChatErrorType) {
                    result.isAvailable = false
                    result.reason = unavailableReason
                    callbackOnMain(result)
                }
            })

        }
    }
}
