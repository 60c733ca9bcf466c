/*
 * Describes how an article may be shown: visibility is a bit set of ArticleVisibility flags, and
 * chatEscalationAction holds one ChatEscalationAction code.
 */
package com.welrolix.nanoengine.model.conversation.statement

import java.util.ArrayList

data class ArticleMeta(
    val visibility: Int = 0,
    val chatEscalationAction: Int = ChatEscalationAction.lowValueHideChat,
    val transformedTitle: String = "",
    @Transient val attachmentUrls: ArrayList<String>? = null
    ) {

    fun hasVisibility(visibilityType: Int): Boolean {
        return ArticleVisibility.hasVisibility(visibility, visibilityType)
    }

    object ArticleVisibility {
        const val online = 0x0001
        const val search = 0x0002
        const val supportCenter = 0x0004
        const val faq = 0x0008
        const val directLink = 0x0010
        const val linkToArticle = 0x0020
        const val agentInterfaces = 0x0040
        const val conversational = 0x0080
        const val supportCenterRobotsTxt = 0x0100
        const val supportCenterSitemapXml = 0x0200
        /**
         * 0x00FF covers the eight flags from online to conversational but not the robots or
         * sitemap flags.
         */
        const val defaultValue = 0x00FF
        const val all = 0x00FF

        /**
         * True only when every bit of visibilityType is set in value: value 0x0003 with type
         * 0x0001 gives true, value 0x0001 with type 0x0003 gives false, and type 0 always gives
         * true.
         */
        @JvmStatic
        fun hasVisibility(value: Int, visibilityType: Int) = (value and visibilityType) == visibilityType
    }

    object ChatEscalationAction {
        const val lowValueHideChat = 0x0000
        const val normalValue = 0x0001
        const val highValue = 0x0002
        const val highValueShowInvitation = 0x0003
        const val highValuePushChat = 0x0004
    }
}
