/*
 * A view target that carries a UIElementController, which may be null.
 */
package com.welrolix.convesationui.views.carousel

import com.welrolix.convesationui.viewholder.controllers.UIElementController
import com.welrolix.sdkcore.utils.ViewTarget

interface ElementControlledViewHolder: ViewTarget {

    var elementController: UIElementController?
}
