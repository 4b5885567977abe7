package com.google.android.play.core.review;

import android.app.PendingIntent;

/**
 * Stand-in for the store's review info; there is no store screen, so no confirmation intent.
 */
public class ReviewInfo {
    public PendingIntent a() {
        return null;
    }
}
