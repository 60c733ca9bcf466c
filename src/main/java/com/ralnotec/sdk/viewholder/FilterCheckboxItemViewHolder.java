/*
 * Binds one checkbox filter entry: a logo loaded over the network with Glide, a label, and a
 * checked state. populateData copies all three from the model, and loadImageFromUrl builds the
 * image address from the context's screen density.
 */
package com.ralnotec.sdk.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.filters.FilterItemDataModel;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

public class FilterCheckboxItemViewHolder extends RecyclerView.ViewHolder {

    private static final String LOG_TAG = FilterCheckboxItemViewHolder.class.getName();

    private final ImageView airlineLogo;
    private final TextView airlineLabel;
    private CheckedTextView checkbox;


    public FilterCheckboxItemViewHolder(View itemView) {
        super(itemView);

        checkbox = itemView.findViewById(R.id.checkbox_filter);
        airlineLogo = itemView.findViewById(R.id.airline_logo_iv);
        airlineLabel = itemView.findViewById(R.id.airline_label_tv);

    }

    /**
     * The density name and ".png" are appended to the given base, so the same base fetches a
     * density-specific file. A null url throws on concat. That exception, like any Glide failure
     * raised here, is caught and logged with the tag only, and the logo keeps whatever it showed
     * before.
     */
    public void loadImageFromUrl(String imageUrl) {
        try {

            Context context = airlineLogo.getContext();
            imageUrl = imageUrl.concat(AndroidUtilities.getDensityName(context)).concat(".png");
            Logger.log("url", imageUrl);

            Glide.with(context).load(imageUrl).into(airlineLogo);

        } catch (Exception e) {
            Logger.log(LOG_TAG);

        }
    }

    /**
     * The checkbox shows the model's current selection; later toggles are not written back from
     * here.
     */
    public void populateData(FilterItemDataModel filterItemDataModel) {

        loadImageFromUrl(filterItemDataModel.iconUrl);
        airlineLabel.setText(filterItemDataModel.name);
        checkbox.setChecked(filterItemDataModel.getSelected());

    }
}
