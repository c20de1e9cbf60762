/*
 * Gives typed access to the compose_scroll layout. The inflate overloads create the tree and pass
 * its root to bind, which looks up seventeen child ids in order, wraps the view found under
 * R.id.toolbar in its own ComposeToolbarBinding, and builds the instance through the private
 * constructor. Compared with ComposeBinding it adds a NestedScrollView and has tvSubject instead
 * of tvFrom and ivMoreCcBcc. It also holds the toolbar as a nested binding rather than a
 * MaterialToolbar. All fields are final and set once.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.compose.customview.ReceptionInputView;
import com.onegravity.rteditor.RTEditText;

public final class ComposeScrollBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; this is the same object bind received, after the cast
   * in bind.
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

  @NonNull
  public final ReceptionInputView itemBcc;

  @NonNull
  public final ReceptionInputView itemCc;

  @NonNull
  public final ReceptionInputView itemTo;

  @NonNull
  public final LinearLayout llCcBccContainer;

  @NonNull
  public final RelativeLayout lnlShowDetailMail;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RecyclerView rcvAttachment;

  @NonNull
  public final RTEditText rtEditText;

  @NonNull
  public final View rteToolbarContainer;

  /**
   * This field is a binding, not a view: it is built by ComposeToolbarBinding.bind from the view
   * found under R.id.toolbar, so that layout's children are reached through it.
   */
  @NonNull
  public final ComposeToolbarBinding toolbar;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final WebView wvDetailReplyMail;

  /**
   * Private so that only bind can create instances, after every argument has passed its null
   * check.
   */
  private ComposeScrollBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnAttachment,
      @NonNull ImageView btnShowDetailMail, @NonNull View divDetailMail,
      @NonNull EditText edtSignature, @NonNull EditText edtSubject,
      @NonNull ReceptionInputView itemBcc, @NonNull ReceptionInputView itemCc,
      @NonNull ReceptionInputView itemTo, @NonNull LinearLayout llCcBccContainer,
      @NonNull RelativeLayout lnlShowDetailMail, @NonNull NestedScrollView nsContent,
      @NonNull RecyclerView rcvAttachment, @NonNull RTEditText rtEditText,
      @NonNull View rteToolbarContainer, @NonNull ComposeToolbarBinding toolbar,
      @NonNull TextView tvSubject, @NonNull WebView wvDetailReplyMail) {
    this.root = rootView;
    this.btnAttachment = btnAttachment;
    this.btnShowDetailMail = btnShowDetailMail;
    this.divDetailMail = divDetailMail;
    this.edtSignature = edtSignature;
    this.edtSubject = edtSubject;
    this.itemBcc = itemBcc;
    this.itemCc = itemCc;
    this.itemTo = itemTo;
    this.llCcBccContainer = llCcBccContainer;
    this.lnlShowDetailMail = lnlShowDetailMail;
    this.nsContent = nsContent;
    this.rcvAttachment = rcvAttachment;
    this.rtEditText = rtEditText;
    this.rteToolbarContainer = rteToolbarContainer;
    this.toolbar = toolbar;
    this.tvSubject = tvSubject;
    this.wvDetailReplyMail = wvDetailReplyMail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComposeScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root are not applied, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching manually below means the inflater
    // returns the new root, which bind needs, not the parent.
    View root = inflater.inflate(R.layout.compose_scroll, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeScrollBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out of this block the error
    // path below reports exactly the id that failed.
    missingId: {
      id = R.id.btnAttachment;
      // A view found with a different class fails the implicit cast with ClassCastException, not
      // with the missing-view message.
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

      id = R.id.nsContent;
      // nsContent is looked up by id like the other children; bind does not check whether the
      // other views sit inside it.
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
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

      id = R.id.toolbar;
      // Looked up as a plain View because only the nested binding is stored, not the view itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built right away, so any exception from ComposeToolbarBinding.bind
      // is raised before tvSubject and wvDetailReplyMail are checked.
      ComposeToolbarBinding binding_toolbar = ComposeToolbarBinding.bind(toolbar);

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.wvDetailReplyMail;
      WebView wvDetailReplyMail = ViewBindings.findChildViewById(rootView, id);
      if (wvDetailReplyMail == null) {
        break missingId;
      }

      // Casting the root assumes a RelativeLayout top element; a root of another type throws
      // ClassCastException here even if every child was found.
      return new ComposeScrollBinding((RelativeLayout) rootView, btnAttachment, btnShowDetailMail,
          divDetailMail, edtSignature, edtSubject, itemBcc, itemCc, itemTo, llCcBccContainer,
          lnlShowDetailMail, nsContent, rcvAttachment, rtEditText, rteToolbarContainer,
          binding_toolbar, tvSubject, wvDetailReplyMail);
    }
    // Example: if nsContent and tvSubject are both absent, the lookup stops at nsContent, the
    // eleventh id, and only that name, of the form package:id/nsContent, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
