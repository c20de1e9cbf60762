/*
 * Stand-in for the app-rating dialog library (not served by any registry here): the callbacks a
 * host activity gets from AppRatingDialog.
 */
package com.stepstone.apprating.listener;

public interface RatingDialogListener {
    void onRatingSubmitted(int rate, String comment);

    void onRatingCancelled();

    void onRatingDismissed();
}
