/*
 * Callback that HelpCategoryController implements and hands to SupportCategoryAdapter.
 */
package com.ralnotec.sdk.helpsupport.callbacks;

import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;

public interface SupportCategoryClickCallbacks {
    void onClickCategory(ZendeskCategory category);
}
