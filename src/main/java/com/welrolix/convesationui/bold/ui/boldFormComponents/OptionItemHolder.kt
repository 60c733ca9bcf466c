package com.welrolix.convesationui.bold.ui.boldFormComponents

import android.widget.TextView

/** The views of one option row of a selection field's dropdown. */
internal class OptionItemHolder(val name: TextView?, val availableLabel: TextView?)
