/*
 * Shows the accounts as a row of avatars and marks the current one. setAccounts swaps in a new
 * list and redraws. Each holder picks a photo or a letter avatar, then highlights itself if its
 * email matches the current account's. A tap hands the row's account to the listener, which must
 * be set first because onViewClicked calls it directly, and then every row is refreshed.
 */
package com.email.outlookmail.hotmail.ui.setting;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.local.AccountManager;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.utils.StringHelper;
import com.email.outlookmail.hotmail.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListAccountNavAdapter extends RecyclerView.Adapter<ListAccountNavAdapter.ListAccountViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setAccounts is called.
     */
    private List<Account> accounts = new ArrayList<>();
    private OnAccountSelectListener listener;

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public int getLayoutId() {
        return 2131558507;
    }

    public ListAccountViewHolder createViewHolder(View view) {
        return new ListAccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListAccountViewHolder listAccountViewHolder, int i) {
        listAccountViewHolder.bind(i);
    }

    @NonNull
    @Override
    public ListAccountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so RecyclerView can add the row itself. The layout
        // comes from getLayoutId and the holder from createViewHolder; both are public and can be
        // overridden.
        return createViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
    }

    public void setOnAccountSelectListener(OnAccountSelectListener listener) {
        this.listener = listener;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
        // Redraws all rows, since no per-item change is computed.
        notifyDataSetChanged();
    }

    public class ListAccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imv_avatar_letter)
        ImageView imvAvatarLetter;
        @BindView(R.id.imgProfile)
        CircleImageView imgProfile;
        @BindView(R.id.ivPointer)
        ImageView ivPointer;

        /**
         * Position from the latest bind call; the click handler uses it to pick the account.
         */
        private int currentPosition;

        public ListAccountViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            this.currentPosition = position;
            Account account = accounts.get(position);
            // Example: a blank thumbnail URL hides imgProfile and shows a letter avatar built from
            // getDisplayInfo. A non-blank URL hides the letter view and loads the image into
            // imgProfile.
            if (!StringHelper.isBlank(account.getThumbnailUrl())) {
                imgProfile.setVisibility(View.VISIBLE);
                imvAvatarLetter.setVisibility(View.GONE);
                ViewUtils.loadImageUrl(itemView.getContext(), account.getThumbnailUrl(), imgProfile);
            } else {
                imgProfile.setVisibility(View.GONE);
                TextDrawable tdrawable = ViewUtils.letterAvatar(account.getDisplayInfo());
                imvAvatarLetter.setVisibility(View.VISIBLE);
                imvAvatarLetter.setImageDrawable(tdrawable);
            }
            // applyFocus reads the visibility set just above, so it must run after the avatar
            // choice. TextUtils.equals treats two null emails as equal.
            applyFocus(TextUtils.equals(account.getAccountEmail(), AccountManager.INSTANCE.getCurrentAccount().getAccountEmail()));
        }


        /**
         * With focus, this shows the pointer and switches the background or border of whichever
         * avatar view is visible. Without focus, it hides the pointer and switches them back, so a
         * recycled holder does not keep another row's highlight.
         */
        public void applyFocus(boolean isFocus) {
            if (isFocus) {
                ivPointer.setVisibility(View.VISIBLE);
                Drawable mDrawableFocus = ContextCompat.getDrawable(itemView.getContext(), 2131231435);
                ivPointer.setImageDrawable(mDrawableFocus);
                if (imvAvatarLetter.getVisibility() == View.VISIBLE) {
                    imvAvatarLetter.setBackgroundResource(2131230897);
                }
                if(imgProfile.getVisibility() == View.VISIBLE){
                    int color = ContextCompat.getColor(itemView.getContext(),2131099710);
                    imgProfile.setBorderColor(color);
                }
            } else {
                ivPointer.setVisibility(View.GONE);
                if (imvAvatarLetter.getVisibility() == View.VISIBLE) {
                    imvAvatarLetter.setBackgroundResource(2131230896);
                }

                if(imgProfile.getVisibility() == View.VISIBLE){
                    int color = ContextCompat.getColor(itemView.getContext(),2131099689);
                    imgProfile.setBorderColor(color);
                }
            }
        }

        @OnClick(R.id.rltContainer)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.rltContainer:
                    listener.onAccountSelected(accounts.get(currentPosition));
                    // Refreshing every row lets each one re-check focus against the current
                    // account after the listener has run.
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    public interface OnAccountSelectListener {
        void onAccountSelected(Account account);
    }
}
