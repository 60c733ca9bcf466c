/*
 * Models a refund status reply as a pair of RefundObject entries, key and value, which Gson fills
 * from the keyMap and valueMap JSON objects.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundStatusResponse {
    @SerializedName("keyMap")
    @Expose
    public RefundObject key;

    @SerializedName("valueMap")
    @Expose
    public RefundObject value;

    @Override
    public String toString() {
        return "RefundStatusResponse{" +
                "key=" + key +
                ", value=" + value +
                '}';
    }

    /**
     * Groups a text string with the font and bg values from its JSON object, all kept as plain
     * strings with no parsing or checking.
     */
    public static class RefundObject{
        @SerializedName("font_color")
        @Expose
        public String fontColor;

        @SerializedName("bg")
        @Expose
        public String bg;

        @SerializedName("font_size")
        @Expose
        public String fontSize;

        @SerializedName("text")
        @Expose
        public String text;

        @SerializedName("font_type")
        @Expose
        public String fontType;

        @Override
        public String toString() {
            return "RefundObject{" +
                    "fontColor='" + fontColor + '\'' +
                    ", bg='" + bg + '\'' +
                    ", fontSize='" + fontSize + '\'' +
                    ", text='" + text + '\'' +
                    ", fontType='" + fontType + '\'' +
                    '}';
        }
    }
}
