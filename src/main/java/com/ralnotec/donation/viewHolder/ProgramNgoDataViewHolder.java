/*
 * Card for one recommended program. bindData loads the image and fills in the cause, the location,
 * a two-colour line with the program and organisation, and the first tag. A click on the card
 * emits the bound ProgramNgoData on a PublishSubject supplied by the creator.
 */
package com.ralnotec.donation.viewHolder;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torverio.donation.v1.messages.ProgramNgoData;
import com.ralnotec.donation.databinding.NuProgramNgoCauseItemBinding;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.subjects.PublishSubject;

public class ProgramNgoDataViewHolder extends RecyclerView.ViewHolder {
    private NuProgramNgoCauseItemBinding binding;
    private PublishSubject<ProgramNgoData> programNgoDataPublishSubject;

    public ProgramNgoDataViewHolder(NuProgramNgoCauseItemBinding binding, PublishSubject<ProgramNgoData> programNgoDataPublishSubject) {
        super(binding.getRoot());
        this.binding = binding;
        this.programNgoDataPublishSubject = programNgoDataPublishSubject;
    }

    public void bindData(ProgramNgoData programNgoData) {
        // With an empty URL nothing is loaded, and the image progress bar keeps its current
        // visibility.
        if (!programNgoData.getImageUrl().isEmpty()) {
            RequestBuilder<Drawable> requestBuilder = Glide.with(binding.getRoot().getContext()).load(programNgoData.getImageUrl());
            requestBuilder.listener(new RequestListener<Drawable>() {
                @Override
                public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    // A load failure leaves the progress bar as it is; returning false keeps
                    // Glide's default failure handling.
                    return false;
                }

                @Override
                public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The progress bar is hidden only once a drawable arrives; returning false
                    // lets Glide still set it on imgRecommendedCause.
                    binding.progressBarImage.setVisibility(View.GONE);
                    return false;
                }
            });
            requestBuilder.into(binding.imgRecommendedCause);
        }

        ViewUtils.setText(binding.txtRecommendedCauseCategoryName, programNgoData.getCauseName());
        ViewUtils.setText(binding.txtRecommendedCauseLocation, programNgoData.getLocationName());
        // Html.fromHtml renders the program name in black and "by" plus the organisation name in
        // grey; for example, program P and organisation N show as "P by N".
        String programName = "<font color=#000000>" + programNgoData.getProgramName() + "</font> <font color=#857E7E>by " + programNgoData.getNgoName() + "</font>";
        binding.txtRecommendedCauseProgramName.setText(Html.fromHtml(programName));

        // Only the first tag is shown; a null or empty tag list hides the tag view instead.
        if (programNgoData.getTagDataList() != null && programNgoData.getTagDataList().size() > 0) {
            ViewUtils.setText(binding.txtRecommendedCauseTag, programNgoData.getTagData(0).getTagName());
        } else {
            ViewUtils.setGone(binding.txtRecommendedCauseTag);
        }

        // The listener is replaced on each bind, so a recycled card emits only its current item.
        binding.cardViewRecommendedCause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                programNgoDataPublishSubject.onNext(programNgoData);
            }
        });
    }
}
