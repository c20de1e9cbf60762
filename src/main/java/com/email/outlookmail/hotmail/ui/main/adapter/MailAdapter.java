/*
 * Keeps its own copy of the mails plus a selection keyed by emailId. setEmails diffs the old copy
 * against the new list with EmailDiffCallback, then trims the selection to the mails still
 * present. Selection mode means only that the selection is non-empty: a long press, or a tap while
 * selecting, toggles a row. Entering or leaving the mode rebinds every row, because bind turns
 * swiping off while selecting. Row buttons send numeric action codes through MailListener, and
 * createViewHolder receives the inflated item_mail view.
 */
package com.email.outlookmail.hotmail.ui.main.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.utils.EmailUtils;
import com.email.outlookmail.hotmail.utils.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The main list's rows (item_mail): one mail each, with swipe actions and multi-select. Subclasses
 * pick the holder that fills the row for their folder.
 */
public abstract class MailAdapter extends RecyclerView.Adapter<MailAdapter.MailViewHolder> {

    /** What the screen hears from the rows; actions use ActionEmailHelper's codes. */
    public interface MailListener {
        void onEmailClick(int position, Email email);

        void onEmailAction(int action, Email email);

        void onSelectionChanged(int count);

        void onReply(Email email);
    }

    /**
     * getEmails returns this list itself, not a copy, so callers see each change setEmails makes.
     */
    protected final List<Email> emails = new ArrayList<>();
    /** The selected mails by emailId, so a reload of the list keeps them. */
    private final Map<String, Email> selected = new LinkedHashMap<>();
    /**
     * May be null; every call to it is guarded.
     */
    private MailListener listener;
    /**
     * The row whose swipe actions are open, or NO_POSITION when none is open.
     */
    private int openedPosition = RecyclerView.NO_POSITION;

    /**
     * Called by onCreateViewHolder for each new row view.
     */
    protected abstract MailViewHolder createViewHolder(View itemView);

    public void setListener(MailListener listener) {
        this.listener = listener;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public void setEmails(List<Email> newEmails) {
        // The old list is copied because emails is cleared next; without the copy the diff would
        // compare the new list with itself and report no changes.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new EmailDiffCallback(new ArrayList<>(emails), newEmails));
        emails.clear();
        emails.addAll(newEmails);
        Map<String, Email> kept = new LinkedHashMap<>();
        // Keeps only selected ids that are still in the list, with the new Email objects. For
        // example, with {a, b} selected and a new list [b, c], the selection becomes {b}.
        for (Email email : newEmails) if (selected.containsKey(email.emailId)) kept.put(email.emailId, email);
        selected.clear();
        selected.putAll(kept);
        // Dispatched after the data is replaced, so the rows rebind from the new list.
        diff.dispatchUpdatesTo(this);
    }

    public List<Email> getSelectedEmails() {
        // A copy in the map's order: the order of selection, or the list's order after setEmails.
        return new ArrayList<>(selected.values());
    }

    public boolean isSelecting() {
        // Selection mode is simply a non-empty selection.
        return !selected.isEmpty();
    }

    public void clearSelection() {
        selected.clear();
        // Rebinds every row so the check marks disappear and swiping comes back;
        // onSelectionChanged is not called here.
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Keyed by emailId, so mails sharing an id count once.
        for (Email email : emails) selected.put(email.emailId, email);
        notifyDataSetChanged();
        if (listener != null) listener.onSelectionChanged(selected.size());
    }

    void toggleSelection(int position) {
        boolean wasSelecting = isSelecting();
        Email email = emails.get(position);
        // remove returns null when the id was absent, and the mail is then added, so each call
        // flips this one row.
        if (selected.remove(email.emailId) == null) selected.put(email.emailId, email);
        // When the mode changes, for example from the first selection out of none, all rows are
        // rebound to switch swiping; otherwise only this row is rebound.
        if (wasSelecting != isSelecting()) notifyDataSetChanged();
        else notifyItemChanged(position);
        if (listener != null) listener.onSelectionChanged(selected.size());
    }

    /** Only one row stays open: opening another closes the one open before. */
    void onSwipeOpened(int position) {
        // Only the previous open row is refreshed; its bind calls close, so it folds back.
        int old = openedPosition;
        openedPosition = position;
        if (old != RecyclerView.NO_POSITION && old != position) notifyItemChanged(old);
    }

    void onSwipeClosed() {
        // After this, no row counts as open.
        openedPosition = RecyclerView.NO_POSITION;
    }

    /** A row swiped away; ContactMailAdapter overrides it to do nothing. */
    protected void onItemDismissed(int position) {
    }

    @NonNull
    @Override
    public MailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same item_mail layout and gets its holder from the subclass.
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MailViewHolder holder, int position) {
        // The holder reads its mail from emails by position.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return emails.size();
    }

