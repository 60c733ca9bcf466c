/*
 * An event named "actionRequest" that carries a callback taking an optional account session
 * listener.
 */
package com.welrolix.convesationui.structure

import com.welrolix.convesationui.structure.handlers.AccountSessionListener
import com.welrolix.sdkcore.utils.Event2

class AccountListenerEvent(val listenerInvoke: (AccountSessionListener?) -> Unit) : Event2("actionRequest")
