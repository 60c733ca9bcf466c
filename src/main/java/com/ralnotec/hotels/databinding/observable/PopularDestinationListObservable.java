package com.ralnotec.hotels.databinding.observable;

import com.example.hotels.BindingVariables;
import com.ralnotec.hotels.adapter.PopularDestinationRecyclerViewAdapter;
import com.ralnotec.hotels.model.PopularDestination;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding holder for popular destinations, paired with an adapter fixed at construction. The
 * list starts empty rather than null, and updateDestinationList replaces it wholesale and fires
 * destinationModels, the id matching getDestinationModels, which bound views then call to fetch
 * the new list.
 */
public class PopularDestinationListObservable extends androidx.databinding.BaseObservable {

    private List<PopularDestination> destinationList;
    private PopularDestinationRecyclerViewAdapter adapter;

    public PopularDestinationListObservable(PopularDestinationRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        this.destinationList = new ArrayList<>();
    }

    public PopularDestinationRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public List<PopularDestination> getDestinationModels() {
        return destinationList;
    }

    public void updateDestinationList(List<PopularDestination> destinationList) {
        this.destinationList = destinationList;
        notifyPropertyChanged(BindingVariables.destinationModels);
    }
}
