package com.welrolix.sdkcore.utils

/** Zero-length marker left by an opening styled element; holds its inline css until the element closes. */
class InlineStyleSpan(val style: String?)
