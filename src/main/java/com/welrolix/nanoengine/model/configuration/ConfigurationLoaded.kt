/*
 * Narrows EntitiesCallback to a single completion call whose result is nullable and of any type.
 */
package com.welrolix.nanoengine.model.configuration

import com.welrolix.sdkcore.utils.EntitiesCallback

interface ConfigurationLoaded: EntitiesCallback<Any?> {
    override fun onComplete(result: Any?)
}
