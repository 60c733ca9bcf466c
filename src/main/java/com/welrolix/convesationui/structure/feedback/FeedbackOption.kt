package com.welrolix.convesationui.structure.feedback

import android.graphics.drawable.Drawable

/**
 * One feedback choice: a fixed value with an optional label and icon that can be changed.
 */
class FeedbackOption(val value: String, var text: String? = null, var drawable: Drawable? = null)
