/*
 * Gives typed access to a form layout whose root is a RelativeLayout: a toolbar, a button, a
 * switch, edit fields for email, password, display name and IMAP and SMTP settings, text input
 * layouts around some of them, two containers and a SigningInView. inflate creates the layout and
 * passes its root to bind, which can also wrap a view inflated elsewhere. bind looks up all 22
 * children by id, stops at the first one absent and throws, so a returned instance has every field
 * set. The binding only holds references; it sets no text, listeners or visibility.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.signin.customview.SigningInView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignInFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A child RelativeLayout found by id, separate from the root even though both share a type.
   */
  @NonNull
  public final RelativeLayout advancedSettings;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtEmailDisplayName;

  @NonNull
  public final TextInputEditText edtImapHost;

  @NonNull
  public final TextInputEditText edtImapPassword;

  /**
   * Ports are held as text fields like every other entry; the binding does no parsing or range
   * check, so reading code receives raw, possibly empty text.
   */
  @NonNull
  public final TextInputEditText edtImapPort;

  @NonNull
  public final TextInputEditText edtImapUserName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtSmtpHost;

  @NonNull
  public final TextInputEditText edtSmtpPassword;

  @NonNull
  public final TextInputEditText edtSmtpPort;

  @NonNull
  public final TextInputEditText edtSmtpUsername;

  /**
   * Bound as the TextInputLayout wrapper; no field here refers to any edit text inside it, so its
   * content is reached through this layout.
   */
  @NonNull
  public final TextInputLayout inputImapSecurity;

  @NonNull
  public final TextInputLayout inputSmtpSecurity;

  /**
   * Declared as the SigningInView class, so the view with this id must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SigningInView signingInView;

  @NonNull
  public final MaterialSwitch switchAdvanced;

  /**
   * The wrapper layouts textInputDisplayName, textInputEmail and textInputPassword are bound
   * alongside their edit fields, so errors or hints can be set on the wrapper while text is read
   * from the field.
   */
  @NonNull
  public final TextInputLayout textInputDisplayName;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * switchAdvanced and viewAdvanced are only held here; the binding attaches no listener linking
   * the switch to this container.
   */
  @NonNull
  public final LinearLayout viewAdvanced;

  /**
   * Many parameters share the TextInputEditText type, so the argument order in bind's final call
   * must match this list exactly; a swap would compile and silently bind the wrong field.
   */
  private SignInFormBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout advancedSettings, @NonNull MaterialButton btnSignIn,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtEmailDisplayName,
      @NonNull TextInputEditText edtImapHost, @NonNull TextInputEditText edtImapPassword,
      @NonNull TextInputEditText edtImapPort, @NonNull TextInputEditText edtImapUserName,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtSmtpHost,
      @NonNull TextInputEditText edtSmtpPassword, @NonNull TextInputEditText edtSmtpPort,
      @NonNull TextInputEditText edtSmtpUsername, @NonNull TextInputLayout inputImapSecurity,
      @NonNull TextInputLayout inputSmtpSecurity, @NonNull SigningInView signingInView,
      @NonNull MaterialSwitch switchAdvanced, @NonNull TextInputLayout textInputDisplayName,
      @NonNull TextInputLayout textInputEmail, @NonNull TextInputLayout textInputPassword,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout viewAdvanced) {
    this.root = rootView;
    this.advancedSettings = advancedSettings;
    this.btnSignIn = btnSignIn;
    this.edtEmail = edtEmail;
    this.edtEmailDisplayName = edtEmailDisplayName;
    this.edtImapHost = edtImapHost;
    this.edtImapPassword = edtImapPassword;
    this.edtImapPort = edtImapPort;
    this.edtImapUserName = edtImapUserName;
    this.edtPassword = edtPassword;
    this.edtSmtpHost = edtSmtpHost;
    this.edtSmtpPassword = edtSmtpPassword;
    this.edtSmtpPort = edtSmtpPort;
    this.edtSmtpUsername = edtSmtpUsername;
    this.inputImapSecurity = inputImapSecurity;
    this.inputSmtpSecurity = inputSmtpSecurity;
    this.signingInView = signingInView;
    this.switchAdvanced = switchAdvanced;
    this.textInputDisplayName = textInputDisplayName;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.toolbar = toolbar;
    this.viewAdvanced = viewAdvanced;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's own layout params are dropped and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below so bind always
    // receives the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558499, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups follow a fixed order; if edt_imap_host and toolbar are both absent, the block
      // exits at edt_imap_host and only that id is named.
      id = R.id.advancedSettings;
      // findChildViewById returns null when no view with the id is present, which sends control to
      // the exception below.
      RelativeLayout advancedSettings = ViewBindings.findChildViewById(rootView, id);
      if (advancedSettings == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // Resource ids here use underscores while the fields are camel case, so edt_email is stored
      // as edtEmail.
      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_email_display_name;
      TextInputEditText edtEmailDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailDisplayName == null) {
        break missingId;
      }

      id = R.id.edt_imap_host;
      TextInputEditText edtImapHost = ViewBindings.findChildViewById(rootView, id);
      if (edtImapHost == null) {
        break missingId;
      }

      id = R.id.edt_imap_password;
      TextInputEditText edtImapPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtImapPassword == null) {
        break missingId;
      }

      id = R.id.edt_imap_port;
      TextInputEditText edtImapPort = ViewBindings.findChildViewById(rootView, id);
      if (edtImapPort == null) {
        break missingId;
      }

      id = R.id.edt_imap_userName;
      TextInputEditText edtImapUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtImapUserName == null) {
        break missingId;
      }

      id = R.id.edt_password;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_smtp_host;
      TextInputEditText edtSmtpHost = ViewBindings.findChildViewById(rootView, id);
      if (edtSmtpHost == null) {
        break missingId;
      }

      id = R.id.edt_smtp_password;
      TextInputEditText edtSmtpPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtSmtpPassword == null) {
        break missingId;
      }

      id = R.id.edt_smtp_port;
      TextInputEditText edtSmtpPort = ViewBindings.findChildViewById(rootView, id);
      if (edtSmtpPort == null) {
        break missingId;
      }

      id = R.id.edt_smtp_username;
      TextInputEditText edtSmtpUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtSmtpUsername == null) {
        break missingId;
      }

      id = R.id.input_imap_security;
      TextInputLayout inputImapSecurity = ViewBindings.findChildViewById(rootView, id);
      if (inputImapSecurity == null) {
        break missingId;
      }

      id = R.id.input_smtp_security;
      TextInputLayout inputSmtpSecurity = ViewBindings.findChildViewById(rootView, id);
      if (inputSmtpSecurity == null) {
        break missingId;
      }

      id = R.id.signingInView;
      SigningInView signingInView = ViewBindings.findChildViewById(rootView, id);
      if (signingInView == null) {
        break missingId;
      }

      id = R.id.switchAdvanced;
      MaterialSwitch switchAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (switchAdvanced == null) {
        break missingId;
      }

      id = R.id.textInputDisplayName;
      TextInputLayout textInputDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (textInputDisplayName == null) {
        break missingId;
      }

      id = R.id.textInputEmail;
      TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInputEmail == null) {
        break missingId;
      }

      id = R.id.textInputPassword;
      TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassword == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewAdvanced;
      LinearLayout viewAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvanced == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all 22 lookups, so missing children
      // are reported before a wrong root type.
      return new SignInFormBinding((RelativeLayout) rootView, advancedSettings, btnSignIn, edtEmail,
          edtEmailDisplayName, edtImapHost, edtImapPassword, edtImapPort, edtImapUserName,
          edtPassword, edtSmtpHost, edtSmtpPassword, edtSmtpPort, edtSmtpUsername,
          inputImapSecurity, inputSmtpSecurity, signingInView, switchAdvanced, textInputDisplayName,
          textInputEmail, textInputPassword, toolbar, viewAdvanced);
    }
    // id still holds the id that failed, so getResourceName yields its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
