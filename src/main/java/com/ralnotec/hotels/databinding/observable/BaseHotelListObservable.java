package com.ralnotec.hotels.databinding.observable;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BindingVariables;

import java.util.List;

/**
 * Generic list holder for data binding: M is the row model and A the RecyclerView adapter type.
 * The adapter is fixed at construction, while the title and the list are replaced whole, and each
 * replacement fires its BindingVariables id so bound views re-read the matching getter.
 */
public class BaseHotelListObservable<M, A extends RecyclerView.Adapter> extends androidx.databinding.BaseObservable {

    private A adapter;

    private List<M> modelList;

    private String listTitle;

    public BaseHotelListObservable(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public String getListTitle() {
        return this.listTitle;
    }

    public void setListTitle(String title) {
        this.listTitle = title;
        notifyPropertyChanged(BindingVariables.listTitle);
    }

    public List<M> getModelList() {
        return this.modelList;
    }

    /**
     * The list reference is stored as given, not copied, and may be null.
     */
    public void updateList(List<M> models) {
        this.modelList = models;
        notifyPropertyChanged(BindingVariables.modelList);
    }

}
