/*
 * Shows a flat list of Content search items, each row inflated from the search item layout. Unlike
 * DonationGlobalSearchAdapter it creates no subject of its own; the one passed to the constructor
 * is handed to every holder, so rows feed whatever stream the creator supplies.
 */
package com.ralnotec.donation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.Content;
import com.ralnotec.donation.R;
import com.ralnotec.donation.viewHolder.GlobalSearchItemViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchItemAdapter extends RecyclerView.Adapter<GlobalSearchItemViewHolder> {

    private PublishSubject<Content> contentPublishSubject;

    private List<Content> contentList;

    public GlobalSearchItemAdapter(PublishSubject<Content> contentPublishSubject) {
        this.contentPublishSubject = contentPublishSubject;
        contentList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    /**
     * Replaces the held list by reference rather than appending, then rebinds every row; an empty
     * list clears the display.
     */
    public void updateList(List<Content> contents) {
        this.contentList = contents;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GlobalSearchItemViewHolder holder, int position) {
        holder.bindData(contentList.get(position));
    }

    @Override
    public GlobalSearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_search_item, parent, false);
        return new GlobalSearchItemViewHolder(view, contentPublishSubject);
    }
}
