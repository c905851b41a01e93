package com.alritia.group.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.PcaBean;

/**
 * Left column of the three-level picker: a checked row gets a white background, the others grey. The level ("1", "2", "3") is kept for the caller.
 */
public class CommonBottomThreeLeftListItemAdapter extends BaseQuickAdapter<PcaBean, BaseViewHolder> {
    private final String mLevel;

    public CommonBottomThreeLeftListItemAdapter(String level) {
        super(R.layout.item_merchant_text);
        mLevel = level;
    }

    public String getLevel() {
        return mLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, PcaBean item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.getView(R.id.rl_all).setBackgroundColor(item.isMyChecked() ? Color.WHITE : Color.parseColor("#F5F5F5"));
    }
}
