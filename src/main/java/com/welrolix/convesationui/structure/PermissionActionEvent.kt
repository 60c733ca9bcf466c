/*
 * Asks for a feature permission under "featurePermissionRequest", with an optional callback taking
 * a Boolean.
 */
package com.welrolix.convesationui.structure

import com.garrilio.chat2.ActionRequest

class PermissionActionEvent(featurePermission: FeaturePermission,
                            callback: ((Boolean) -> Unit)? = null)
    : ActionRequest<FeaturePermission, Boolean>("featurePermissionRequest", featurePermission, callback)
