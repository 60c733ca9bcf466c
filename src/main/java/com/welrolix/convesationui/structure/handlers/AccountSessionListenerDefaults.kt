/*
 * Config-update extension for AccountSessionListener whose empty body makes it do nothing.
 */
package com.welrolix.convesationui.structure.handlers

import com.welrolix.nanoengine.AccountInfo

fun AccountSessionListener.onConfigUpdate(
    account: AccountInfo,
    updateKey: String,
    value: Any?
) {
}
