/*
 * Loads help-center categories from the Zendesk Support SDK and keeps only those tied to the
 * user's partner. loadFromServer creates a fresh resultSubject, starts getCategories and returns
 * resultSubject.hide(). getCategories then reports the result by calling onNext with the filtered
 * list, or onError. Each category's description is parsed as JSON into a ZendeskCategory, and its
 * partnerKeyMap decides whether it is kept.
 */
package com.ralnotec.sdk.helpsupport.category;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.sdk.ZendeskHelperUtils;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;

import h.p.b.e;

import j.d.k0.b;
import j.d.n_2;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import zendesk.support.Category;
import zendesk.support.Support;

public class HelpCategoryPresenter
        extends MvpLcePresenter<HelpCategoryView, List<ZendeskCategory>> {
    private b<List<ZendeskCategory>> resultSubject;
    /**
     * Read once in the constructor, and left at 0 when UserManager has no user details at that
     * point.
     */
    private int partnerId;

    public HelpCategoryPresenter() {
        if (UserManager.getInstance().hasUserDetails()) {
            partnerId = UserManager.getInstance().getUserDetails().partnerId;
        }
    }

    @Override
    public n_2<List<ZendeskCategory>> loadFromServer() {
        // getCategories writes into resultSubject, so this assignment must come first. Calling
        // getCategories before any loadFromServer would hit a null field.
        resultSubject = b.d();
        getCategories();
        return resultSubject.hide();
    }

    @Override
    public boolean isNoContent(List<ZendeskCategory> data) {
        // An empty filtered list counts as no content, for example when no category lists this
        // partner.
        return data.isEmpty();
    }

    public void getCategories() {
        // Without SDK initialisation, the load fails at once with an error instead of calling the
        // provider.
        if (!ZendeskHelperUtils.isZenDeskInitialised()) {
            resultSubject.onError(new Throwable("Zendesk is not initialised"));
            return;
        }
        Support.INSTANCE.provider().helpCenterProvider()
                .getCategories(new e<List<Category>>() {
                    @Override
                    public void onSuccess(List<Category> result) {
                        List<ZendeskCategory> zendeskCategories = new ArrayList<>();
                        for (Category category : result) {
                            Gson gson = new Gson();
                            try {
                                // The category description holds JSON; keep only categories mapped to the user's partner
                                if (category.getDescription() != null) {
                                    JsonReader reader = new JsonReader(new StringReader(category.getDescription()));
                                    // Lenient parsing accepts loosely formatted JSON in the
                                    // description text.
                                    reader.setLenient(true);
                                    ZendeskCategory zendeskCategory = gson.fromJson(reader, ZendeskCategory.class);
                                    // Example: with partnerId 42, a category is kept only if
                                    // partnerKeyMap has the key "42". The kept object takes its id
                                    // from the SDK Category, because the description JSON is not
                                    // relied on for it.
                                    if (zendeskCategory != null && zendeskCategory.partnerKeyMap != null) {
                                        if (zendeskCategory.partnerKeyMap.containsKey(String.valueOf(partnerId))) {
                                            zendeskCategory.id = category.getId();
                                            zendeskCategories.add(zendeskCategory);
                                        }
                                    }
                                }
                            } catch (NullPointerException exception) {
                                // Each parse failure is logged and skips only that category, so
                                // the loop goes on with the rest.
                                Logger.logException("Zendesk","in getCategories failed: "+exception);
                            } catch (Exception exception) {
                                Logger.logException("Zendesk","in getCategories failed: "+exception);

                            }
                        }

                        // Sent once after the loop, even when every category was filtered out or
                        // failed to parse.
                        resultSubject.onNext(zendeskCategories);
                    }

                    @Override
                    public void onError(h.p.b.a error) {
                        // The SDK error is passed on as a plain Throwable that carries only its
                        // reason text.
                        resultSubject.onError(new Throwable(error.getReason()));
                    }
                });
    }
}
