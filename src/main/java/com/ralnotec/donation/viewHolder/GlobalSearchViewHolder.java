/*
 * One group of search results: a heading above a vertical nested list. The constructor builds a
 * single GlobalSearchItemAdapter per holder and passes contentPublishSubject to its rows, so item
 * clicks from every group reach the same subscriber. bindData sets the heading and puts the
 * group's contents into that adapter.
 */
package com.ralnotec.donation.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.Content;
import com.torverio.donation.v1.messages.SearchData;
import com.ralnotec.donation.R;
import com.ralnotec.donation.adapter.GlobalSearchItemAdapter;
import com.ralnotec.sdk.views.NuTextView;

import io.reactivex.subjects.PublishSubject;

public class GlobalSearchViewHolder extends RecyclerView.ViewHolder {

    private NuTextView txtHeader;
    private RecyclerView recyclerView;
    private GlobalSearchItemAdapter adapter;

    public GlobalSearchViewHolder(View itemView, PublishSubject<Content> contentPublishSubject) {
        super(itemView);

        txtHeader = itemView.findViewById(R.id.txtHeaderText);
        recyclerView = itemView.findViewById(R.id.recyclerGlobalSearch);

        adapter = new GlobalSearchItemAdapter(contentPublishSubject);
    }

    public void bindData(SearchData searchData) {

        txtHeader.setText(searchData.getHeading());

        // A new LinearLayoutManager, vertical by default, is attached on each bind.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(itemView.getContext());
        recyclerView.setLayoutManager(layoutManager1);

        adapter.updateList(searchData.getContentList());
        recyclerView.setAdapter(adapter);
    }
}
