package com.welrolix.convesationui.views.chatelement

/** A Gravity value (written from its callers). */
typealias GravityInt = Int
