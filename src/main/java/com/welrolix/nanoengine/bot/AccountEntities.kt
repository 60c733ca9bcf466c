/*
 * Keeps an account's entity lists and renders either one as a comma-joined string, choosing by
 * entity type.
 */
package com.welrolix.nanoengine.bot

internal class AccountEntities(var missingEntities: Array<String>? = null, var initializationEntities: Map<String,String>? = null ) {

    private fun getEntities() = initializationEntities?.map { it.key + ":" + it.value }?.joinToString(",")

    /**
     * Only MissingEntities selects the missing list; any other value, including None, joins the
     * initialization map as key:value pairs.
     */
    fun joinToString(entitiesType: String): String? {
        return when(entitiesType){
            BotAccount.MissingEntities -> joinMissingEntities()
            else -> getEntities()
        }
    }

    private fun joinMissingEntities(): String? {
        return missingEntities?.joinToString(",")
    }
}
