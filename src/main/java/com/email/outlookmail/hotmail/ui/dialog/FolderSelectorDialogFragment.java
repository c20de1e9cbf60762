/*
 * Dialog that lists the current account's folders as full-width buttons, each followed by a
 * divider, and reports the apiName of the tapped one to a FolderSelectedListener after dismissing.
 * The folder treated as current comes from the arguments (newInstanceWithFolder or
 * setCurrentFolder) and is read in onCreate, before onCreateView binds the views and builds the
 * buttons. That folder and each folder's type decide which buttons are disabled. The listener
 * comes from setListener or, in onAttach, from a host context that implements the interface, and
 * is dropped in onDetach.
 */
package com.email.outlookmail.hotmail.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.local.AccountManager;
import com.email.outlookmail.hotmail.data.object.EmailFolder;
import com.email.outlookmail.hotmail.ui.base.DelayedDismissDialogFragment;

import java.util.List;

public class FolderSelectorDialogFragment extends DelayedDismissDialogFragment {
    public static final String TAG = "SearchFolderSelector";
    /**
     * Arguments key for the current folder's apiName, written by newInstanceWithFolder and
     * setCurrentFolder and read in onCreate.
     */
    protected static final String FOLDER_NAME_KEY = "BUNDLE_KEY_FOLDER_NAME";
    protected Unbinder unbinder;
    /**
     * apiName of the folder treated as current. It is compared case-insensitively with each
     * folder's apiName and looked up for its type when deciding which buttons to disable. It may
     * be null.
     */
    protected String currentFolder;

    public interface FolderSelectedListener {
        void onFolderSelected(String selectedFolder);
    }

