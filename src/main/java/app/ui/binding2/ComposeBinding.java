/*
 * Gives typed access to the seventeen child views of the compose layout through public final
 * fields, plus the RelativeLayout root. Either inflate overload inflates R.layout.compose and
 * passes the new view to bind. bind looks up every child id in a fixed order and builds the
 * instance through the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Fields are assigned once and never change, so each binding stays tied to the single
 * view tree it was built from.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.compose.customview.ReceptionInputView;
import com.google.android.material.appbar.MaterialToolbar;
import com.onegravity.rteditor.RTEditText;

public final class ComposeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnAttachment;

  @NonNull
  public final ImageView btnShowDetailMail;

  @NonNull
  public final View divDetailMail;

  @NonNull
  public final EditText edtSignature;

  @NonNull
  public final EditText edtSubject;

  /**
   * ReceptionInputView is a custom class; bind only checks that a view with this id exists and has
   * that class, so any behaviour belongs to that class.
   */
  @NonNull
  public final ReceptionInputView itemBcc;

  @NonNull
  public final ReceptionInputView itemCc;

  @NonNull
  public final ReceptionInputView itemTo;

  @NonNull
  public final ImageView ivMoreCcBcc;

  @NonNull
  public final LinearLayout llCcBccContainer;

  @NonNull
  public final RelativeLayout lnlShowDetailMail;

  @NonNull
  public final RecyclerView rcvAttachment;

  @NonNull
  public final RTEditText rtEditText;

  @NonNull
  public final View rteToolbarContainer;

  @NonNull
  public final MaterialToolbar toolbarCompose;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final WebView wvDetailReplyMail;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found under the same root; the constructor itself does no checking and only stores references.
   */
  private ComposeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAttachment,
      @NonNull ImageView btnShowDetailMail, @NonNull View divDetailMail,
      @NonNull EditText edtSignature, @NonNull EditText edtSubject,
      @NonNull ReceptionInputView itemBcc, @NonNull ReceptionInputView itemCc,
      @NonNull ReceptionInputView itemTo, @NonNull ImageView ivMoreCcBcc,
      @NonNull LinearLayout llCcBccContainer, @NonNull RelativeLayout lnlShowDetailMail,
      @NonNull RecyclerView rcvAttachment, @NonNull RTEditText rtEditText,
      @NonNull View rteToolbarContainer, @NonNull MaterialToolbar toolbarCompose,
      @NonNull TextView tvFrom, @NonNull WebView wvDetailReplyMail) {
    this.root = rootView;
    this.btnAttachment = btnAttachment;
    this.btnShowDetailMail = btnShowDetailMail;
    this.divDetailMail = divDetailMail;
    this.edtSignature = edtSignature;
    this.edtSubject = edtSubject;
    this.itemBcc = itemBcc;
    this.itemCc = itemCc;
    this.itemTo = itemTo;
    this.ivMoreCcBcc = ivMoreCcBcc;
    this.llCcBccContainer = llCcBccContainer;
    this.lnlShowDetailMail = lnlShowDetailMail;
    this.rcvAttachment = rcvAttachment;
    this.rtEditText = rtEditText;
    this.rteToolbarContainer = rteToolbarContainer;
    this.toolbarCompose = toolbarCompose;
    this.tvFrom = tvFrom;
    this.wvDetailReplyMail = wvDetailReplyMail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not turned into layout params and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested: the parent still supplies layout
    // params, and the inflater returns the new root rather than the parent, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.compose, parent, false);
    // A true attachToParent needs a non-null parent; the single-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before binding, so if a child is missing the exception is thrown after the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ComposeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the error code below; id still holds the identifier that failed, because it is
    // reassigned just before each lookup.
    missingId: {
      id = R.id.btnAttachment;
      // The generic result is cast to the declared type on assignment, so a view with the right id
      // but another class throws ClassCastException instead of taking the missing-view path.
      ImageView btnAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachment == null) {
        break missingId;
      }

      id = R.id.btnShowDetailMail;
      ImageView btnShowDetailMail = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDetailMail == null) {
        break missingId;
      }

      id = R.id.divDetailMail;
      View divDetailMail = ViewBindings.findChildViewById(rootView, id);
      if (divDetailMail == null) {
        break missingId;
      }

      id = R.id.edtSignature;
      EditText edtSignature = ViewBindings.findChildViewById(rootView, id);
      if (edtSignature == null) {
        break missingId;
      }

      id = R.id.edtSubject;
      EditText edtSubject = ViewBindings.findChildViewById(rootView, id);
      if (edtSubject == null) {
        break missingId;
      }

      id = R.id.itemBcc;
      ReceptionInputView itemBcc = ViewBindings.findChildViewById(rootView, id);
      if (itemBcc == null) {
        break missingId;
      }

      id = R.id.itemCc;
      ReceptionInputView itemCc = ViewBindings.findChildViewById(rootView, id);
      if (itemCc == null) {
        break missingId;
      }

      id = R.id.itemTo;
      ReceptionInputView itemTo = ViewBindings.findChildViewById(rootView, id);
      if (itemTo == null) {
        break missingId;
      }

      id = R.id.ivMoreCcBcc;
      ImageView ivMoreCcBcc = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCcBcc == null) {
        break missingId;
      }

      // The constant comes from the layout's own id ll_cc_bcc_container, not from the camel-cased
      // field name, so renaming the id in XML changes this line.
      id = R.id.ll_cc_bcc_container;
      LinearLayout llCcBccContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCcBccContainer == null) {
        break missingId;
      }

      id = R.id.lnlShowDetailMail;
      RelativeLayout lnlShowDetailMail = ViewBindings.findChildViewById(rootView, id);
      if (lnlShowDetailMail == null) {
        break missingId;
      }

      id = R.id.rcvAttachment;
      RecyclerView rcvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (rcvAttachment == null) {
        break missingId;
      }

      id = R.id.rtEditText;
      RTEditText rtEditText = ViewBindings.findChildViewById(rootView, id);
      if (rtEditText == null) {
        break missingId;
      }

      id = R.id.rteToolbarContainer;
      View rteToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rteToolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbarCompose;
      MaterialToolbar toolbarCompose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCompose == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.wvDetailReplyMail;
      WebView wvDetailReplyMail = ViewBindings.findChildViewById(rootView, id);
      if (wvDetailReplyMail == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout; calling bind on a view
      // of another type that still holds all seventeen children throws ClassCastException here.
      return new ComposeBinding((RelativeLayout) rootView, btnAttachment, btnShowDetailMail,
          divDetailMail, edtSignature, edtSubject, itemBcc, itemCc, itemTo, ivMoreCcBcc,
          llCcBccContainer, lnlShowDetailMail, rcvAttachment, rtEditText, rteToolbarContainer,
          toolbarCompose, tvFrom, wvDetailReplyMail);
    }
    // Example: if only tvFrom is absent, the fifteen earlier lookups succeed, id equals
    // R.id.tvFrom, and the message ends with a name of the form package:id/tvFrom;
    // wvDetailReplyMail is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
