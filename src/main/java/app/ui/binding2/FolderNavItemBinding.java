/*
 * Wraps the folder_nav_item layout, whose LinearLayout root holds a NavigationItem, delete and
 * edit image views, and a nested LinearLayout named llAction. The inflate methods create the view
 * tree and pass it to bind. bind fetches the four children by id, throws NullPointerException
 * naming the first one it cannot find, and otherwise casts the root and builds the binding. All
 * fields are final and set once in the constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.main.customview.NavigationItem;

import androidx.viewbinding.ViewBindings;

public final class FolderNavItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NavigationItem itemNavFolder;

    @NonNull
    public final ImageView ivDeleteFolder;

    @NonNull
    public final ImageView ivEditFolder;

    @NonNull
    public final LinearLayout llAction;

    /**
     * The parameter ivDeleteDolder is stored in the field ivDeleteFolder. In bind its value comes
     * from the view with id R.id.ivDeleteDolder.
     */
    private FolderNavItemBinding(@NonNull LinearLayout rootView,
            @NonNull NavigationItem itemNavFolder, @NonNull ImageView ivDeleteDolder,
            @NonNull ImageView ivEditFolder, @NonNull LinearLayout llAction) {
        this.rootView = rootView;
        this.itemNavFolder = itemNavFolder;
        this.ivDeleteFolder = ivDeleteDolder;
        this.ivEditFolder = ivEditFolder;
        this.llAction = llAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderNavItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderNavItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.folder_nav_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderNavItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.item_nav_folder;
            NavigationItem itemNavFolder = ViewBindings.findChildViewById(rootView, id);
            if (itemNavFolder == null) {
                break missingId;
            }

            // The id keeps the spelling ivDeleteDolder while the local and the field use
            // ivDeleteFolder. Renaming one side must keep the id in step with the layout resource.
            id = R.id.ivDeleteDolder;
            ImageView ivDeleteFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteFolder == null) {
                break missingId;
            }

            id = R.id.ivEditFolder;
            ImageView ivEditFolder = ViewBindings.findChildViewById(rootView, id);
            if (ivEditFolder == null) {
                break missingId;
            }

            id = R.id.llAction;
            // findChildViewById returns its result through an unchecked generic cast. If a
            // different widget type carries this id, a ClassCastException is thrown at this
            // assignment instead of the missing-view error.
            LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
            if (llAction == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout for this cast to succeed.
            return new FolderNavItemBinding((LinearLayout) rootView, itemNavFolder, ivDeleteFolder,
                    ivEditFolder, llAction);
        }
        // Reached only through a break. At that point id holds the last id assigned, which is the
        // one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
