package com.welrolix.nanoengine.nonbot

import com.welrolix.nanoengine.Entity
import com.welrolix.nanoengine.PersonalInfoRequest
import com.welrolix.sdkcore.utils.EntitiesCallback

/**
 * Fetches entities or personal info and reports the results through the given callback.
 */
interface EntitiesProvider {
    fun provide(request : PersonalInfoRequest, callback: PersonalInfoRequest.Callback)

    /**
     * Fetches the named entities; results go to the EntitiesCallback.
     */
    fun provide(entities: ArrayList<String>, callback: EntitiesCallback<ArrayList<Entity>>)
}