    public class MailViewHolder extends RecyclerView.ViewHolder {
        public View lnlMoreActionSwipeLeft;
        public View lnlMoreActionSwipeRight;
        public View rltMainContainer;
        public CircleImageView imvAvatar;
        public ImageView imvAvatarLetter;
        public ImageView imgImportant;
        public ImageView imvClip;
        public TextView tvTime;
        public TextView tvMailSender;
        public TextView tvSubject;
        public TextView tvShortMailContent;
        public ImageView iconCheck;
        public SwipeLayout swipeLayout;
        public ProgressBar progressBarEnd;
        public ImageView ivUnread;
        public Button btnMarkRead;
        public Button btnMove;
        public Button btnMarkFlag;
        public Button btnMarkSpam;
        public Button btnReply;
        public Button btnSnooze;
        public Drawable drawableSpamWhite;
        public Drawable drawableSpamOrange;
        public Drawable drawableUnRead;
        public Drawable drawableRead;
        public Drawable markImportant;
        public Drawable markNotImportant;
        public String read;
        public String unRead;
        public String makeFlag;
        public String makeUnlag;
        public String unSpam;
        public String spam;

        /**
         * The mail last bound here; onClick reports this object.
         */
        public Email email;

        public MailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder registers one swipe listener for its whole life, linking its swipes back
            // to this adapter.
            swipeLayout.addSwipeListener(new SwipeStateListener(MailAdapter.this, this));
        }

        // The row's other names, as the subclasses call them.
        public TextView getTvSender() {
            return tvMailSender;
        }

        public TextView getTvSnippet() {
            return tvShortMailContent;
        }

        public Button getBtnFlag() {
            return btnMarkFlag;
        }

        public Button getBtnArchive() {
            return btnReply;
        }

        public Button getBtnDelete() {
            return btnMarkSpam;
        }

        public void bind(int position) {
            email = emails.get(position);
            // A recycled row starts closed, whatever state it had before.
            swipeLayout.close();
            // Swiping is off while any row is selected.
            swipeLayout.setSwipeEnabled(!isSelecting());
            // Falls back to the address when the name is null or empty.
            String sender = TextUtils.isEmpty(email.fromName) ? email.fromAddress : email.fromName;
            tvMailSender.setText(sender);
            tvSubject.setText(TextUtils.isEmpty(email.subject) ? itemView.getContext().getString(R.string.prompt_no_subject) : email.subject);
            tvShortMailContent.setText(email.snippet);
            // Resets the snippet's color and style, so no look from a previous mail carries over.
            tvShortMailContent.setTextColor(tvSubject.getCurrentTextColor());
            tvShortMailContent.setTypeface(null, Typeface.NORMAL);
            tvTime.setText(EmailUtils.formatTimeOrDate(email.dateLong));
            tvMailSender.setTypeface(null, email.isUnRead ? Typeface.BOLD : Typeface.NORMAL);
            // INVISIBLE keeps the dot's space, while the clip uses GONE and gives its space up.
            ivUnread.setVisibility(email.isUnRead ? View.VISIBLE : View.INVISIBLE);
            imvClip.setVisibility(email.isContainAttachment ? View.VISIBLE : View.GONE);
            imgImportant.setImageDrawable(email.isFlagged ? markImportant : markNotImportant);
            ViewUtils.loadLetterInto(imvAvatarLetter, sender);
            iconCheck.setVisibility(selected.containsKey(email.emailId) ? View.VISIBLE : View.GONE);
            // The buttons offer the opposite of the current state: an unread mail shows the read
            // text and icon, a flagged one the unflag text.
            btnMarkRead.setText(email.isUnRead ? read : unRead);
            btnMarkRead.setCompoundDrawablesRelativeWithIntrinsicBounds(email.isUnRead ? drawableRead : drawableUnRead, null, null, null);
            btnMarkFlag.setText(email.isFlagged ? makeUnlag : makeFlag);
            btnMarkSpam.setText(email.isSpam() ? unSpam : spam);
            btnMarkSpam.setCompoundDrawablesRelativeWithIntrinsicBounds(email.isSpam() ? drawableSpamOrange : drawableSpamWhite, null, null, null);
        }

        public void onClick(View v) {
            // NO_POSITION means the row is being removed; the click is then dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || listener == null) return;
            int id = v.getId();
            // While selecting, a tap toggles the row instead of opening it.
            if (id == R.id.rlt_main_container) {
                if (isSelecting()) toggleSelection(position);
                else listener.onEmailClick(position, email);
                return;
            }
            // The swipe closes before any action is reported.
            swipeLayout.close();
            // Codes sent: 1 mark read, 4 flag (the button or the flag icon), 3 move, 5 spam, 9
            // snooze. Reply goes to onReply instead.
            if (id == R.id.btn_mark_read) listener.onEmailAction(1, email);
            else if (id == R.id.btn_mark_flag || id == R.id.img_important) listener.onEmailAction(4, email);
            else if (id == R.id.btn_move) listener.onEmailAction(3, email);
            else if (id == R.id.btn_mark_spam) listener.onEmailAction(5, email);
            else if (id == R.id.btn_reply) listener.onReply(email);
            else if (id == R.id.btn_snooze) listener.onEmailAction(9, email);
        }

        public boolean onItemLongClick(View v) {
            int position = getAdapterPosition();
            // Returning false leaves the long press unconsumed for a row being removed.
            if (position == RecyclerView.NO_POSITION) return false;
            toggleSelection(position);
            return true;
        }
    }
}
