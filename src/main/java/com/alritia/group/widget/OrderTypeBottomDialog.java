/*
 * Builds its two options in onCreate rather than taking a list, shows them in a two-column grid
 * and keeps the highlighted one in mBean. A tap only moves the highlight. The choice reaches the
 * listener only when confirm is pressed, and the reset button just closes the sheet.
 */
package com.alritia.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alritia.group.R;
import com.alritia.group.adapter.BottomDialogItemAdapter;
import com.alritia.group.entity.CommonListInfoBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the order of a list by a figure (the title names it): type "1" from high to low, "2" from low to high;
 * the bean's tag is the short label the caller shows.
 */
public class OrderTypeBottomDialog extends BottomPopupView {

    private final String mType;
    private final String mTitle;
    private final OnListener mListener;
    /**
     * The current choice. It stays null when the given type matches no row and nothing is tapped;
     * confirm then sends nothing.
     */
    private CommonListInfoBean mBean;

    public OrderTypeBottomDialog(@NonNull Context context, String type, String title, OnListener listener) {
        super(context);
        this.mType = type;
        this.mTitle = title;
        this.mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_level_tag;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        List<CommonListInfoBean> list = new ArrayList<>();
        // Each row holds the type code, the suffix added to the title for the row's text, and the
        // tag. For example, the title "价格" gives "价格从高到低" with tag "降序" and "价格从低到高" with tag
        // "升序".
        String[][] types = {{"1", "从高到低", "降序"}, {"2", "从低到高", "升序"}};
        for (String[] t : types) {
            CommonListInfoBean bean = new CommonListInfoBean();
            bean.setType(t[0]);
            bean.setTitle(mTitle + t[1]);
            bean.setTag(t[2]);
            // Type "1" or "2" preselects that row; any other value, including null, leaves both
            // rows unchecked.
            if (TextUtils.equals(mType, t[0])) {
                bean.setMyChecked(true);
                mBean = bean;
            }
            list.add(bean);
        }
        RecyclerView rvTop = findViewById(R.id.rv_top);
        rvTop.setLayoutManager(new GridLayoutManager(getContext(), 2));
        final BottomDialogItemAdapter adapter = new BottomDialogItemAdapter();
        rvTop.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // All flags are cleared first, so exactly one row is checked after a tap;
            // notifyDataSetChanged then redraws both rows.
            for (CommonListInfoBean bean : adapter.getData()) {
                bean.setMyChecked(false);
            }
            mBean = adapter.getData().get(position);
            mBean.setMyChecked(true);
            adapter.notifyDataSetChanged();
        });
        // Reset only closes the sheet; no choice is reported.
        findViewById(R.id.tv_reset).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no row is checked, confirm closes the sheet without calling the listener.
                dismiss();
                if (mListener != null && mBean != null) {
                    mListener.confirm(mBean);
                }
            }
        });
    }

    public interface OnListener {
        void confirm(CommonListInfoBean bean);
    }
}
