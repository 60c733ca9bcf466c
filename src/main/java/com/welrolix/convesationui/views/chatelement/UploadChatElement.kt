package com.welrolix.convesationui.views.chatelement

import com.garrilio.chat2.UploadInfo
import com.welrolix.convesationui.structure.elements.LocalChatElement
import com.welrolix.convesationui.structure.elements.UploadElementModel

// element type 9: upload element; initial status 1
class UploadChatElement(uploadStatement: UploadChatStatement) : LocalChatElement(9, uploadStatement), UploadElementModel {

    /**
     * Every upload element starts in status 1.
     */
    init {
        setStatus(1)
    }

    override fun getElemContent(): String {
        // Each getter falls back to super when the statement is not an UploadChatStatement or has
        // no upload info.
        return uploadInfo?.name ?: super.getElemContent()
    }

    override fun getElemSize(): Int {
        return uploadInfo?.size ?: super<UploadElementModel>.getElemSize()
    }

    override fun getElemFileType(): String {
        return uploadInfo?.filePath ?: super<UploadElementModel>.getElemFileType()
    }

    var uploadInfo : UploadInfo?
        get() = (chatStatement as? UploadChatStatement)?.uploadInfo
        set(value) {
            // Null is ignored, so the upload info can be replaced but never cleared.
            value?.let {
                (chatStatement as? UploadChatStatement)?.uploadInfo = value
            }
        }
}
