package com.welrolix.nanoengine.model

/**
 * The answer to a channeling report; the report is fire and forget, so nothing of it is read.
 */
class ChannelReportResponse
