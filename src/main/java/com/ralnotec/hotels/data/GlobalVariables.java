package com.ralnotec.hotels.data;

/**
 * Process-wide values of the hotels category that the search screen reads from the config
 * (the most adults a room takes) and the room and guest screens check against.
 */
public class GlobalVariables {

    private static GlobalVariables instance;

    private int maxAdultCount = 4;

    public static GlobalVariables getInstance() {
        if (instance == null) {
            instance = new GlobalVariables();
        }
        return instance;
    }

    public int getMaxAdultCount() {
        return maxAdultCount;
    }

    public void setMaxAdultCount(int maxAdultCount) {
        this.maxAdultCount = maxAdultCount;
    }
}
