/*
 * Callback interface extending CommonListener. Its onSuccess delivers the result as a CardMetaData
 * object.
 */
package com.evdelia.hceservice.listeners;

import com.evdelia.hceservice.internalSdkListeners.CommonListener;
import com.evdelia.hceservice.responseobject.cardmetadata.CardMetaData;

public interface GetCardMetaDataListener extends CommonListener {
    void onSuccess(CardMetaData cardMetaData);
}
