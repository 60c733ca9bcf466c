/*
 * LCE view for lists of ZendeskSection. It adds nothing to MvpLceIdView.
 */
package com.ralnotec.sdk.helpsupport.section;

import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.sdk.helpsupport.model.ZendeskSection;

import java.util.List;

public interface HelpSectionView extends MvpLceIdView<List<ZendeskSection>> {
}
