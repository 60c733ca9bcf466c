package com.google.android.play.core.review;

/** Stand-in for Play Core's ReviewInfo: the handle of one granted review flow. */
public final class ReviewInfo {
    final long requestedAt = System.currentTimeMillis();
}
