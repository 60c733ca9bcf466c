/*
 * Groups unrelated helpers: density-based pixel conversions, a two-way mapping between Salutation
 * values and their display labels, Glide loading of a URL and a lookup from numeric category codes
 * to names.
 */
package com.ralnotec.sdk.utilities;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torverio.userservices.proto.messages.Salutation;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

public class Utilities {
    public static int dpToPx(int dp) {
        // Uses the system display density and truncates the product; for example, 10 dp at density
        // 2.75 gives 27.5, returned as 27.
        float density= Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp*density);
    }

    public static String getSalutationDisplay(Salutation salutation) {
        // Checked before the switch, since switching on a null enum throws; a missing salutation
        // shows the prompt label instead.
        if(BasicUtils.isNull(salutation)){
            return "Select Title";
        }
        switch (salutation) {
            case Mr:
                return "Mr.";
            case Ms:
                return "Ms.";
            case Mrs:
                return "Mrs.";
            case Master:
                return "Master";
            default:
                return null;
        }
    }

    /**
     * Inverse of getSalutationDisplay for its four labels; null, the prompt "Select Title" and any
     * other text all map to null.
     */
    public static Salutation getSalutationTag(String label) {
        if(BasicUtils.isNull(label)){
            return null;
        }
        switch (label) {
            case "Mr.":
                return Salutation.Mr;
            case "Ms.":
                return Salutation.Ms;
            case "Mrs.":
                return Salutation.Mrs;
            case "Master":
                return Salutation.Master;
            default:
                return null;
        }
    }

    public static int getScreenWidthDp(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // For example, 1080 px at density 2.625 gives 411 dp after truncation.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    public static void setImageUrl(ImageView imageView, String s) {
        // A null or empty URL returns early and leaves the view's current image in place.
        if(BasicUtils.isNullOrEmpty(s)){
            return;
        }
        Glide.with(imageView.getContext())
                    .load(String.format(s))
                    .into(imageView);
    }

    public static String getCategoryName(int category){
        // Codes not listed, such as 3, fall through the switch and return this empty string.
        String categoryName = "";
        switch (category){
            case 1:
                categoryName = "Recharge";
                break;
            case 2:
                categoryName = "BillPayment";
                break;
            case 7:
                categoryName = "Flights";
                break;
            case 17:
                categoryName = "Hotels";
                break;
            case 18:
                categoryName = "Bus";
                break;
            case 11:
                categoryName = "Cabs";
                break;
            case 16:
                categoryName = "Gold";
                break;
            case 23:
                categoryName = "CreditScore";
                break;
            case 19:
                categoryName = "Donation";
                break;

        }

        return categoryName;
    }
}
