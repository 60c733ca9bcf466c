/*
 * Gson-mapped reply to removing an abandoned cart, carrying a numeric status and a message.
 */
package com.ralnotec.recharge.model

import com.google.gson.annotations.SerializedName

data class RemoveAbandonmentCartResponse(@field:SerializedName(value = "status") var status: Int, @field:SerializedName(
        value = "message") var message: String)
