/*
 * An outgoing statement with empty text that carries replaceable upload info for an upload
 * element.
 */
package com.welrolix.convesationui.views.chatelement

import com.garrilio.chat2.UploadInfo
import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement
import com.welrolix.sdkcore.model.Scope

class UploadChatStatement(uploadInfo : UploadInfo, scope: Scope): OutgoingStatement("", scope){

    var uploadInfo : UploadInfo = uploadInfo
}
