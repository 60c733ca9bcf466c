/*
 * Keeps the last section list so that it can be applied to a HelpSectionView again and written to
 * instance state. The list is wrapped with Parceler and saved under ARG_SECTION, then unwrapped
 * from the same key on restore. HelpSectionController calls setSections from setContent.
 */
package com.ralnotec.sdk.helpsupport.section;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.sdk.helpsupport.model.ZendeskSection;

import java.util.List;

import org.parceler.Parcels;

public class HelpSectionViewState implements RestorableViewState<HelpSectionView> {

    public static final String ARG_SECTION = "arg_section";
    private List<ZendeskSection> sections;

    public List<ZendeskSection> getSections() {
        return sections;
    }

    @Override
    public void apply(HelpSectionView view, boolean retained) {
        // Passes the stored list to setContent without changing it. The list is null if nothing
        // was ever set or restored.
        view.setContent(sections);
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        bundle.putParcelable(ARG_SECTION, Parcels.wrap(sections));
    }

    @Override
    public RestorableViewState<HelpSectionView> restoreInstanceState(Bundle bundle) {
        sections = (List<ZendeskSection>) Parcels.unwrap(bundle.getParcelable(ARG_SECTION));
        return null;
    }

    public void setSections(List<ZendeskSection> sections) {
        this.sections = sections;
    }

}
