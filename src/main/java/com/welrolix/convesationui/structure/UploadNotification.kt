/*
 * A named Notification2 that also carries an UploadInfo and can be subclassed.
 */
package com.welrolix.convesationui.structure

import com.garrilio.chat2.UploadInfo
import com.welrolix.sdkcore.utils.Notification2

open class UploadNotification(name:String, val uploadInfo: UploadInfo) : Notification2(name)
