package com.welrolix.convesationui.structure.providers

import com.welrolix.convesationui.structure.ViewContainer

/** The view of a system message, as SystemElementUIProvider configures it. */
interface SystemElementAdapter : ViewContainer
