/*
 * Event2 subtype carrying a feedback event's type and optional data.
 */
package com.welrolix.convesationui.bot

import com.welrolix.sdkcore.utils.Event2

class FeedbackEvent(type: String, data: Any?): Event2(type, data)
