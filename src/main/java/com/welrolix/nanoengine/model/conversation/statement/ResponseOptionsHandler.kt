/*
 * Holds a response's persistent and quick option lists, filled by Gson (persistent options may
 * also come under "options") or by the chainable setters, and classifies them.
 * persistInlineOptions can move inline-choice entries from the quick list into the persistent
 * list, and the has* checks and optionsKind then read whatever the lists currently hold.
 */
package com.welrolix.nanoengine.model.conversation.statement

import com.google.gson.annotations.SerializedName
import com.welrolix.nanoengine.model.NRChannel

open class ResponseOptionsHandler {

     @SerializedName(value = "persistentOptions", alternate = ["options"])
     var persistentOptions: List<QuickOption>? = null

     @SerializedName("quickOptions")
     var quickOptions: List<QuickOption>? = null
          private set

     fun findFirstChannel(channelType: Int): NRChannel? {
          return quickOptions?.firstOrNull { it.nRchannel?.channelType == channelType }?.nRchannel
     }

     fun withPersistentOptions(persistentOpts : List<QuickOption>?) : ResponseOptionsHandler {
          persistentOptions = persistentOpts
          return this
     }

     fun withQuickOptions(quickOpts : List<QuickOption>?) : ResponseOptionsHandler {
          quickOptions = quickOpts
          return this
     }

     /**
      * Acts only when no persistent options exist: quick [inlineChoice A, channel B] becomes
      * persistent [A] and quick [B], and with no inline entries persistent becomes an empty list.
      * A null quick list leaves both lists unchanged.
      */
     fun persistInlineOptions() {
          if (persistentOptions.isNullOrEmpty()) {
               val quick = mutableListOf<QuickOption>()
               quickOptions?.apply {
                    partition { it.kind == "inlineChoice" }
                         .let {
                              persistentOptions = it.first
                              quick.addAll(it.second)
                         }
                    quickOptions = quick
               }
          }
     }

     /**
      * The kind check looks only at the first quick option.
      */
     fun hasChannelOptions(): Boolean = hasQuickOptions() && quickOptions?.get(0)?.kind.equals("channel")

     fun hasInlineOptions(): Boolean = hasQuickOptions() && quickOptions?.get(0)?.kind.equals("inlineChoice")

     fun hasQuickOptions(): Boolean = !quickOptions.isNullOrEmpty()

     fun hasPersistentOptions(): Boolean = !persistentOptions.isNullOrEmpty()

     fun hasOptions() = hasInlineOptions() || hasPersistentOptions() || hasQuickOptions()

     /**
      * Persistent options take priority and give "other", so quick [inlineChoice, channel] alone
      * gives "inlineChoice".
      */
     val optionsKind: String
          get() = when {
               hasPersistentOptions() -> "other"
               hasQuickOptions() -> when {
                    hasInlineOptions() -> "inlineChoice"
                    hasChannelOptions() -> "channel"
                    else -> "other"
               }
               else -> "none"
          }
}
