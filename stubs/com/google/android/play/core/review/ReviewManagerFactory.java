package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play Core's ReviewManagerFactory. Without the Play Store the review flow behaves as
 * Play's own test manager does: a request is granted, and a launch completes without showing a
 * review form (so the app carries on, as it must whether or not the user reviews).
 */
public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    public static ReviewManager create(android.content.Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Task.succeeded(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return Task.succeeded(null);
            }
        };
    }
}
