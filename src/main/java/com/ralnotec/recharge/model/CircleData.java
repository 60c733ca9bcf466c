/*
 * Holds the circle list that Gson parses from the "circles" key and makes a deep copy of it. Each
 * Circle is copied by Object.clone, and its name can be decoded from HTML for display.
 */
package com.ralnotec.recharge.model;

import android.text.Html;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CircleData implements Cloneable {

    @SerializedName("circles")
    public List<Circle> circleList;

    @Override
    public CircleData clone() {
        try {
            // Copies each Circle so that edits to the copy leave the original circles alone; if a
            // Circle clone throws, the original object itself is returned instead of a copy.
            List<Circle> circleList = new ArrayList<>();
            for (Circle circle :  this.circleList) {
                circleList.add(circle.clone());
            }
            CircleData clone = new CircleData();
            clone.circleList = circleList;
            return clone;
        } catch (CloneNotSupportedException e) {
            return this;
        }
    }

    public static class Circle implements Cloneable {
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public int id;

        public String getCircleName() {
            // Decodes HTML in the name, e.g. "A &amp; B" becomes "A & B".
            return Html.fromHtml(this.name).toString();
        }

        @Override
        public Circle clone() throws CloneNotSupportedException {
            return (Circle) super.clone();
        }
    }
}
