package com.welrolix.nanoengine.model.configuration

import com.welrolix.sdkcore.utils.EntitiesCallback

/**
 * Called once loading completes; data may be null.
 */
internal interface ConfigurationLoaded: EntitiesCallback {
    override fun onComplete(data: Any?)
}
