package com.welrolix.sdkcore.utils

/** Zero-length marker left by an opening anchor; holds its href until the anchor closes. */
class DestinationOrBuilder(val href: String?)
