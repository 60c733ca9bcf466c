/*
 * Static entry points that check whether chat, or which departments, are available for an account.
 * Each call asks ChatAvailabilityFactory for a provider that matches the account's type and hands
 * it the account and callback. The nested callback and result types carry the answers back to the
 * caller.
 */
package com.welrolix.convesationui.structure.controller

import com.garrilio.chat2.ChatErrorType
import com.welrolix.nanoengine.AccountInfo
import com.welrolix.sdkcore.utils.BaseResult
import com.welrolix.sdkcore.utils.EntitiesCallback
import com.welrolix.sdkcore.utils.ErrorInfo

class ChatAvailability {

    companion object {
        @JvmStatic
        fun availableDepartments(account: AccountInfo, callback: DepartmentsCallback){
            // When the factory returns null for an account type it does not support, nothing is
            // asked and the callback is never invoked.
            ChatAvailabilityFactory.create(account)?.availableDepartments(account, callback)
        }

        @JvmStatic
        fun checkAvailability(account: AccountInfo, departmentId: Long = 0, callback: Callback)  {
            ChatAvailabilityFactory.create(account)?.checkAvailability(account, departmentId, callback)
        }

        @JvmStatic
        fun checkAvailability(info: AccountInfo, callback: Callback) = checkAvailability(info, 0, callback)
    }

    interface DepartmentsCallback: EntitiesCallback<DepartmentsResult> {
        override fun onComplete(result: DepartmentsResult)
    }
    interface Callback: EntitiesCallback<AvailabilityResult> {
        override fun onComplete(result: AvailabilityResult)
    }

    class DepartmentsResult (data: List<Any> = emptyList(), error: ErrorInfo? = null) : BaseResult<List<Any>>(data, error)

    /**
     * isAvailable starts false and is filled in by the provider, together with error and reason
     * when the check fails.
     */
    class AvailabilityResult(val apiKey: String, var departmentId: Long = 0, var isAvailable: Boolean = false) {
        var error: ErrorInfo? = null
        var reason: ChatErrorType? = null
        /**
         * Leaves apiKey and departmentId out of the text.
         */
        override fun toString(): String = "[isAvailable]=$isAvailable, [reason]=$reason, [error]=$error"
    }
}
