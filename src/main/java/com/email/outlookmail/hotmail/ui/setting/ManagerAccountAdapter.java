/*
 * Lists accounts for management, one card per account showing its address plus a type icon and
 * label. setAccounts replaces the list and redraws. Each holder binds its row by position and
 * hides the divider under the last row. A tap on the card reports the account and its position to
 * the listener. getAccounts returns the same list object the adapter reads from, and the adapter
 * is not notified of changes made through it.
 */
package com.email.outlookmail.hotmail.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.Account;

import java.util.ArrayList;
import java.util.List;

public class ManagerAccountAdapter extends RecyclerView.Adapter<ManagerAccountAdapter.AccountViewHolder> {

    List<Account> accounts = new ArrayList<>();
    OnAccountActionListener listener;

    // shows the icon and label for the given account type code
    private void setAccountTypeDisplay(Context context, ImageView imv, TextView tv, int accountType) {
        // Codes 1 to 6 and 8 each set a fixed icon and label; any other code, 7 included, leaves
        // both views as they were.
        switch (accountType) {

            case 1:
                imv.setImageResource(2131231092);
                tv.setText(context.getString(2131951735));
                break;
            case 2:
                imv.setImageResource(2131231113);
                tv.setText(context.getString(2131951948));
                break;
            case 3:
                imv.setImageResource(2131231329);
                tv.setText(context.getString(2131952238));
                break;
            case 4:
                imv.setImageResource(2131231339);
                // The int overload of setText resolves a string resource just as the getString
                // calls in the other cases do.
                tv.setText(2131951742);
                break;
            case 5:
                imv.setImageResource(2131231124);
                tv.setText(2131952237);
                break;
            case 6:
                imv.setImageResource(2131231004);
                tv.setText(2131951651);
                break;
            case 8:
                imv.setImageResource(2131231094);
                tv.setText(context.getString(2131951749));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public int getLayoutId() {
        return 2131558508;
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    /**
     * createViewHolder and getLayoutId are public and not final, so a subclass can swap the row
     * layout or the holder that onCreateViewHolder uses.
     */
    public AccountViewHolder createViewHolder(View view) {
        return new AccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder listAccountViewHolder, int i) {
        listAccountViewHolder.bind(i);
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
    }

    public void setOnAccountActionListener(OnAccountActionListener listener) {
        this.listener = listener;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
        notifyDataSetChanged();
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvContainer)
        CardView cvContainer;
        @BindView(R.id.tvEmailAddress)
        TextView tvEmailAddress;
        @BindView(R.id.tvEmailType)
        TextView tvEmailType;
        @BindView(2131362236)
        ImageView imvAvatarLetter;
        @BindView(R.id.rltContainer)
        RelativeLayout rltContainer;
        @BindView(R.id.line)
        View line;
        /**
         * Set on each bind so the click handler reports the row last bound to this holder.
         */
        private int currentPosition;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(int position) {
            this.currentPosition = position;
            Account account = accounts.get(position);
            tvEmailAddress.setText(account.getAccountEmail());
            setAccountTypeDisplay(itemView.getContext(),imvAvatarLetter,tvEmailType,account.getAccountType());
            // Example: with three accounts, position 2 equals getItemCount() - 1, so its line is
            // hidden while rows 0 and 1 show theirs.
            line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        }

        @OnClick(R.id.cvContainer)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.cvContainer:
                    // The listener must be set before any tap, since it is called without a null
                    // check. It receives currentPosition as well as the account, so the receiver
                    // can address that row.
                    listener.onAccountAction(accounts.get(currentPosition), currentPosition);
                    break;
            }
        }
    }

    public interface OnAccountActionListener {
        void onAccountAction(Account account, int position);
    }
}
