/*
 * Callback with one method that receives a clicked ZendeskSection.
 */
package com.ralnotec.sdk.helpsupport.callbacks;

import com.ralnotec.sdk.helpsupport.model.ZendeskSection;

public interface SupportSectionCallbacks {
    void onSectionClick(ZendeskSection section);
}
