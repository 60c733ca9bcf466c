package com.ralnotec.sdk.calendar.model;

/** The cheapest fare of a day and the colour the calendar shows it in. */
public class Fare {
    private int fare;
    private String colorCode;

    public int getFare() {
        return fare;
    }

    public void setFare(int fare) {
        this.fare = fare;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
