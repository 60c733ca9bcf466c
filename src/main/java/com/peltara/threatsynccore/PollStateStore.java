/*
 * Tracks whether the first poll is pending, with mark and reset.
 */
package com.peltara.threatsynccore;

public interface PollStateStore {
 boolean isFirstPoll();

 void markPolled();

 void resetFirstPoll();
}
