package com.ralnotec.recharge.model;

import android.text.Html;

import com.torverio.recharge.proto.messages.v1.AlertType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * JSON model that holds the list of operators.
 */
public class OperatorData {

    @SerializedName("operators")
    public List<Operator> operator;

    public static class Operator {

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("operatorStatus")
        public OperatorStatus operatorStatus;

        /**
         * Fields without SerializedName are matched by Gson under their own field names.
         */
        public boolean active;
        public String logo;
        public boolean isRechargeTypeAvailable;
        public AlertType alertType;
        public String message;
        public boolean isBillFetchRequired;

        /**
         * Turns HTML in the name into text and drops the markup, so an entity such as &amp; comes
         * back as a plain character.
         */
        public String getOperatorName() {
            return Html.fromHtml(name).toString();
        }
    }

}
