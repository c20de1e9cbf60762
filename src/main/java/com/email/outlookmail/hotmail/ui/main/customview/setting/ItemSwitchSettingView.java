package com.email.outlookmail.hotmail.ui.main.customview.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.email.outlookmail.hotmail.R;

/**
 * A settings row: the android:text title and a switch. The switch takes no touches of its own;
 * the row's click listener decides and calls setChecked.
 */
public class ItemSwitchSettingView extends LinearLayout {
    private final SwitchCompat switchView;

    public ItemSwitchSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_switch_setting, this, true);
        switchView = findViewById(R.id.switchSetting);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        ((TextView) findViewById(R.id.tvSettingTitle)).setText(a.getText(0));
        a.recycle();
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }
}
