package com.alritia.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.alritia.group.R;
import com.alritia.group.contract.IOneClickListener;
import com.alritia.group.entity.CommonListInfoBean;

import java.util.List;

/**
 * Bottom single-choice list. Type "1" lists device types by name, type "2" categories by value;
 * tapping a row closes the popup and hands the row to the listener.
 */
public class CommonBottomListDialog extends BottomPopupView {
    private final String mType;
    private final String mTitle;
    private final String mSubTitle;
    private final List<CommonListInfoBean> mList;
    private final IOneClickListener<CommonListInfoBean> mListener;

    public CommonBottomListDialog(@NonNull Context context, String type, String title, String subTitle,
                                  List<CommonListInfoBean> list, IOneClickListener<CommonListInfoBean> listener) {
        super(context);
        mType = type;
        mTitle = title;
        mSubTitle = subTitle;
        mList = list;
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_common_bottom_list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(TextUtils.isEmpty(mSubTitle) ? mTitle : mTitle + " · " + mSubTitle);
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<CommonListInfoBean, BaseViewHolder>(R.layout.item_merchant_text) {
            @Override
            protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
                helper.setText(R.id.tv_title, TextUtils.equals("1", mType) ? item.getName() : item.getValue());
            }
        };
        rvList.setAdapter(adapter);
        adapter.setNewData(mList);
        adapter.setOnItemClickListener((a, view, position) -> {
            dismiss();
            if (mListener != null) {
                mListener.onClick(mList.get(position));
            }
        });
    }
}
