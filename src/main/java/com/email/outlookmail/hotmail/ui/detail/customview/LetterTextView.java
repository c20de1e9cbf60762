/*
 * A compound view that inflates a merged layout holding an avatar, a text label, a tappable mailto
 * area and two action views, then shows an Account's display info as text with a letter avatar.
 * setText(Account) stores the account that onClick later passes to
 * DetailMailContainerActivity.openContactDetail, so a click does nothing until an account is set,
 * or when the view sits in another activity. The two action views start hidden and are shown or
 * hidden together through setActionsVisible.
 */
package com.email.outlookmail.hotmail.ui.detail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.ui.detail.DetailMailContainerActivity;
import com.email.outlookmail.hotmail.utils.NonBreakingHyphenTransformation;
import com.email.outlookmail.hotmail.utils.StringHelper;
import com.email.outlookmail.hotmail.utils.ViewUtils;

public class LetterTextView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "MyLetterTextView";
    private LayoutInflater inflater;
    private View contentView;
    private ImageView avatarView;
    private TextView textView;
    private View primaryActionView;
    private View secondaryActionView;
    /**
     * Width captured by updateSize; it stays 0 until that is called after layout, since getWidth
     * returns 0 before the first layout pass.
     */
    private int size;
    private Account account;

    public void setActionsVisible(boolean visible) {
        ViewUtils.setVisibilities(visible ? View.VISIBLE : View.GONE, primaryActionView, secondaryActionView);
    }

    public LetterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public LetterTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    public LetterTextView(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
        initViews();
    }

    /**
     * Each constructor calls this once after setting inflater; inflating with attachToRoot true
     * adds the merged children to this view and returns this view, so the lookups below search it.
     */
    public void initViews() {
        contentView = inflater.inflate(R.layout.merge_letter_text_view, this, true);
        avatarView = contentView.findViewById(R.id.avatar_view);
        textView = contentView.findViewById(R.id.text_view);
        contentView.findViewById(R.id.mailto_view).setOnClickListener(this);
        textView.setTransformationMethod(NonBreakingHyphenTransformation.getInstance());
        primaryActionView = contentView.findViewById(R.id.primary_action_view);
        secondaryActionView = contentView.findViewById(R.id.secondary_action_view);
        setActionsVisible(false);
    }

    public void updateSize() {
        size = getWidth();
    }

    public int getSize() {
        return size;
    }

    public String getText() {
        return textView.getText().toString();
    }

    @Override
    public void onClick(View view) {
        if (getContext() instanceof DetailMailContainerActivity && account != null)
            ((DetailMailContainerActivity) getContext()).openContactDetail(account.getDisplayInfo(), account.getAccountEmail());
    }

    /**
     * The account must be non-null, because its display info is read at once.
     */
    public void setText(Account account) {
        this.account = account;
        setText(account.getDisplayInfo());
    }

    private void setText(String text) {
        textView.setText(text);
        // Blank text hides the avatar instead of drawing a letter from it.
        if (!StringHelper.isBlank(text))
            ViewUtils.loadLetterInto(avatarView, text);
        else
            avatarView.setVisibility(View.GONE);
    }
}
