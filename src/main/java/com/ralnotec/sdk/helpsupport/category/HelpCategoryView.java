/*
 * View contract for the category screen, adding nothing beyond the base list view.
 */
package com.ralnotec.sdk.helpsupport.category;

import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;

import java.util.List;

public interface HelpCategoryView extends MvpLceIdView<List<ZendeskCategory>> {

}
