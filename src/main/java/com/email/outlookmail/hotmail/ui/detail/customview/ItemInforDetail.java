/*
 * Custom labelled row for the mail detail screen, made of a title text and a content area styled
 * from XML attributes. initAttributes reads the title, content colour and underline flag into
 * fields, and initViews applies them to the bound text views. Content is either a plain string in
 * tvContent or, through setContent(List<Account>), one clickable text per account added to llRoot.
 * Each of those texts forwards its Account to the listener set through setOnClickAccount.
 */
package com.email.outlookmail.hotmail.ui.detail.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.ui.customview.BaseCustomView;
import com.email.outlookmail.hotmail.utils.ViewUtils;

import java.util.List;

public class ItemInforDetail extends BaseCustomView {

    /**
     * These three fields are filled by the binding class from the inflated layout and set back to
     * null by its unbind.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;


    /**
     * Empty until initAttributes runs, after which it may be null if the XML attribute is absent.
     */
    private String title = "";
    private int contentColor;
    private boolean underline = false;
    private OnAccountClickListener clickListener;

    public ItemInforDetail(Context context) {
        super(context);
    }

    public ItemInforDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return 2131558519;
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);
        // Styleable indices: 0 is the content colour, falling back to the theme's
        // colorContentText; 1 is the title; 2 is underline, defaulting to false. The array is
        // recycled once it has been read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.ItemInforDetail,
                0, 0);
        title = typedArray.getString(1);
        contentColor = typedArray.getColor(0, ViewUtils.resolveThemeColor(getContext(), R.attr.colorContentText));
        underline = typedArray.getBoolean(2, false);
        typedArray.recycle();
    }

    @Override
    protected void initViews() {
        tvTitle.setText(title);
        tvContent.setTextColor(contentColor);
        if (underline) {
            // OR-ing the flag adds underline while keeping the existing paint flags.
            tvContent.setPaintFlags(tvContent.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setOnClickAccount(OnAccountClickListener onClickAccount) {
        this.clickListener = onClickAccount;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(List<Account> accountList) {
        // Old account views are cleared first, so repeated calls replace the content rather than
        // append to it, and an empty list leaves the area blank.
        llRoot.removeAllViews();
        int color = ViewUtils.resolveThemeColor(getContext(), R.attr.colorAccountLink);
        for (final Account account : accountList) {
            TextView to = new TextView(getContext());
            int padding = ViewUtils.dpToPx(getContext(), 5);
            to.setPadding(padding, 0, padding, 0);
            // Shows the display info when it is present and otherwise falls back to the email
            // address.
            to.setText(account.getDisplayInfo() != null ? account.getDisplayInfo() : account.getAccountEmail());
            to.setBackgroundResource(2131230876);
            to.setTextColor(color);
            // The account rides on the view's tag so the click handler can read it back from the
            // clicked view. Clicks with no listener set are ignored, and because the listener is
            // read at click time it may be set after the content.
            to.setTag(account);
            to.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Account accountClick = (Account) v.getTag();
                    if (clickListener != null) {
                        clickListener.onAccountClick(accountClick);
                    }
                }
            });
            llRoot.addView(to);
        }
    }

    public interface OnAccountClickListener {
        void onAccountClick(Account account);
    }
}
