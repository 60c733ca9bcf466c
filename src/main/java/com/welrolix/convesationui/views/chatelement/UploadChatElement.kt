/*
 * Represents a local upload as a chat element of type 9 whose displayed name, size and file type
 * come from the upload info held by its statement, falling back to the inherited values when none
 * is there.
 */
package com.welrolix.convesationui.views.chatelement

import com.garrilio.chat2.UploadInfo
import com.welrolix.convesationui.structure.elements.LocalChatElement
import com.welrolix.convesationui.structure.elements.UploadElementModel

// element type 9: upload element; initial status 1
class UploadChatElement(uploadStatement: UploadChatStatement) : LocalChatElement(9, uploadStatement), UploadElementModel {

    init {
        // Every new upload element starts with status 1.
        status = 1
    }

    override val elemContent: String
        get() = uploadInfo?.name ?: super.elemContent

    override val elemSize: Int
        get() = uploadInfo?.size ?: super<UploadElementModel>.elemSize

    override val elemFileType: String
        get() = uploadInfo?.filePath ?: super<UploadElementModel>.elemFileType

    /**
     * Reads and writes through the statement, so it is null whenever the statement is not an
     * UploadChatStatement; assigning null is ignored and keeps the current value.
     */
    var uploadInfo : UploadInfo?
        get() = (chatStatement as? UploadChatStatement)?.uploadInfo
        set(value) {
            value?.let {
                (chatStatement as? UploadChatStatement)?.uploadInfo = value
            }
        }
}
