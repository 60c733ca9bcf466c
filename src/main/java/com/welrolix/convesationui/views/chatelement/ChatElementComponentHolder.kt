package com.welrolix.convesationui.views.chatelement

import com.welrolix.convesationui.views.carousel.ElementControlledViewHolder

/**
 * A chat element's displayed component (a bubble, a carousel, an options list, or a whole
 * ChatElementView) that is updated with the element and reaches its element controller.
 */
interface ChatElementComponentHolder : ElementControlledViewHolder
