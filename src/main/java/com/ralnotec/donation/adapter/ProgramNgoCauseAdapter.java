/*
 * Shows program/NGO causes using the data-bound cause item layout, giving every holder the single
 * subject created here and exposed by getRecommendedCauseSubject.
 */
package com.ralnotec.donation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.ProgramNgoData;
import com.ralnotec.donation.R;
import com.ralnotec.donation.databinding.NuProgramNgoCauseItemBinding;
import com.ralnotec.donation.viewHolder.ProgramNgoDataViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ProgramNgoCauseAdapter extends RecyclerView.Adapter<ProgramNgoDataViewHolder> {

    private PublishSubject<ProgramNgoData> recommendedCauseSubject;

    private List<ProgramNgoData> programNgoCauseList;

    public ProgramNgoCauseAdapter() {
        // Created here and only ever grown by updateList.
        recommendedCauseSubject = PublishSubject.create();
        programNgoCauseList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return programNgoCauseList.size();
    }

    public PublishSubject<ProgramNgoData> getRecommendedCauseSubject() {
        return recommendedCauseSubject;
    }

    public void updateList(List<ProgramNgoData> programNgoDataList) {
        // Appends rather than replaces, so calling it with 3 items and then with 2 leaves 5 rows;
        // each call adds to the rows already shown.
        programNgoCauseList.addAll(programNgoDataList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ProgramNgoDataViewHolder holder, int position) {
        holder.bindData(programNgoCauseList.get(position));
    }

    @Override
    public ProgramNgoDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NuProgramNgoCauseItemBinding headerViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.nu_program_ngo_cause_item, parent, false);
        return new ProgramNgoDataViewHolder(headerViewBinding, recommendedCauseSubject);
    }
}
