/*
 * Wraps a sign-in form layout with a RelativeLayout root. It holds a back ImageView, a sign-in
 * TextView, six edit fields for email, password and two host and port pairs, a scroll view, a
 * SigningInView, two switches, two TextInputLayouts and a login-failed TextView. bind resolves all
 * fifteen in a fixed order and stops at the first absent one with a NullPointerException naming
 * it; otherwise every field is set and non-null. inflate only builds the tree and hands it to
 * bind, so both entry points share the same checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.signin.customview.SigningInView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SignInBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * Typed as TextView, so the view with id btn_sign_in only has to be a TextView or a subclass
     * of it, such as Button.
     */
    @NonNull
    public final TextView btnSignIn;

    /**
     * Only email and password also have TextInputLayout fields below; the host and port fields are
     * bound as edit texts alone.
     */
    @NonNull
    public final TextInputEditText edtEmail;

    @NonNull
    public final TextInputEditText edtHost;

    @NonNull
    public final TextInputEditText edtOutHost;

    @NonNull
    public final TextInputEditText edtOutPort;

    @NonNull
    public final TextInputEditText edtPassword;

    @NonNull
    public final TextInputEditText edtPort;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SigningInView signingInView;

    @NonNull
    public final SwitchCompat swSsl;

    @NonNull
    public final SwitchCompat swStartTls;

    @NonNull
    public final TextInputLayout textInputEmail;

    @NonNull
    public final TextInputLayout textInputPassword;

    @NonNull
    public final TextView tvLoginFailed;

    /**
     * Parameter order must match bind's argument list position by position. Several parameters
     * share the type TextInputEditText, so swapping two of them would still compile but bind the
     * wrong fields.
     */
    private SignInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnSignIn, @NonNull TextInputEditText edtEmail,
            @NonNull TextInputEditText edtHost, @NonNull TextInputEditText edtOutHost,
            @NonNull TextInputEditText edtOutPort, @NonNull TextInputEditText edtPassword,
            @NonNull TextInputEditText edtPort, @NonNull NestedScrollView scrollView,
            @NonNull SigningInView signingInView, @NonNull SwitchCompat swSsl,
            @NonNull SwitchCompat swStartTls, @NonNull TextInputLayout textInputEmail,
            @NonNull TextInputLayout textInputPassword, @NonNull TextView tvLoginFailed) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSignIn = btnSignIn;
        this.edtEmail = edtEmail;
        this.edtHost = edtHost;
        this.edtOutHost = edtOutHost;
        this.edtOutPort = edtOutPort;
        this.edtPassword = edtPassword;
        this.edtPort = edtPort;
        this.scrollView = scrollView;
        this.signingInView = signingInView;
        this.swSsl = swSsl;
        this.swStartTls = swStartTls;
        this.textInputEmail = textInputEmail;
        this.textInputPassword = textInputPassword;
        this.tvLoginFailed = tvLoginFailed;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Layout resource of this binding
        View root = inflater.inflate(2131558495, parent, false);
        // Passing the parent gives the view fitting layout params. The view is added by hand so
        // that bind receives the inflated root, not the parent. A true attachToParent needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignInBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Fifteen lookups run inside one labelled block, and each sets id first, so the shared
        // throw after the block names whichever view caused the break. Views found before that
        // point are discarded.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_sign_in;
            TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.edt_email;
            TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            // Lookups follow the constructor's parameter order, so a message naming edt_host means
            // btn_back, btn_sign_in and edt_email were all found.
            id = R.id.edt_host;
            TextInputEditText edtHost = ViewBindings.findChildViewById(rootView, id);
            if (edtHost == null) {
                break missingId;
            }

            id = R.id.edt_out_host;
            TextInputEditText edtOutHost = ViewBindings.findChildViewById(rootView, id);
            if (edtOutHost == null) {
                break missingId;
            }

            id = R.id.edt_out_port;
            TextInputEditText edtOutPort = ViewBindings.findChildViewById(rootView, id);
            if (edtOutPort == null) {
                break missingId;
            }

            id = R.id.edt_password;
            TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.edt_port;
            TextInputEditText edtPort = ViewBindings.findChildViewById(rootView, id);
            if (edtPort == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.signingInView;
            SigningInView signingInView = ViewBindings.findChildViewById(rootView, id);
            if (signingInView == null) {
                break missingId;
            }

            // Both switch views are required; a layout that drops either one fails binding here
            // rather than leaving a null field.
            id = R.id.sw_ssl;
            SwitchCompat swSsl = ViewBindings.findChildViewById(rootView, id);
            if (swSsl == null) {
                break missingId;
            }

            id = R.id.sw_start_tls;
            SwitchCompat swStartTls = ViewBindings.findChildViewById(rootView, id);
            if (swStartTls == null) {
                break missingId;
            }

            id = R.id.text_input_email;
            TextInputLayout textInputEmail = ViewBindings.findChildViewById(rootView, id);
            if (textInputEmail == null) {
                break missingId;
            }

            id = R.id.text_input_password;
            TextInputLayout textInputPassword = ViewBindings.findChildViewById(rootView, id);
            if (textInputPassword == null) {
                break missingId;
            }

            id = R.id.tv_login_failed;
            TextView tvLoginFailed = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginFailed == null) {
                break missingId;
            }

            // The RelativeLayout cast comes last, so a root of another type with all children
            // present throws ClassCastException here.
            return new SignInBinding((RelativeLayout) rootView, btnBack, btnSignIn, edtEmail,
                    edtHost, edtOutHost, edtOutPort, edtPassword, edtPort, scrollView,
                    signingInView, swSsl, swStartTls, textInputEmail, textInputPassword,
                    tvLoginFailed);
        }
        // getResourceName turns the int id into a name of the form package:id/entry, ending in
        // id/tv_login_failed when only that view is absent. An id the resources do not know throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
