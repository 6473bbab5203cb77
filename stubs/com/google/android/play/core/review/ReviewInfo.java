// Stand-in for Play in-app review (com.google.android.play.core.review.ReviewInfo).
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
