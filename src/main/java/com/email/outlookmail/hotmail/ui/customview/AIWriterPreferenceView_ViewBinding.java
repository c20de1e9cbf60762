/*
 * Butter Knife view binding for AIWriterPreferenceView. The constructor looks up the text, image
 * and card views by id inside a source view and writes them into the target's fields. unbind
 * clears those fields again and can succeed only once per binding.
 */
package com.email.outlookmail.hotmail.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.card.MaterialCardView;

public final class AIWriterPreferenceView_ViewBinding implements Unbinder {
    private AIWriterPreferenceView target;

    @UiThread
    public AIWriterPreferenceView_ViewBinding(AIWriterPreferenceView target) {
        // Uses the view itself as the search root, so all three ids must be inside its own
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public AIWriterPreferenceView_ViewBinding(AIWriterPreferenceView target, View source) {
        this.target = target;

        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
        target.itemOption = Utils.findRequiredViewAsType(source, R.id.item_option, "field 'itemOption'", MaterialCardView.class);
    }

    @Override
    public void unbind() {
        AIWriterPreferenceView target = this.target;
        // The first unbind nulls target, so any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvText = null;
        target.ivImage = null;
        target.itemOption = null;
    }
}
