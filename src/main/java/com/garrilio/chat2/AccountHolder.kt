/*
 * Wraps an AccountInfo in an Event2; the account getter casts the stored data back.
 */
package com.garrilio.chat2

import com.welrolix.nanoengine.AccountInfo
import com.welrolix.sdkcore.utils.Event2

internal class AccountHolder(account: AccountInfo): Event2("data",account){

    val account: AccountInfo
        get() = data as AccountInfo
}
