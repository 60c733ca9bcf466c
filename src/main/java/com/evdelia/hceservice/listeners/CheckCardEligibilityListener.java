/*
 * Callback interface extending CommonListener. Its one added method hands the implementer a
 * ContentGuid when terms and conditions are required.
 */
package com.evdelia.hceservice.listeners;

import com.evdelia.hceservice.internalSdkListeners.CommonListener;
import com.evdelia.hceservice.responseobject.contentguid.ContentGuid;

public interface CheckCardEligibilityListener extends CommonListener {

    void onTermsAndConditionsRequired(ContentGuid contentGuidObj);
}
