package com.welrolix.nanoengine.nonbot

import com.welrolix.nanoengine.PersonalInfoRequest
import com.welrolix.sdkcore.utils.EntitiesCallback

/**
 * Fetches entities or personal info and reports the results through the given callback.
 */
internal interface EntitiesProvider {
    fun provide(request : PersonalInfoRequest, callback: PersonalInfoRequest.Callback)

    /**
     * Overload keyed by an untyped delimiter; results go to the EntitiesCallback.
     */
    fun provide(delimiter : Any, callback: EntitiesCallback)
}
