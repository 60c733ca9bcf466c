/*
 * Loads the help center sections of one category and passes them to a HelpSectionView as
 * ZendeskSection objects. loadFromServer creates a new b, starts the asynchronous getSections
 * request for the constructor's categoryId and returns sectionsSubject.hide(). The SDK callback
 * either converts and emits the list through onNext or reports a Throwable through onError.
 */
package com.ralnotec.sdk.helpsupport.section;

import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.sdk.ZendeskHelperUtils;
import com.ralnotec.sdk.helpsupport.model.ZendeskSection;

import h.p.b.e;

import j.d.k0.b;
import j.d.n_2;

import java.util.ArrayList;
import java.util.List;

import zendesk.support.Section;
import zendesk.support.Support;

public class HelpSectionPresenter extends MvpLcePresenter<HelpSectionView, List<ZendeskSection>> {
    /**
     * Replaced on each loadFromServer call. getSections writes to it, so getSections must not run
     * before loadFromServer has set it.
     */
    private b<List<ZendeskSection>> sectionsSubject;
    private Long categoryId;

    public HelpSectionPresenter(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void getSections(final Long categoryId) {
        // When the SDK is not initialised, the failure goes into sectionsSubject and no request is
        // made.
        if (!ZendeskHelperUtils.isZenDeskInitialised()) {
            sectionsSubject.onError(new Throwable("Zendesk in not initialised"));
            return;
        }
        Support.INSTANCE.provider().helpCenterProvider().getSections(categoryId, new e<List<Section>>() {

            @Override
            public void onSuccess(List<Section> zendeskCategories) {
                handleSections(zendeskCategories);
            }

            @Override
            public void onError(h.p.b.a error) {
                sectionsSubject.onError(new Throwable(error.getReason()));
            }
        });
    }

    @Override
    public n_2<List<ZendeskSection>> loadFromServer() {
        sectionsSubject = b.d();
        getSections(categoryId);
        return sectionsSubject.hide();
    }

    /**
     * Keeps only the id, category id and name of each section, in response order. An empty
     * response becomes an empty list, which isNoContent reports as no content.
     */
    private void handleSections(final List<Section> sections) {
        List<ZendeskSection> zendeskSections = new ArrayList<>();
        for (Section section : sections) {
            zendeskSections.add(new ZendeskSection(section.getId(), section.getCategoryId(), section.getName()));
        }
        sectionsSubject.onNext(zendeskSections);
    }

    @Override
    public boolean isNoContent(List<ZendeskSection> data) {
        return data.isEmpty();
    }
}
