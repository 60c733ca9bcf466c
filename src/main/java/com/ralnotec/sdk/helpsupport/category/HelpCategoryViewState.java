/*
 * Holds the category list so the screen can be restored. The list is written and read through
 * Parceler under the key "arg_categories". The controller's setContent stores the list here, and
 * apply pushes the stored list back into the view.
 */
package com.ralnotec.sdk.helpsupport.category;

import android.os.Bundle;

import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.sdk.helpsupport.model.ZendeskCategory;

import java.util.List;

import org.parceler.Parcels;

public class HelpCategoryViewState implements RestorableViewState<HelpCategoryView> {
    private List<ZendeskCategory> categories;

    @Override
    public void apply(HelpCategoryView view, boolean retained) {
        view.setContent(categories);
    }

    @Override
    public RestorableViewState<HelpCategoryView> restoreInstanceState(Bundle in) {
        categories = Parcels.unwrap(in.getParcelable("arg_categories"));
        return null;
    }

    @Override
    public void saveInstanceState(Bundle out) {
        // Parceler wraps the list so it can go into the Bundle.
        out.putParcelable("arg_categories", Parcels.wrap(categories));
    }

    public List<ZendeskCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<ZendeskCategory> categories) {
        this.categories = categories;
    }
}
