/*
 * Callback interface extending CommonListener. Its onCompleted delivers the fetched asset as a
 * ContentGuid.
 */
package com.evdelia.hceservice.listeners;

import com.evdelia.hceservice.internalSdkListeners.CommonListener;
import com.evdelia.hceservice.responseobject.contentguid.ContentGuid;

public interface GetAssetListener extends CommonListener {
    void onCompleted( ContentGuid contentGuidObj);
}
