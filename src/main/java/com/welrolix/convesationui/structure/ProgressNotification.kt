/*
 * An "upload_progress" notification that carries the upload info and a progress value.
 */
package com.welrolix.convesationui.structure

import com.garrilio.chat2.UploadInfo

class ProgressNotification(uploadInfo: UploadInfo, val progress: Int) :
    UploadNotification("upload_progress", uploadInfo)
