/*
 * Shows global search results, one row per SearchData entry inflated from the global search item
 * layout. The adapter creates one Content subject, passes it to every GlobalSearchViewHolder and
 * exposes it through getContentPublishSubject; updateList replaces the held list by reference and
 * rebinds all rows.
 */
package com.ralnotec.donation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.Content;
import com.torverio.donation.v1.messages.SearchData;
import com.ralnotec.donation.R;
import com.ralnotec.donation.viewHolder.GlobalSearchViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class DonationGlobalSearchAdapter extends RecyclerView.Adapter<GlobalSearchViewHolder> {

    /**
     * Typed on Content rather than SearchData, so anything pushed into it is a Content object, not
     * a whole result row.
     */
    private PublishSubject<Content> contentPublishSubject;

    private List<SearchData> searchDataList;

    public DonationGlobalSearchAdapter() {
        contentPublishSubject = PublishSubject.create();

        searchDataList = new ArrayList<>();
    }

    public PublishSubject<Content> getContentPublishSubject() {
        return contentPublishSubject;
    }

    @Override
    public int getItemCount() {
        return searchDataList.size();
    }

    public void updateList(List<SearchData> list) {
        this.searchDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GlobalSearchViewHolder holder, int position) {
        holder.bindData(searchDataList.get(position));
    }

    @Override
    public GlobalSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_global_search_item, parent, false);
        return new GlobalSearchViewHolder(view, contentPublishSubject);
    }
}
