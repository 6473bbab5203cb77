// Stand-in for Play in-app review (com.google.android.play.core.review.ReviewManager): there is no Play Store here, so a review request fails as it does on a device without one.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public final class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(null, new IllegalStateException("Play Store app is either not installed or not the official version"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // Succeeds at once without showing any review screen.
        return new Task<>(null, null);
    }
}
