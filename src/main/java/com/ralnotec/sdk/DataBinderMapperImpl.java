/*
 * Maps layout resource ids to this module's generated binding classes so the data binding runtime
 * can build a binding for an inflated view. A layout id is first turned into a small local index
 * (1 to 19) through layoutIds, and then the root view's tag selects and checks the binding class.
 * getLayoutId works the other way, from a tag string to a layout id, using LayoutIdMap. All lookup
 * tables are static and filled once in static initializers. The only dependency mapper reported is
 * the base adapters one.
 */
package com.ralnotec.sdk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.databinding.NuActivityFlutterCouponBindingImpl;
import com.ralnotec.sdk.databinding.NuActivityLandingBindingImpl;
import com.ralnotec.sdk.databinding.NuActivitySdkLogoutBindingImpl;
import com.ralnotec.sdk.databinding.NuActivityUniversalTravellerBindingImpl;
import com.ralnotec.sdk.databinding.NuConfirmationDialogBindingImpl;
import com.ralnotec.sdk.databinding.NuControllerAddEditTravellerBindingImpl;
import com.ralnotec.sdk.databinding.NuControllerArticleDetailBindingImpl;
import com.ralnotec.sdk.databinding.NuControllerHelpArticleSearchBindingImpl;
import com.ralnotec.sdk.databinding.NuControllerHelpCategoryBindingImpl;
import com.ralnotec.sdk.databinding.NuControllerNationalitySearchBindingImpl;
import com.ralnotec.sdk.databinding.NuControllerWriteToUsBindingImpl;
import com.ralnotec.sdk.databinding.NuItemHambergerMenuBindingImpl;
import com.ralnotec.sdk.databinding.NuItemHelpArticleBindingImpl;
import com.ralnotec.sdk.databinding.NuItemHelpCategoryBindingImpl;
import com.ralnotec.sdk.databinding.NuLayoutItemAttributesBindingImpl;
import com.ralnotec.sdk.databinding.NuLayoutNoContentViewBindingImpl;
import com.ralnotec.sdk.databinding.NuNavHeaderBindingImpl;
import com.ralnotec.sdk.databinding.NuShimmerFilterBottomBindingImpl;
import com.ralnotec.sdk.databinding.NuToolbarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class is the mapping between layouts and id of the DataBinding wrapper class
 **/
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local switch index. Indices start at 1 because
     * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not part of this
     * module. The initial capacity of 19 equals the number of entries put below, so the array does
     * not need to grow.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(19);

    static {
        // Each index here must match the case label in getDataBinder that builds the same layout's
        // binding. Adding a layout means adding an entry here, a case there and a tag in
        // LayoutIdMap.
        layoutIds.put(R.layout.nu_activity_flutter_coupon, 1);
        layoutIds.put(R.layout.nu_activity_landing, 2);
        layoutIds.put(R.layout.nu_activity_sdk_logout, 3);
        layoutIds.put(R.layout.nu_activity_universal_traveller, 4);
        layoutIds.put(R.layout.nu_confirmation_dialog, 5);
        layoutIds.put(R.layout.nu_controller_add_edit_traveller, 6);
        layoutIds.put(R.layout.nu_controller_article_detail, 7);
        layoutIds.put(R.layout.nu_controller_help_article_search, 8);
        layoutIds.put(R.layout.nu_controller_help_category, 9);
        layoutIds.put(R.layout.nu_controller_nationality_search, 10);
        layoutIds.put(R.layout.nu_controller_write_to_us, 11);
        layoutIds.put(R.layout.nu_item_hamberger_menu, 12);
        layoutIds.put(R.layout.nu_item_help_article, 13);
        layoutIds.put(R.layout.nu_item_help_category, 14);
        layoutIds.put(R.layout.nu_layout_item_attributes, 15);
        layoutIds.put(R.layout.nu_layout_no_content_view, 16);
        layoutIds.put(R.layout.nu_nav_header, 17);
        layoutIds.put(R.layout.nu_shimmer_filter_bottom, 18);
        layoutIds.put(R.layout.nu_toolbar_layout, 19);
    }


    /**
     * Lists further mappers to consult for layouts this one does not know. Here that is only the
     * data binding library's base adapters mapper, in a list sized for that single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. It returns null when layoutId is not in
     * layoutIds, so other mappers can be tried. It throws when the layout is known but the root
     * view's tag is missing or differs.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.nu_nav_header gives 17, while an id from another module gives the
        // default 0 and falls through to the final return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the layout cannot be matched to a binding class, so for a known layout
            // a missing tag is a hard error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag to one exact string with String.equals. A tag with any
            // other text, or of a type other than String, throws IllegalArgumentException naming
            // the layout and the received tag.
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/nu_activity_flutter_coupon_0".equals(tag)) {
                        // The binding is constructed from the given component and the root view;
                        // the same pattern repeats in all nineteen cases.
                        return new NuActivityFlutterCouponBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_activity_flutter_coupon is invalid. Received: " + tag);
                case 2:
                    if ("layout/nu_activity_landing_0".equals(tag)) {
                        return new NuActivityLandingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_activity_landing is invalid. Received: " + tag);
                case 3:
                    if ("layout/nu_activity_sdk_logout_0".equals(tag)) {
                        return new NuActivitySdkLogoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_activity_sdk_logout is invalid. Received: " + tag);
                case 4:
                    if ("layout/nu_activity_universal_traveller_0".equals(tag)) {
                        return new NuActivityUniversalTravellerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_activity_universal_traveller is invalid. Received: " + tag);
                case 5:
                    if ("layout/nu_confirmation_dialog_0".equals(tag)) {
                        return new NuConfirmationDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_confirmation_dialog is invalid. Received: " + tag);
                case 6:
                    if ("layout/nu_controller_add_edit_traveller_0".equals(tag)) {
                        return new NuControllerAddEditTravellerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_controller_add_edit_traveller is invalid. Received: " + tag);
                case 7:
                    if ("layout/nu_controller_article_detail_0".equals(tag)) {
                        return new NuControllerArticleDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_controller_article_detail is invalid. Received: " + tag);
                case 8:
                    if ("layout/nu_controller_help_article_search_0".equals(tag)) {
                        return new NuControllerHelpArticleSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_controller_help_article_search is invalid. Received: " + tag);
                case 9:
                    if ("layout/nu_controller_help_category_0".equals(tag)) {
                        return new NuControllerHelpCategoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_controller_help_category is invalid. Received: " + tag);
                case 10:
                    if ("layout/nu_controller_nationality_search_0".equals(tag)) {
                        return new NuControllerNationalitySearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_controller_nationality_search is invalid. Received: " + tag);
                case 11:
                    if ("layout/nu_controller_write_to_us_0".equals(tag)) {
                        return new NuControllerWriteToUsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_controller_write_to_us is invalid. Received: " + tag);
                case 12:
                    if ("layout/nu_item_hamberger_menu_0".equals(tag)) {
                        return new NuItemHambergerMenuBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_item_hamberger_menu is invalid. Received: " + tag);
                case 13:
                    if ("layout/nu_item_help_article_0".equals(tag)) {
                        return new NuItemHelpArticleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_item_help_article is invalid. Received: " + tag);
                case 14:
                    if ("layout/nu_item_help_category_0".equals(tag)) {
                        return new NuItemHelpCategoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_item_help_category is invalid. Received: " + tag);
                case 15:
                    if ("layout/nu_layout_item_attributes_0".equals(tag)) {
                        return new NuLayoutItemAttributesBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_layout_item_attributes is invalid. Received: " + tag);
                case 16:
                    if ("layout/nu_layout_no_content_view_0".equals(tag)) {
                        return new NuLayoutNoContentViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_layout_no_content_view is invalid. Received: " + tag);
                case 17:
                    if ("layout/nu_nav_header_0".equals(tag)) {
                        return new NuNavHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_nav_header is invalid. Received: " + tag);
                case 18:
                    if ("layout/nu_shimmer_filter_bottom_0".equals(tag)) {
                        return new NuShimmerFilterBottomBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_shimmer_filter_bottom is invalid. Received: " + tag);
                case 19:
                    if ("layout/nu_toolbar_layout_0".equals(tag)) {
                        // This is the highest index. A new layout given index 20 in layoutIds but
                        // no matching case would leave the switch without a match and return null.
                        return new NuToolbarLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for nu_toolbar_layout is invalid. Received: " + tag);
            }
        }
        // Reached only for layouts not in layoutIds, because every case either returns or throws.
        return null;
    }

    /**
     * Overload for layouts that inflate to several root views. A null or empty array returns null.
     * For a known layout only the first view's tag is checked, and a null tag throws. Otherwise
     * the method returns null in every case, because no layout is handled by this overload.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only views[0] is read; the other views in the array are not inspected.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to a layout resource id, returning 0 for a null or unknown
     * tag. For example, "layout/nu_toolbar_layout_0" gives R.layout.nu_toolbar_layout, which
     * layoutIds then maps to 19.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.tagToLayoutId.get(tag);
        // A missing key gives null, which becomes 0 here instead of failing on unboxing.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the property name for a binding id, or null for any id outside 0 to 3, since
     * SparseArray.get yields null for missing keys.
     */
    @Override
    public String convertBrIdToString(int id) {
        String tmpVal = BrIdNames.brIdToName.get(id);
        return tmpVal;
    }

    /**
     * Holding the tag table in a nested class means its static initializer runs only when
     * getLayoutId first touches it, because Java initializes nested classes on first use.
     */
    private static class LayoutIdMap {

        /**
         * Maps a tag string to a layout id. Each tag must equal the string tested in the matching
         * case of getDataBinder, or getLayoutId and getDataBinder would disagree about the same
         * layout.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(19);

        static {
            tagToLayoutId.put("layout/nu_activity_flutter_coupon_0", R.layout.nu_activity_flutter_coupon);
            tagToLayoutId.put("layout/nu_activity_landing_0", R.layout.nu_activity_landing);
            tagToLayoutId.put("layout/nu_activity_sdk_logout_0", R.layout.nu_activity_sdk_logout);
            tagToLayoutId.put("layout/nu_activity_universal_traveller_0", R.layout.nu_activity_universal_traveller);
            tagToLayoutId.put("layout/nu_confirmation_dialog_0", R.layout.nu_confirmation_dialog);
            tagToLayoutId.put("layout/nu_controller_add_edit_traveller_0", R.layout.nu_controller_add_edit_traveller);
            tagToLayoutId.put("layout/nu_controller_article_detail_0", R.layout.nu_controller_article_detail);
            tagToLayoutId.put("layout/nu_controller_help_article_search_0", R.layout.nu_controller_help_article_search);
            tagToLayoutId.put("layout/nu_controller_help_category_0", R.layout.nu_controller_help_category);
            tagToLayoutId.put("layout/nu_controller_nationality_search_0", R.layout.nu_controller_nationality_search);
            tagToLayoutId.put("layout/nu_controller_write_to_us_0", R.layout.nu_controller_write_to_us);
            tagToLayoutId.put("layout/nu_item_hamberger_menu_0", R.layout.nu_item_hamberger_menu);
            tagToLayoutId.put("layout/nu_item_help_article_0", R.layout.nu_item_help_article);
            tagToLayoutId.put("layout/nu_item_help_category_0", R.layout.nu_item_help_category);
            tagToLayoutId.put("layout/nu_layout_item_attributes_0", R.layout.nu_layout_item_attributes);
            tagToLayoutId.put("layout/nu_layout_no_content_view_0", R.layout.nu_layout_no_content_view);
            tagToLayoutId.put("layout/nu_nav_header_0", R.layout.nu_nav_header);
            tagToLayoutId.put("layout/nu_shimmer_filter_bottom_0", R.layout.nu_shimmer_filter_bottom);
            tagToLayoutId.put("layout/nu_toolbar_layout_0", R.layout.nu_toolbar_layout);
        }
    }

    /**
     * The binding id to name table, likewise initialized on first use by convertBrIdToString.
     */
    private static class BrIdNames {

        static final SparseArray<String> brIdToName = new SparseArray<String>(4);

        static {
            // Id 0 is named _all; ids 1 to 3 carry the bindable property names.
            brIdToName.put(0, "_all");
            brIdToName.put(1, "appName");
            brIdToName.put(2, "mainMenuTitle");
            brIdToName.put(3, "menuItem");
        }
    }

}
