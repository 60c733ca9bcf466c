/*
 * Model for incoming elements. Article id, feedback value and persistent options default to null,
 * and elemType defaults to 2.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.nanoengine.model.conversation.statement.QuickOption

interface IncomingElementModel: ElementModel {
    val elemArticleId: String? get() = null
    val elemFeedbackValue: String? get() = null
    val elemPersistentOptions: List<QuickOption>? get() = null
    override val elemType: Int get() = 2
}
