/*
 * Binds fragment_folder_list: inflate creates the tree, and bind resolves five required children
 * in a fixed order, throwing on the first one that is missing. The five children are two
 * ImageViews, a RecyclerView, a toolbar RelativeLayout and a TextView. The root RelativeLayout is
 * stored twice: in the private field that getRoot returns and in the public rootView field. Both
 * therefore name the same view for the binding's whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class FolderListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView_;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView ivCreateForlder;

    @NonNull
    public final RecyclerView rlFolder;

    /**
     * Same instance as rootView_, the value getRoot returns; bind fills it from the root view
     * rather than from a child lookup.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout toolBarFolder;

    @NonNull
    public final TextView tvFragmentTitle;

    private FolderListBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView btnBack, @NonNull ImageView ivCreateForlder, @NonNull RecyclerView rlFolder, @NonNull RelativeLayout rootView, @NonNull RelativeLayout toolBarFolder, @NonNull TextView tvFragmentTitle) {
        this.rootView_ = rootView_;
        this.btnBack = btnBack;
        this.ivCreateForlder = ivCreateForlder;
        this.rlFolder = rlFolder;
        this.rootView = rootView;
        this.toolBarFolder = toolBarFolder;
        this.tvFragmentTitle = tvFragmentTitle;
    }

    @NonNull
    public static FolderListBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the throw below names the first
        // missing view. For example, if btn_back is found but iv_create_forlder is not, the
        // message names iv_create_forlder, and rl_folder onward are never searched.
        int i = R.id.btn_back;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_back);
        if (btnBack != null) {
            i = R.id.iv_create_forlder;
            ImageView ivCreateForlder = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_create_forlder);
            if (ivCreateForlder != null) {
                i = R.id.rl_folder;
                RecyclerView rlFolder = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rl_folder);
                if (rlFolder != null) {
                    // The root is cast rather than looked up because findChildViewById never
                    // matches the view it is given. A root that is not a RelativeLayout throws
                    // ClassCastException here.
                    RelativeLayout rootView = (RelativeLayout) view;
                    i = R.id.tool_bar_folder;
                    RelativeLayout toolBarFolder = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.tool_bar_folder);
                    if (toolBarFolder != null) {
                        i = R.id.tv_fragment_title;
                        TextView tvFragmentTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fragment_title);
                        if (tvFragmentTitle != null) {
                            // rootView is passed twice, filling both rootView_ and the public
                            // rootView.
                            return new FolderListBinding(rootView, btnBack, ivCreateForlder, rlFolder, rootView, toolBarFolder, tvFragmentTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FolderListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FolderListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; the view is added to it below only when
        // attachToParent is true.
        View root = layoutInflater.inflate(R.layout.fragment_folder_list, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView_;
    }
}
