/*
 * Builds a horizontal row in code: a fixed prefix label, then a number-input EditText that takes
 * the remaining width, both 44dp high. No layout XML or attributes are read. Every constructor
 * only calls init, so the child views exist as soon as the view is constructed.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Service-provider number input: a fixed "QZH" prefix in front of a digits-only field. Callers read
 * the digits with getPhoneCode() and put the prefix back themselves.
 */
public class EditPhoneCode extends LinearLayout {

    /**
     * Created in init; getPhoneCode reads its text.
     */
    private EditText mEtCode;

    public EditPhoneCode(Context context) {
        super(context);
        init();
    }

    public EditPhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditPhoneCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 44dp to pixels, rounded to the nearest whole number; at density 3.0 this is 132 px.
        int height = (int) (44 * getResources().getDisplayMetrics().density + 0.5f);

        TextView prefix = new TextView(getContext());
        prefix.setText("QZH");
        prefix.setTextColor(Color.parseColor("#333333"));
        prefix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(prefix, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        prefix.setGravity(Gravity.CENTER_VERTICAL);

        mEtCode = new EditText(getContext());
        mEtCode.setHint("请输入服务商编号");
        // TYPE_CLASS_NUMBER gives the field a number keyboard and a digits key listener.
        mEtCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEtCode.setSingleLine(true);
        mEtCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Width 0 with weight 1 makes the field fill whatever the prefix's wrap-content width
        // leaves.
        addView(mEtCode, new LayoutParams(0, height, 1));
    }

    /** The typed digits, without the prefix and surrounding blanks. */
    public String getPhoneCode() {
        return mEtCode.getText().toString().trim();
    }
}
