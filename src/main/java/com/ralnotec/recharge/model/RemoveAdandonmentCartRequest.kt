/*
 * Gson-serialisable request carrying the cartUid of the cart to remove; it defaults to an empty
 * string.
 */
package com.ralnotec.recharge.model

import com.google.gson.annotations.SerializedName

class RemoveAdandonmentCartRequest {
    @SerializedName(value = "cartUid") var cartUid:String = ""
}
