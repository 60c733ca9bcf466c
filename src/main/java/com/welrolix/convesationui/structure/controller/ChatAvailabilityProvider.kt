package com.welrolix.convesationui.structure.controller

import com.welrolix.nanoengine.AccountInfo

/** Answers whether an account's chat is available, and which departments it offers. */
interface ChatAvailabilityProvider {
    fun checkAvailability(account: AccountInfo, departmentId: Long, callback: ChatAvailability.Callback)
    fun availableDepartments(account: AccountInfo, callback: ChatAvailability.DepartmentsCallback)
}
