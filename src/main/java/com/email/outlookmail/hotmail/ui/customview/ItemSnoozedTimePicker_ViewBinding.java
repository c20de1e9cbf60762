/*
 * Butter Knife binding for ItemSnoozedTimePicker. It looks up the icon, title and time views by id
 * in a source view and stores them in the target's fields. unbind clears those fields and can
 * succeed only once.
 */
package com.email.outlookmail.hotmail.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;

public class ItemSnoozedTimePicker_ViewBinding implements Unbinder {
    private ItemSnoozedTimePicker target;

    @UiThread
    public ItemSnoozedTimePicker_ViewBinding(ItemSnoozedTimePicker target) {
        // The picker is its own search root, so its inflated layout must already contain the three
        // ids.
        this(target, target);
    }

    @UiThread
    public ItemSnoozedTimePicker_ViewBinding(ItemSnoozedTimePicker target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.imgItemSnoozedIcon = Utils.findRequiredViewAsType(source, R.id.img_item_snoozed_icon, "field 'imgItemSnoozedIcon'", ImageView.class);
        target.tvItemSnoozedTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_snoozed_title, "field 'tvItemSnoozedTitle'", TextView.class);
        target.tvItemSnoozedTime = Utils.findRequiredViewAsType(source, R.id.tv_item_snoozed_time, "field 'tvItemSnoozedTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemSnoozedTimePicker target = this.target;
        // Fails on a second call because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgItemSnoozedIcon = null;
        target.tvItemSnoozedTitle = null;
        target.tvItemSnoozedTime = null;
    }
}
