/*
 * A centred popup that shows the given text in an EditText. Confirm trims the entry and refuses an
 * empty one with a toast, leaving the dialog open. Otherwise it dismisses and passes the trimmed
 * text to the listener. Cancel dismisses without calling anything.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.alritia.group.R;
import com.alritia.group.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Centred dialog where the user describes a problem the fixed choices do not cover; it opens with
 * the last text entered.
 */
public class RefundMethodDialog extends CenterPopupView {

    private final String mText;
    private final OnListener mListener;

    public RefundMethodDialog(Context context, String text, OnListener listener) {
        super(context);
        mText = text;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_refund_method;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText content = findViewById(R.id.et_content);
        content.setText(mText);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimming makes an entry of only spaces, such as "   ", count as empty and fail the
            // check below.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showCenterToast4Api("请输入问题描述");
                return;
            }
            // The dialog dismisses before the listener runs. With a null listener the entered text
            // is simply dropped.
            dismiss();
            if (mListener != null) {
                mListener.confirm(text);
            }
        });
    }

    public interface OnListener {
        void confirm(String method);
    }
}
