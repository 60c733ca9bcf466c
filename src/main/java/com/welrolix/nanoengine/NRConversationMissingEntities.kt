package com.welrolix.nanoengine

import com.welrolix.sdkcore.utils.toJson2

/**
 * The entities a bot statement asked for, collected to be sent back with the statement; the
 * string form is their json.
 */
class NRConversationMissingEntities {
    val entities: MutableList<Entity?> = ArrayList()

    fun addEntity(entity: Entity?) {
        entities.add(entity)
    }

    override fun toString(): String = toJson2(entities)
}
