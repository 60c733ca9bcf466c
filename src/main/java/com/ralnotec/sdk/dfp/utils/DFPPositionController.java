package com.ralnotec.sdk.dfp.utils;

/**
 * The ad carousel's position: the ad shown and how many ads there are, shared by the poster view,
 * its adapter and its dot indicator.
 */
public class DFPPositionController {
    private int currentPosition;
    private int totalSize;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isTotalSizeOneOrLess() {
        return totalSize <= 1;
    }
}
