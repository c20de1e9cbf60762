/*
 * Wraps the view tree of one account row and exposes its eight child views as final fields.
 * Callers either inflate a new tree through one of the two inflate overloads, which both end in
 * bind, or pass an existing tree straight to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only once all of them are found. The first absent
 * id stops the binding with an exception that names that id, so no half-filled binding can exist.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final ImageView avatarLetterImage;

    @NonNull
    public final RelativeLayout avatarContainer;

    @NonNull
    public final RelativeLayout centerLayout;

    @NonNull
    public final TextView emailAddressText;

    @NonNull
    public final TextView fullNameText;

    @NonNull
    public final ImageButton removeButton;
    @NonNull
    public final View centerView;


    /**
     * Only bind calls this, after checking that no argument is null. Parameter names follow the
     * layout ids while the fields have descriptive names, for example btnRemove is stored as
     * removeButton.
     */
    private AccountItemBinding(@NonNull RelativeLayout rootView,
                               @NonNull ImageButton btnRemove,
                               @NonNull CircleImageView imgAvatar,
                               @NonNull ImageView imvAvatarLetter,
                               @NonNull RelativeLayout rlAvatarContainer,
                               @NonNull RelativeLayout rltCenter,
                               @NonNull TextView tvEmailAddress,
                               @NonNull TextView tvFullName,
                               @NonNull View vCenter) {
        this.root = rootView;
        this.removeButton = btnRemove;
        this.avatarImage = imgAvatar;
        this.avatarLetterImage = imvAvatarLetter;
        this.avatarContainer = rlAvatarContainer;
        this.centerLayout = rltCenter;
        this.emailAddressText = tvEmailAddress;
        this.fullNameText = tvFullName;
        this.centerView = vCenter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is always told not to attach, so attaching happens only through the addView
        // below. parent is still passed so the new root can take layout params from it. If
        // attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(2131558649, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountItemBinding bind(@NonNull View rootView) {

        // id is reassigned before each lookup so that, when a lookup fails, it still holds the id
        // that was missing for the error path after the block.
        int id = R.id.btnRemove;
        // Any break in this labelled block skips the return and lands on the error path; the block
        // can only be left normally through its return.
        missingId:
        {
            ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
            if (removeButton == null) {
                break missingId;
            }

            id = R.id.imgAvatar;
            CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.imvAvatarLetter;
            ImageView avatarLetterImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarLetterImage == null) {
                break missingId;
            }

            id = R.id.rlAvatarContainer;
            RelativeLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            id = R.id.rltCenter;
            RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = R.id.tvEmailAddress;
            TextView emailAddressText = ViewBindings.findChildViewById(rootView, id);
            if (emailAddressText == null) {
                break missingId;
            }

            id = R.id.tvFullName;
            TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
            if (fullNameText == null) {
                break missingId;
            }

            id = R.id.vCenter;
            View centerView = ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            // The cast requires the tree's root to be a RelativeLayout; another root type throws
            // ClassCastException here instead of the missing-view error.
            return new AccountItemBinding((RelativeLayout) rootView, removeButton, avatarImage,
                    avatarLetterImage, avatarContainer, centerLayout, emailAddressText,
                    fullNameText, centerView);
        }
        // Turns the numeric id into its full resource name, so a failing lookup of R.id.tvFullName
        // produces a message naming that entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
