package com.ralnotec.sdk.base.orderdetail.grpc.utils;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnotec.sdk.R;
import com.torbetra.commonservice.proto.messages.ItemAttribute;

import java.util.Map;

/** Helpers for the order rows that the server describes through ItemAttribute maps. */
public final class OrderDetailUtils {
    /** Space (px) around an image drawn as a row's background. */
    public static final int DEFAULT_PADDING = 8;

    private OrderDetailUtils() {}

    public static int intToDp(int value) {
        return Math.round(value * Resources.getSystem().getDisplayMetrics().density);
    }

    /** "bold", "italic", "bold_italic"; anything else is normal. */
    public static void setFontType(TextView textView, String fontType) {
        int style = Typeface.NORMAL;
        if ("bold".equalsIgnoreCase(fontType)) style = Typeface.BOLD;
        else if ("italic".equalsIgnoreCase(fontType)) style = Typeface.ITALIC;
        else if ("bold_italic".equalsIgnoreCase(fontType)) style = Typeface.BOLD_ITALIC;
        textView.setTypeface(textView.getTypeface(), style);
    }

    /** Icon 1 is the info icon; 0 hides the icon. */
    public static void setInfoIconImage(ImageView imageView, int iconId) {
        if (iconId == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.nu_ic_info);
    }

    /** Shows the attribute's "text" (HTML) with its font type; hides the view when there is none. */
    public static void populateInfoText(TextView textView, ItemAttribute itemAttribute) {
        Map<String, String> keyMap = itemAttribute.getKeyMapMap();
        String text = keyMap.get("text");
        if (text == null || text.isEmpty()) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(text));
        if (keyMap.containsKey("font_type")) setFontType(textView, keyMap.get("font_type"));
    }
}
