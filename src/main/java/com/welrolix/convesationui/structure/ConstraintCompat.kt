package com.welrolix.convesationui.structure

import android.os.Build
import androidx.constraintlayout.widget.ConstraintSet

/**
 * The constraint sides at a view's start and end (written from their callers): the layout-direction aware
 * sides where the platform has them, left and right before.
 */
fun getConstraintStartCompat(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) ConstraintSet.START else ConstraintSet.LEFT

fun getConstraintEndCompat(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) ConstraintSet.END else ConstraintSet.RIGHT
