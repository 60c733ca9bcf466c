/*
 * Grid cell for one cause category: bindData sets the name, the icon and a click listener that
 * reports the item together with the label shown. Outside the cause listing, the cell at adapter
 * position 3 is replaced by an "All" entry with a more icon. Icons load through Glide from the
 * item's URL, with a default drawable for an empty URL or a failed load.
 */
package com.ralnotec.donation.viewHolder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ralnotec.donation.R;
import com.ralnotec.donation.listener.CauseCategoryItemCallBack;
import com.ralnotec.donation.model.CauseCategoryItem;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class CauseCategoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Zero-based, so this is the fourth cell; it is used only when isFromCauseListing is false.
     */
    private static final int POSITION_FOR_ALL_CAUSE_CATEGORY = 3;
    private CauseCategoryItemCallBack causeCategoryItemCallBack;
    private ImageView imgCauseCategory;
    private NuTextView txtCauseCategoryName;
    private LinearLayout linearLayoutCauseItem;
    private boolean isFromCauseListing;

    public CauseCategoryViewHolder(View itemView, CauseCategoryItemCallBack causeCategoryItemCallBack, boolean isFromCauseListing) {
        super(itemView);

        linearLayoutCauseItem = itemView.findViewById(R.id.linear_cause_category_item);
        imgCauseCategory = itemView.findViewById(R.id.img_cause_category);
        txtCauseCategoryName = itemView.findViewById(R.id.txt_cause_category_name);
        this.causeCategoryItemCallBack = causeCategoryItemCallBack;
        this.isFromCauseListing = isFromCauseListing;
    }

    public void bindData(CauseCategoryItem causeCategoryItem, int position) {
        // The check uses the passed position, so the item's own name and icon are never shown in
        // that cell.
        if (POSITION_FOR_ALL_CAUSE_CATEGORY == position && !isFromCauseListing) {
            ViewUtils.setText(txtCauseCategoryName, "All");
            imgCauseCategory.setImageResource(R.drawable.nu_ic_more_horiz_black_24dp);
        } else {
            ViewUtils.setText(txtCauseCategoryName, causeCategoryItem.causeCategoryName);
            if (causeCategoryItem.causeCategoryIconUrl.isEmpty()) {
                imgCauseCategory.setImageResource(R.drawable.nu_ic_donation_default);
            } else {
                RequestBuilder<Drawable> requestBuilder = Glide.with(itemView.getContext()).load(causeCategoryItem.causeCategoryIconUrl);
                requestBuilder.listener(new RequestListener<Drawable>() {
                    @Override
                    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Sets the fallback icon, then returns false so Glide still passes the
                        // failure on to its target as usual.
                        imgCauseCategory.setImageResource(R.drawable.nu_ic_donation_default);

                        return false;
                    }

                    @Override
                    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Returning false lets Glide put the loaded drawable into
                        // imgCauseCategory.
                        return false;
                    }
                });

                requestBuilder.into(imgCauseCategory);
            }
        }

        // setOnClickListener replaces the previous listener, so a recycled cell reports only its
        // latest item.
        linearLayoutCauseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is read at click time, so the "All" cell sends "All" while other cells
                // send their category name.
                causeCategoryItemCallBack.onCauseCategoryItemClicked(causeCategoryItem, txtCauseCategoryName.getText().toString());
            }
        });
    }
}
