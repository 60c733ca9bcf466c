/*
 * Builds the filter screen as a RecyclerView whose rows are slider, grid or list filters, choosing
 * each row's layout and view holder from the number of the filter's type case. The first time a
 * row is bound, its items are wrapped into model objects or its slider data is stored, keyed by
 * the filter id. Later binds hand back the same cached objects, so changes made through them
 * survive scrolling. Slider holders report new values back through updateSliderData, because the
 * adapter registers itself as their listener. Callers read selections through the getters, and
 * updateFilterList drops the cached state and rebinds from a new list.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.HotelFilterData;
import com.torverio.hotels.proto.v1.message.HotelGridFilterItemData;
import com.torverio.hotels.proto.v1.message.HotelListFilterData;
import com.torverio.hotels.proto.v1.message.HotelListItemFilterData;
import com.torverio.hotels.proto.v1.message.HotelSliderFilterData;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;
import com.ralnotec.hotels.model.HotelListItemFilterModel;
import com.ralnotec.hotels.viewholder.FilterGridViewHolder;
import com.ralnotec.hotels.viewholder.FilterListViewHolder;
import com.ralnotec.hotels.viewholder.HotelFilterSliderViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelFilterAdapter extends RecyclerView.Adapter implements IHotelFilterSelectionListener {

    /**
     * Source rows in display order. This may be null, in which case getItemCount reports no rows.
     */
    private List<HotelFilterData> hotelFilterDataList;
    /**
     * Per filter id, the model list built on the first bind of a grid row. An id already present
     * is not rebuilt until updateFilterList clears the map.
     */
    private HashMap<String, List<HotelGridFilterItemModel>> gridFilterMap;
    /**
     * Per filter id, the model list built on the first bind of a list row, with the same
     * build-once rule as the grid map.
     */
    private HashMap<String, List<HotelListItemFilterModel>> filterListMap;
    /**
     * Per filter id, slider data. It holds the filter's own value from bind time until a slider
     * reports a newer one through updateSliderData.
     */
    private HashMap<String, HotelSliderFilterData> sliderDataMap;
    /**
     * Filter id to title, written whenever a row of any kind is bound, so it only holds ids of
     * rows that have been shown.
     */
    private HashMap<String, String> filterTypeMap;
    /**
     * These flags turn true once the slider with id "1" or "3" reports a change, and
     * getSliderDataMap uses them to decide whether to keep those entries.
     */
    private boolean ifPriceSliderUpdated;
    private boolean ifDistanceSliderUpdated;

    public HashMap<String, List<HotelGridFilterItemModel>> getGridFilterMap() {
        return gridFilterMap;
    }

    public HashMap<String, List<HotelListItemFilterModel>> getFilterListMap() {
        return filterListMap;
    }

    /**
     * The list reference is kept as given, and all caches start empty.
     */
    public HotelFilterAdapter(List<HotelFilterData> hotelFilterDataList) {
        gridFilterMap = new HashMap<>();
        filterListMap = new HashMap<>();
        sliderDataMap = new HashMap<>();
        filterTypeMap = new HashMap<>();
        this.hotelFilterDataList = hotelFilterDataList;
    }

    public HashMap<String, String> getFilterTypeMap() {
        return filterTypeMap;
    }


    /**
     * Wraps each non-null grid item in a fresh model. A null or empty input gives an empty list
     * and null elements are skipped, so [a, null, b] yields two models.
     */
    private List<HotelGridFilterItemModel> getFilterGridItems(
            List<HotelGridFilterItemData> gridFilterData) {
        List<HotelGridFilterItemModel> hotelGridFilterItemModelList = new ArrayList<>();
        if (gridFilterData == null || gridFilterData.size() == 0) {
            return hotelGridFilterItemModelList;
        }
        HotelGridFilterItemModel itemModel;
        for (HotelGridFilterItemData model : gridFilterData) {
            if (model != null) {
                itemModel = new HotelGridFilterItemModel();
                itemModel.setHotelGridFilterItemData(model);
                hotelGridFilterItemModelList.add(itemModel);
            }
        }
        return hotelGridFilterItemModelList;
    }

    /**
     * Wraps each non-null list item in a fresh model. Null input gives an empty list.
     */
    private List<HotelListItemFilterModel> getFilterListItems(
            List<HotelListItemFilterData> hotelListItemFilterData) {
        List<HotelListItemFilterModel> hotelListItemFilterModels = new ArrayList<>();
        if (hotelListItemFilterData == null) {
            return hotelListItemFilterModels;
        }
        for (HotelListItemFilterData itemFilterData : hotelListItemFilterData) {
            if (itemFilterData != null) {

                HotelListItemFilterModel listItemModel = new HotelListItemFilterModel();
                listItemModel.setHotelListItemFilterData(itemFilterData);
                hotelListItemFilterModels.add(listItemModel);
            }
        }
        return hotelListItemFilterModels;
    }

    /**
     * Binds a list row: it shows the title, records id to title, builds item models only if none
     * are cached for this id, then passes the cached list to the holder. The list filter is read
     * on every bind, but its items are used only on the first.
     */
    private void manageListViewType(RecyclerView.ViewHolder holder, int position) {
        HotelFilterData hotelFilter = hotelFilterDataList.get(position);
        HotelListFilterData hotelListFilterData = hotelFilter.getListFilter();
        FilterListViewHolder filterListViewHolder = (FilterListViewHolder) holder;
        filterListViewHolder.setViewModel(hotelFilter.getTitle());

        String hotelId = hotelFilter.getId();
        filterTypeMap.put(hotelId, hotelFilter.getTitle());

        if (filterListMap.get(hotelId) == null) {
            filterListMap.put(hotelId, getFilterListItems(hotelListFilterData.getListItemsList()));
        }
        filterListViewHolder.setUpFilterListAdapter(filterListMap.get(hotelId));
    }

    /**
     * Works like the list row, except the holder also receives this adapter as the listener for
     * its grid items.
     */
    private void manageGridViewType(RecyclerView.ViewHolder holder, int position) {
        HotelFilterData hotelGridFilterData = hotelFilterDataList.get(position);

        String title = hotelGridFilterData.getTitle();
        FilterGridViewHolder filterLViewHolder = (FilterGridViewHolder) holder;
        filterLViewHolder.setViewModel(title);
        String Id = hotelGridFilterData.getId();
        filterTypeMap.put(Id, title);
        if (gridFilterMap.get(Id) == null) {
            gridFilterMap.put(Id, getFilterGridItems(hotelGridFilterData.getGridFilter().getSubFilterListList()));
        }
        filterLViewHolder.setupRatingAdapter(gridFilterMap.get(Id), this);
    }

    /**
     * Registers this adapter as the slider's listener, then binds the cached data. On the first
     * bind, or after getSliderDataMap removed the entry, that data comes from the filter itself.
     */
    private void manageSliderViewType(RecyclerView.ViewHolder holder, int position) {
        HotelFilterData hotelFilterData = hotelFilterDataList.get(position);
        String title = hotelFilterData.getTitle();
        HotelFilterSliderViewHolder filterSliderViewHolder = (HotelFilterSliderViewHolder) holder;
        filterSliderViewHolder.setListener(this);
        String hotelId = hotelFilterData.getId();
        filterTypeMap.put(hotelId,title);

        if (sliderDataMap.get(hotelId) == null) {
            sliderDataMap.put(hotelId, hotelFilterData.getSlidingFilter());
        }
        filterSliderViewHolder.setViewModel(
                hotelId,
                title,
                sliderDataMap.get(hotelId));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by the case number from getItemViewType. Any other number binds nothing.
        int viewType = getItemViewType(position);
        // view types are the numbers of the filter data case: 3 slider, 4 grid, 5 list
        switch (viewType) {
            case 4:

                manageGridViewType(holder, position);
                break;

            case 5:

                manageListViewType(holder, position);
                break;

            case 3:

                manageSliderViewType(holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each case pairs a layout with a holder class, and that class must match the cast made by
        // the manage method for the same number.
        switch (viewType) {
            case 4:
                View gridView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.nu_hotel_filter_grid_layout, parent, false);
                return new FilterGridViewHolder(gridView);

            case 5:
                View listView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.nu_hotel_filter_list_layout, parent, false);
                return new FilterListViewHolder(listView);

            case 3:
                View sliderView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.nu_hotel_filter_slider_layout, parent, false);
                return new HotelFilterSliderViewHolder(sliderView);

            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no list, this falls back to RecyclerView's default type.
        if (hotelFilterDataList == null) {
            return super.getItemViewType(position);
        }
        HotelFilterData hotelFilterData = hotelFilterDataList.get(position);
        // The number of the filter's type case becomes the view type. For example, a slider filter
        // gives 3 and is inflated and bound as a slider row.
        return hotelFilterData.getHotelFilterTypeDataCase().getNumber();
    }

    @Override
    public int getItemCount() {
        if (hotelFilterDataList == null) {
            return 0;
        }
        return hotelFilterDataList.size();
    }

    /**
     * Slider holders call this with the filter id as type. The data replaces the bound value under
     * that id, and the two preset ids are marked as touched.
     */
    @Override
    public void updateSliderData(String type, HotelSliderFilterData data) {
        // "1" is the price slider, "3" the distance slider
        if (type.equalsIgnoreCase("1")) {
            ifPriceSliderUpdated = true;
        }
        if (type.equalsIgnoreCase("3")) {
            ifDistanceSliderUpdated = true;
        }
        sliderDataMap.put(type, data);
    }

    /**
     * The removal changes the stored map itself. If only slider "1" was moved, the result keeps
     * "1" with its new data, drops "3" and keeps any other slider's data. A later bind of the
     * dropped slider stores its original data again.
     */
    public HashMap<String, HotelSliderFilterData> getSliderDataMap() {
        // remove entry of preset sliders if not updated.
        if (!ifDistanceSliderUpdated) {
            sliderDataMap.remove("3");
        }
        if (!ifPriceSliderUpdated) {
            sliderDataMap.remove("1");
        }
        return sliderDataMap;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Clears cached models, slider data and both flags before swapping the list, so a new filter
     * set starts from its own data. notifyDataSetChanged then rebinds every row, which rebuilds
     * the caches.
     */
    public void updateFilterList(List<HotelFilterData> hotelFilterDataList) {
        sliderDataMap.clear();
        gridFilterMap.clear();
        filterListMap.clear();
        ifPriceSliderUpdated = false;
        ifDistanceSliderUpdated = false;
        this.hotelFilterDataList = hotelFilterDataList;
        notifyDataSetChanged();
    }
}
