/*
 * The constructor builds three fixed order-type beans and marks the preselected order type and
 * style by matching their codes. It also copies the current tags. The picks live in mOrderType,
 * mStyle and mTagsNow, and fill redraws all three chip groups from them after every chip tap and
 * after reset. Confirm dismisses and passes the two picked beans and a copy of the tag list.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alritia.group.R;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.view.tagview.FlowTagLayout;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选 of the merchant list: one order type, one machine type (style) and any number of tags. Confirm hands
 * the picks back (null for a group left unpicked); reset clears them.
 */
public class ShopIndexBottomDialog extends BottomPopupView {

    private final List<CommonListInfoBean> mOrderTypes = new ArrayList<>();
    private final List<CommonListInfoBean> mStyles;
    private final List<String> mTagsAll;
    /**
     * This is a copy of tagsNowList, so toggles and reset never change the caller's list. A null
     * argument makes addAll throw.
     */
    private final List<String> mTagsNow = new ArrayList<>();
    private CommonListInfoBean mOrderType;
    private CommonListInfoBean mStyle;
    private final OnListener mListener;

    public ShopIndexBottomDialog(@NonNull Context context, String orderType, String style, List<CommonListInfoBean> styleList,
                                 List<String> tagsAllList, List<String> tagsNowList, OnListener listener) {
        super(context);
        // Each pair is a type code and its label. The bean whose code equals orderType becomes the
        // preselected one. A null or unknown orderType leaves mOrderType null, so no order type
        // chip is marked.
        String[][] types = {{"1", "交易额从高到低"}, {"2", "交易额从低到高"}, {"3", "注册时间从新到旧"}};
        for (String[] t : types) {
            CommonListInfoBean bean = new CommonListInfoBean();
            bean.setType(t[0]);
            bean.setTitle(t[1]);
            mOrderTypes.add(bean);
            if (TextUtils.equals(orderType, t[0])) {
                mOrderType = bean;
            }
        }
        this.mStyles = styleList;
        // The loop does not break, so if several styles share the code, the last match wins. A
        // null or empty style code picks none.
        for (CommonListInfoBean bean : styleList) {
            if (!TextUtils.isEmpty(style) && TextUtils.equals(style, bean.getStyle())) {
                mStyle = bean;
            }
        }
        this.mTagsAll = tagsAllList;
        this.mTagsNow.addAll(tagsNowList);
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_index;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        fill();
        findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mOrderType = null;
                mStyle = null;
                // Reset only clears the dialog's state and redraws. The sheet stays open, and the
                // listener hears nothing until confirm.
                mTagsNow.clear();
                fill();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    // mOrderType and mStyle are either null or one of the beans shown in the
                    // chips.
                    mListener.confirm(mOrderType, mStyle, new ArrayList<>(mTagsNow));
                }
            }
        });
    }

    /** Lays the three groups out again with their picks marked. */
    private void fill() {
        FlowTagLayout orderTypes = findViewById(R.id.ftl_order_type);
        orderTypes.removeAllViews();
        for (final CommonListInfoBean bean : mOrderTypes) {
            // Picked state is checked by reference. This works because mOrderType is only ever
            // null or a bean taken from mOrderTypes.
            orderTypes.addView(chip(bean.getTitle(), bean == mOrderType, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the picked chip unpicks it, and tapping another chip replaces the
                    // pick. So at most one order type is picked at a time, and the same holds for
                    // style below.
                    mOrderType = bean == mOrderType ? null : bean;
                    fill();
                }
            }));
        }
        FlowTagLayout styles = findViewById(R.id.ftl_style);
        styles.removeAllViews();
        // mStyle is only ever null or an element of mStyles, so the reference comparison marks the
        // right chip.
        for (final CommonListInfoBean bean : mStyles) {
            styles.addView(chip(bean.getTitle(), bean == mStyle, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mStyle = bean == mStyle ? null : bean;
                    fill();
                }
            }));
        }
        FlowTagLayout tags = findViewById(R.id.ftl_tags);
        tags.removeAllViews();
        for (final String tag : mTagsAll) {
            tags.addView(chip(tag, mTagsNow.contains(tag), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns true only if the tag was picked, so a tap unpicks a picked
                    // tag and appends any other. Example: [A] becomes [A, B] after tapping B.
                    if (!mTagsNow.remove(tag)) {
                        mTagsNow.add(tag);
                    }
                    fill();
                }
            }));
        }
    }

    /**
     * Builds every chip in all three groups. Padding is in raw pixels, and a picked chip is
     * selected and drawn in the main colour.
     */
    private TextView chip(String text, boolean picked, OnClickListener listener) {
        TextView chip = new TextView(getContext());
        chip.setLayoutParams(new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        chip.setPadding(24, 12, 24, 12);
        chip.setText(text);
        chip.setSelected(picked);
        chip.setTextColor(getResources().getColor(picked ? R.color.app_main : R.color.app_black));
        chip.setOnClickListener(listener);
        return chip;
    }

    public interface OnListener {
        void confirm(CommonListInfoBean selectedOrderTpye, CommonListInfoBean selectedStype, List<String> tags);
    }
}
