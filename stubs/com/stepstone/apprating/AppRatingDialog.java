/*
 * Stand-in for the app-rating dialog library (not served by any registry here): a plain dialog
 * with stars, a note for the chosen star count and a comment field. The activity that creates it
 * gets the result when it implements RatingDialogListener: the positive button submits, the
 * negative one cancels, the neutral one dismisses.
 */
package com.stepstone.apprating;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.ArrayList;
import java.util.List;

public final class AppRatingDialog {
    private final FragmentActivity activity;
    private final Builder builder;
    private AlertDialog dialog;

    private AppRatingDialog(FragmentActivity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void show() {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView description = new TextView(activity);
        if (builder.descriptionRes != 0) description.setText(builder.descriptionRes);
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        stars.setRating(builder.defaultRating);
        TextView note = new TextView(activity);
        EditText comment = new EditText(activity);
        comment.setHint(builder.hint);
        content.addView(description);
        content.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        content.addView(note);
        content.addView(comment);
        showNote(note, (int) stars.getRating());
        stars.setOnRatingBarChangeListener((bar, rating, fromUser) -> showNote(note, (int) rating));

        AlertDialog.Builder b = new AlertDialog.Builder(activity).setView(content)
                .setCancelable(builder.cancelable);
        if (builder.titleRes != 0) b.setTitle(builder.titleRes);
        if (builder.positiveRes != 0) b.setPositiveButton(builder.positiveRes, (d, w) -> {
            RatingDialogListener l = listener();
            if (l != null) l.onRatingSubmitted((int) stars.getRating(), comment.getText().toString());
        });
        if (builder.negativeRes != 0) b.setNegativeButton(builder.negativeRes, (d, w) -> {
            RatingDialogListener l = listener();
            if (l != null) l.onRatingCancelled();
        });
        if (builder.neutralRes != 0) b.setNeutralButton(builder.neutralRes, (d, w) -> {
            RatingDialogListener l = listener();
            if (l != null) l.onRatingDismissed();
        });
        dialog = b.create();
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.windowAnimation != 0 && dialog.getWindow() != null) {
            dialog.getWindow().getAttributes().windowAnimations = builder.windowAnimation;
        }
        dialog.show();
    }

    private void showNote(TextView note, int rating) {
        note.setText(rating >= 1 && rating <= builder.notes.size() ? builder.notes.get(rating - 1) : "");
    }

    private RatingDialogListener listener() {
        return activity instanceof RatingDialogListener ? (RatingDialogListener) activity : null;
    }

    public static final class Builder {
        private int positiveRes, negativeRes, neutralRes, titleRes, descriptionRes, windowAnimation;
        private int defaultRating;
        private String hint = "";
        private boolean cancelable = true, canceledOnTouchOutside = true;
        private List<String> notes = new ArrayList<>();

        public Builder setPositiveButtonText(int res) { positiveRes = res; return this; }

        public Builder setNegativeButtonText(int res) { negativeRes = res; return this; }

        public Builder setNeutralButtonText(int res) { neutralRes = res; return this; }

        public Builder setNoteDescriptions(List<String> notes) { this.notes = new ArrayList<>(notes); return this; }

        public Builder setDefaultRating(int rating) { defaultRating = rating; return this; }

        public Builder setTitle(int res) { titleRes = res; return this; }

        public Builder setDescription(int res) { descriptionRes = res; return this; }

        /**
         * This setter and the other color setters below keep nothing, so the dialog shows the
         * platform's default colors, where the library applies the given ones.
         */
        public Builder setStarColor(int colorRes) { return this; }

        public Builder setNoteDescriptionTextColor(int colorRes) { return this; }

        public Builder setTitleTextColor(int colorRes) { return this; }

        public Builder setDescriptionTextColor(int colorRes) { return this; }

        public Builder setCommentTextColor(int colorRes) { return this; }

        public Builder setCommentBackgroundColor(int colorRes) { return this; }

        public Builder setWindowAnimation(int styleRes) { windowAnimation = styleRes; return this; }

        public Builder setHint(String hint) { this.hint = hint; return this; }

        public Builder setHintTextColor(int colorRes) { return this; }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setCanceledOnTouchOutside(boolean value) { canceledOnTouchOutside = value; return this; }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
