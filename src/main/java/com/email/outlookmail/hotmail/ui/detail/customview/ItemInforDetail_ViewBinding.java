/*
 * Binds an ItemInforDetail's title, content and root fields to views found under the given source,
 * with the one-argument form using the view itself as source. unbind clears those fields again and
 * throws IllegalStateException if called a second time.
 */
package com.email.outlookmail.hotmail.ui.detail.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;

public class ItemInforDetail_ViewBinding implements Unbinder {
   private ItemInforDetail target;

   @UiThread
   public ItemInforDetail_ViewBinding(ItemInforDetail target) {
      this(target, target);
   }

   @Override
   @CallSuper
   public void unbind() {
      ItemInforDetail target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.tvTitle = null;
      target.tvContent = null;
      target.llRoot = null;
   }

   @UiThread
   public ItemInforDetail_ViewBinding(ItemInforDetail target, View source) {
      this.target = target;

      // Each lookup fails if its id is missing from source, so the inflated layout must contain
      // all three.
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
   }
}
