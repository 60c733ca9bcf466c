/*
 * Tracking parameters for a given event key, adding four optional string fields held through the
 * inherited params delegate.
 */
package com.welrolix.nanoengine.bot

import com.welrolix.sdkcore.model.TrackingParams

open class BotEventParams(trackKey: String) : TrackingParams(trackKey) {

    var kbLanguage :String? by paramsDelegate
    var contextsNumber :String? by paramsDelegate
    var from :String? by paramsDelegate
    var to :String? by paramsDelegate
}