    protected FolderSelectedListener listener;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ln_shortcut)
    LinearLayout linearLayout;

    /**
     * The arguments start empty but non-null, so a later setCurrentFolder can still store the
     * folder in them.
     */
    public static FolderSelectorDialogFragment newInstance() {
        FolderSelectorDialogFragment fragment = new FolderSelectorDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public static FolderSelectorDialogFragment newInstanceWithFolder(String folderName) {
        FolderSelectorDialogFragment fragment = new FolderSelectorDialogFragment();
        Bundle args = new Bundle();
        args.putString(FOLDER_NAME_KEY, folderName);
        fragment.setArguments(args);
        return fragment;
    }

    protected void buildFolderButtons(View view)
    {
        // Binding comes first because tvTitle and linearLayout are bound fields; onDestroyView
        // relies on the unbinder stored here.
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText(getString(R.string.folder));
        // getCurrentAccount must return an account; a null folder list leaves only the title, with
        // no buttons.
        List<EmailFolder> listAnotherFolder = AccountManager.INSTANCE.getCurrentAccount().listAnotherFolder;
        if(listAnotherFolder != null)
        {
            for (EmailFolder emailFolder : listAnotherFolder) {
                // Type 6 folders get neither a button nor a divider.
                if(emailFolder.folderType == 6)
                    continue;
                Button button = new Button(getContext());
                button.setBackgroundResource(R.drawable.selector_folder);
                button.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_2));
                button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                Drawable leftDrawable = null;
                button.setText(emailFolder.displayName);
                // getDimensionPixelSize already converts to pixels, so the size is applied as raw
                // px instead of being scaled again as sp.
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.font_size_sm));
                button.setAllCaps(false);

                // One dimension serves as inner padding on all four sides and as the gap between
                // icon and label.
                int padding = getContext().getResources().getDimensionPixelSize(R.dimen.margin_md);
                button.setPadding(padding, padding, padding, padding);
                button.setCompoundDrawablePadding(padding);
                button.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                // Types 1, 2, 4, 5 and 6 get a fixed icon and a localized label in place of displayName.
                // Type 8 and any other type keep displayName with the archive icon. Every branch
                // sets leftDrawable, so the colour filters below always have a drawable.
                switch (emailFolder.folderType) {
                    case 1:
                        leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_selector_folder_inbox);
                        button.setText(R.string.folder_inbox);
                        break;
                    case 6:
                        leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_selector_folder_draft);
                        button.setText(R.string.folder_draft);
                        break;
                    case 2:
                        leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_selector_folder_sent);
                        button.setText(R.string.folder_sent);
                        break;
                    case 5:
                        leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_selector_folder_trash);
                        button.setText(R.string.folder_trash);
                        break;
                    case 4:
                        leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_selector_folder_spam);
                        button.setText(R.string.folder_spam);
                        break;
                    case 8:
                        leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_selector_folder_archive);
                        break;
                    default:
                        leftDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_selector_folder_archive);
                        break;
                }
                // The current folder and folder types 3 and 2 can't be chosen as a target
                if (currentFolder != null && currentFolder.equalsIgnoreCase(emailFolder.apiName)) {
                    button.setEnabled(false);
                    button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_disable));
                    // MULTIPLY with the disable colour tints the icon to match the greyed label.
                    leftDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_disable), PorterDuff.Mode.MULTIPLY);
                } else {
                    if(emailFolder.folderType == 3)
                    {
                        button.setEnabled(false);
                        button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_disable));
                        leftDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_disable), PorterDuff.Mode.MULTIPLY);
                    }
                    else
                    {
                        if(emailFolder.folderType == 2)
                        {
                            button.setEnabled(false);
                            button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_disable));
                            leftDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_disable), PorterDuff.Mode.MULTIPLY);
                        }
                        else
                        {
                            // Reached only for folders whose type is neither 3 nor 2 and that are
                            // not the current folder. Example: if the current folder's type is 2,
                            // 3 or 6, a folder of type 4 is disabled as well; for any other
                            // current type it stays enabled. currentFolder may still be null here.
                            int currentType = AccountManager.INSTANCE.getFolderTypeByFolderApiName(currentFolder);
                            if( (currentType == 2 || currentType == 3 || currentType == 6)
                                    && emailFolder.folderType == 4)
                            {
                                button.setEnabled(false);
                                button.setTextColor(ContextCompat.getColor(getContext(), R.color.color_disable));
                                leftDrawable.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_disable), PorterDuff.Mode.MULTIPLY);
                            }

                        }
                    }
                }
                // Relative placement puts the icon at the start edge, which is the right side in
                // right-to-left layouts; intrinsic bounds size it without a setBounds call.
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, null, null, null);
                // The folder rides on the tag, so the shared click handler reads the one tied to
                // the tapped button.
                button.setTag(emailFolder);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Disabled buttons don't deliver clicks, so only folders left enabled
                        // above reach this handler.
                        EmailFolder emailFolder = (EmailFolder) view.getTag();
                        dismiss();
                        if (listener != null)
                            listener.onFolderSelected(emailFolder.apiName);
                    }
                });
                linearLayout.addView(button);
                View line = new View(getContext());
                line.setBackgroundResource(R.color.divide_color);
                // Divider height is 2 raw pixels, not dp, so it looks thinner on denser screens.
                line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                linearLayout.addView(line);
            }
        }
    }


    /**
     * onCreate keeps this folder when the arguments name none (newInstance()).
     */
    public void setCurrentFolder(String folder) {
        currentFolder = folder;
        // Arguments are saved with the fragment's state, so storing the folder there lets onCreate
        // restore it after recreation.
        if (getArguments() != null)
            getArguments().putString(FOLDER_NAME_KEY, folder);
    }

    public void setListener(FolderSelectedListener onClickOptionMail) {
        listener = onClickOptionMail;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This runs when the fragment is attached, so a host that implements the interface
        // replaces any listener set earlier through setListener.
        if (context instanceof FolderSelectedListener)
            listener = (FolderSelectedListener) context;
    }


    @OnClick({R.id.btn_close})
    public void onClose(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Falls back to the field when the key is absent or maps to null. Example:
            // newInstanceWithFolder("Inbox") gives "Inbox", while newInstance() without
            // setCurrentFolder keeps the field, which is null.
            currentFolder = getArguments().getString(FOLDER_NAME_KEY, currentFolder);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's window gets its content, so the title bar is
        // removed here, ahead of inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_folder_selector, container, false);
        buildFolderButtons(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the generated buttons and dividers must come before unbind, which nulls
        // linearLayout; a recreated view then builds its list afresh.
        linearLayout.removeAllViews();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps the detached fragment from holding on to the host.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        getDialog().getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
    }
}
