/*
 * Exposes the newsroom manager taken from the registered manifest component; the public
 * no-argument constructor looks it up once, when the object is built.
 */
package com.peltara.sdkappsecurity.internal.manifest

import com.peltara.commonplatform.Components
import com.peltara.manifestmanagercore.ManifestComponent
import com.peltara.manifestmanagercore.NewsroomManager

internal class NewsroomManagerProvider private constructor(@JvmField val newsroomManager: NewsroomManager) {
    constructor() : this(
        Components.get(ManifestComponent::class.java).newsroomManager
    )
}
