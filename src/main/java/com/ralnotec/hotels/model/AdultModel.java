/*
 * Holds one adult guest row: a title, an age-limit label, a count, and the count's text in an
 * ObservableField for data binding.
 */
package com.ralnotec.hotels.model;

import androidx.databinding.ObservableField;

import com.ralnotec.hotels.data.GlobalVariables;

import java.io.Serializable;

public class AdultModel implements Serializable {
    String title, ageLimitText;
    int count, totalGuest;

    /**
     * Text form of the count; only setCountStr writes it, together with count.
     */
    ObservableField<String> countStr = new ObservableField<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAgeLimitText(String ageLimitText) {
        this.ageLimitText = ageLimitText;
    }

    public String getTitle() {
        return title;
    }

    public String getAgeLimitText() {
        return ageLimitText;
    }

    public void setCountStr(int count) {
        this.count = count;
        countStr.set(String.valueOf(count));

    }

    public void addCount(int totalGuestCount) {
        // Adds one only while the given total is below the limit from GlobalVariables; e.g. with a
        // limit of 4, a total of 3 lets count grow and a total of 4 leaves it.
        if(totalGuestCount < GlobalVariables.getInstance().getMaxAdultCount())
            this.count++;

    }

    public void minusCount() {
        // At exactly 1 the count is left as is; any other value is lowered by one.
        if(count == 1)
            return;
        this.count--;

    }

    public int getCount() {
        return count;
    }

    public ObservableField<String> getCountStr() {
        return countStr;
    }
}
