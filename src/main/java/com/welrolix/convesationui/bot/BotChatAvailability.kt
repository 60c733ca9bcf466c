/*
 * Reports each requested department as available and returns an empty department result, answering
 * every callback synchronously.
 */
package com.welrolix.convesationui.bot

import com.welrolix.convesationui.structure.controller.ChatAvailability
import com.welrolix.convesationui.structure.controller.ChatAvailabilityProvider
import com.welrolix.nanoengine.AccountInfo

class BotChatAvailability : ChatAvailabilityProvider{

    override fun checkAvailability(
        account: AccountInfo,
        departmentId: Long,
        callback: ChatAvailability.Callback
    ) {
        // Ignores any real availability and echoes the account key and department id with true.
        callback.onComplete(ChatAvailability.AvailabilityResult(account.apiKey, departmentId, true))
    }

    override fun availableDepartments(
        account: AccountInfo,
        callback: ChatAvailability.DepartmentsCallback
    ) {
        callback.onComplete(ChatAvailability.DepartmentsResult())
    }
}
