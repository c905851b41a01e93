/*
 * A centred XPopup dialog with an optional title, an optional message that can have one coloured
 * span, and a single confirm button. The setters store values and return the dialog so they can be
 * chained. initPopupContent reads those values when the popup builds its views, so the setters
 * must be called before show(). A confirm click runs the listener first and then closes the dialog
 * if the popup's autoDismiss option is set.
 */
package com.alritia.group.util.xpop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.alritia.group.R;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.SpanUtils;

public class XPopWindowCenterGravitySingleCenterConfirm extends CenterPopupView implements View.OnClickListener {

    private TextView tv_title, tv_content, tv_confirm;
    private String title, content;
    private String confirmText;
    /**
     * Used only when confirmText is non-empty, because initPopupContent otherwise leaves the
     * default colour set by applyPrimaryColor.
     */
    private int confirmTextColor = AppUtils.getColor(R.color.color_dc2828);

    private OnConfirmListener confirmListener;
    /**
     * A value of -1 means no span. A span is drawn only when start >= 0 and start <= end: (2, 5)
     * is drawn, while (-1, 5) and (5, 2) are skipped.
     */
    private int start = -1, end = -1;

    public XPopWindowCenterGravitySingleCenterConfirm(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_confirm = findViewById(R.id.tv_confirm);

        // Sets the default colour first. Step 56 can override it only when a confirm text was
        // given.
        applyPrimaryColor();

        tv_confirm.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
        }
        // If content is empty, the content view keeps its layout text and no span is applied,
        // whatever the indexes are.
        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);

            if (start >= 0 && start <= end) {
                SpanUtils.customString(tv_content, content, start, end);
            }
        }

        if (!TextUtils.isEmpty(confirmText)) {
            tv_confirm.setText(confirmText);
            tv_confirm.setTextColor(confirmTextColor);
        }
    }

    /**
     * 可从提示语中找到需要的指定内容设置SPAN(彩色显示)
     * 其实就是对 SpanUtils.customString() 支持链式设置
     * 注意,这里设置和设置文案最合适的时机是在创建 XPopWindowCenterGravitySingleCenterConfirm对象后、显示对话框show()之前调用
     *
     * @param start 起始位置
     * @param end   结束位置
     */
    public XPopWindowCenterGravitySingleCenterConfirm setStartAndEndIndex4Span(int start, int end) {
        this.start = start;
        this.end = end;
        return this;
    }

    /**
     * Call this only after initPopupContent has looked up tv_confirm, because it writes to that
     * view directly.
     */
    public void applyPrimaryColor() {
        tv_confirm.setTextColor(AppUtils.getColor(R.color.color_dc2828));
    }

    public XPopWindowCenterGravitySingleCenterConfirm setListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public XPopWindowCenterGravitySingleCenterConfirm setTitleContent(String title, String content) {
        this.title = title;
        this.content = content;
        return this;
    }

    public XPopWindowCenterGravitySingleCenterConfirm setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public XPopWindowCenterGravitySingleCenterConfirm setConfirmTextColor(int confirmTextColor) {
        this.confirmTextColor = confirmTextColor;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpop_common_center_gravity_single_center;
    }

    @Override
    public void onClick(View v) {
        // Compares by reference against the confirm view found in initPopupContent.
        if (v == tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            // popupInfo holds the builder options from XPopup. Without autoDismiss, the dialog
            // stays open after the listener runs.
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        }
    }
}
