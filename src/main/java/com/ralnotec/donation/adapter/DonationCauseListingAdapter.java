/*
 * Pages program/NGO causes in a RecyclerView, with a progress footer at the end while more are
 * loading. Data rows and the footer share one list: addLoadingFooter appends a default
 * ProgramNgoData placeholder and sets isLoadingAdded, and getItemViewType reports LOADING only for
 * the last position while that flag is set. removeLoadingFooter has to run before updateList,
 * because updateList clears the flag without removing the placeholder, which would then be bound
 * as a data row. Data rows get the subject supplied by the caller, and clearData empties the list
 * for a fresh start.
 */
package com.ralnotec.donation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.ProgramNgoData;
import com.ralnotec.donation.R;
import com.ralnotec.donation.databinding.NuFooterProgressBarLayoutBinding;
import com.ralnotec.donation.databinding.NuProgramNgoCauseItemBinding;
import com.ralnotec.donation.viewHolder.FooterProgressBarViewHolder;
import com.ralnotec.donation.viewHolder.ProgramNgoDataViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class DonationCauseListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and matched in onCreateViewHolder to pick the
     * data layout or the footer layout.
     */
    public static final int ITEM = 0;
    public static final int LOADING = 1;

    private boolean isLoadingAdded = false;

    private PublishSubject<ProgramNgoData> programNgoDataPublishSubject;

    private List<ProgramNgoData> programNgoCauseList = new ArrayList<>();

    public DonationCauseListingAdapter(PublishSubject<ProgramNgoData> programNgoDataPublishSubject) {
        this.programNgoDataPublishSubject = programNgoDataPublishSubject;
    }

    private void add(ProgramNgoData researchResult) {
        programNgoCauseList.add(researchResult);
        // Each append is notified as a single insertion at the new last index, so adding three
        // items to a list of 5 fires insertions at 5, 6 and 7.
        notifyItemInserted(programNgoCauseList.size() - 1);
    }

    private void addAll(List<ProgramNgoData> programNgoDataList) {
        for (ProgramNgoData ngoData : programNgoDataList) {
            add(ngoData);
        }
    }

    private RecyclerView.ViewHolder createFooterViewHolder(ViewGroup viewGroup) {
        NuFooterProgressBarLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.nu_footer_progress_bar_layout, viewGroup, false);
        return new FooterProgressBarViewHolder(binding);
    }

    private RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup, LayoutInflater inflater) {
        NuProgramNgoCauseItemBinding headerViewBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.nu_program_ngo_cause_item, viewGroup, false);
        return new ProgramNgoDataViewHolder(headerViewBinding, programNgoDataPublishSubject);
    }

    private ProgramNgoData getItem(int position) {
        return programNgoCauseList.get(position);
    }

    public void addLoadingFooter() {
        add(ProgramNgoData.getDefaultInstance());
        isLoadingAdded = true;
    }

    public void clearData() {
        programNgoCauseList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return programNgoCauseList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 causes plus the footer the size is 11, so only position 10 is LOADING; after
        // removeLoadingFooter, position 9 is an ITEM again.
        return (position == programNgoCauseList.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public PublishSubject<ProgramNgoData> getProgramNgoDataPublishSubject() {
        return programNgoDataPublishSubject;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramNgoData data = programNgoCauseList.get(position);
        // Footer rows are not bound; they only show the progress layout.
        if (getItemViewType(position) == ITEM) {
            ((ProgramNgoDataViewHolder)holder).bindData(data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case ITEM: viewHolder = createHeaderViewHolder(viewGroup, inflater);
                break;
            case LOADING: viewHolder = createFooterViewHolder(viewGroup);
                break;
        }
        return viewHolder;
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        // Removes whatever entry is last, so the footer must still be the final element and the
        // list must not be empty.
        int position = programNgoCauseList.size() - 1;
        ProgramNgoData result = getItem(position);

        if (result != null) {
            programNgoCauseList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateList(List<ProgramNgoData> programNgoDataList) {
        isLoadingAdded = false;
        addAll(programNgoDataList);
    }
}
