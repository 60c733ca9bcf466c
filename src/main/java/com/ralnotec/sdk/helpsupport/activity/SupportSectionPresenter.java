/*
 * Finds the Zendesk help-center category that belongs to the current partner and a given category
 * id. The constructor reads partnerId from the user details, and attachView must be called before
 * getHelpCategoryId. Results go through the view: onCategoryLoaded for each match, showNoContent
 * when nothing matched, and showError when Zendesk is not initialised or the fetch fails. The
 * detach and destroy methods do nothing.
 */
package com.ralnotec.sdk.helpsupport.activity;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ralnotec.sdk.ZendeskHelperUtils;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;

import h.p.b.a;
import h.p.b.e;

import java.io.StringReader;
import java.util.HashMap;
import java.util.List;

import zendesk.support.Category;
import zendesk.support.Support;

public class SupportSectionPresenter implements SupportSectionContract.Presenter {

    private SupportSectionContract.View view;
    private int partnerId;
    /**
     * Set only on a match and never reset, so one presenter serves one lookup.
     */
    private boolean categoryFound = false;

    public SupportSectionPresenter() {
        if (UserManager.getInstance().hasUserDetails()) {
            // Without user details, partnerId stays 0.
            partnerId = UserManager.getInstance().getUserDetails().partnerId;
        }
    }

    public void getHelpCategoryId(final int categoryId) {
        if (!ZendeskHelperUtils.isZenDeskInitialised()) {
            view.showError();
            return;
        }

        Support.INSTANCE.provider().helpCenterProvider().getCategories(new e<List<Category>>() {

            @Override
            public void onSuccess(List<Category> categories) {
                onCategoriesLoaded(categories);
            }

            @Override
            public void onError(a error) {
                view.showError();
            }

            private void onCategoriesLoaded(List<Category> categories) {
                for (Category category : categories) {
                    try {
                        Gson gson = new Gson();
                        if (category.getDescription() != null) {
                            Logger.log("Zendesk", "Description: " + category.getDescription());
                            // Each category's description is parsed as JSON; lenient mode lets
                            // Gson accept loosely formatted text.
                            JsonReader jsonReader = new JsonReader(new StringReader(category.getDescription()));
                            jsonReader.setLenient(true);
                            ZendeskCategory zendeskCategory = gson.fromJson(jsonReader, ZendeskCategory.class);
                            if (zendeskCategory != null) {
                                HashMap<String, String> partnerKeyMap = zendeskCategory.partnerKeyMap;
                                // Only the key matters: with partnerId 42 the map needs the key
                                // "42", whatever its value is.
                                if (partnerKeyMap != null && partnerKeyMap.containsKey(String.valueOf(partnerId))) {
                                    // The null check comes first because comparing a null Integer
                                    // with the int would throw on unboxing.
                                    if (zendeskCategory.categoryId != null && zendeskCategory.categoryId == categoryId) {
                                        // The Zendesk category id is copied onto the parsed model
                                        // before the model goes to the view.
                                        zendeskCategory.id = category.getId();
                                        categoryFound = true;
                                        view.onCategoryLoaded(zendeskCategory);
                                    }
                                }
                            }
                        }
                    } catch (NullPointerException e) {
                        Logger.logException("Zendesk", "in getHelpCategoryId failed: " + e);
                    } catch (Exception e) {
                        Logger.logException("Zendesk", "in getHelpCategoryId failed: " + e);
                    }
                }
                // This is checked once after the loop, so an empty list or a list with no match
                // gives showNoContent.
                if (!categoryFound) {
                    view.showNoContent();
                }
            }
        });
    }

    @Override
    public void attachView(SupportSectionContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {

    }

    @Override
    public void detachView(boolean retainInstance) {

    }

    @Override
    public void destroy() {

    }
}
