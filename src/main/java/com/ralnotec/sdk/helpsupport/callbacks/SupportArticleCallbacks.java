/*
 * Callback with one method that receives a clicked ZendeskArticle.
 */
package com.ralnotec.sdk.helpsupport.callbacks;

import com.ralnotec.sdk.helpsupport.model.ZendeskArticle;

public interface SupportArticleCallbacks {
    void onArticleClick(ZendeskArticle article);
}
