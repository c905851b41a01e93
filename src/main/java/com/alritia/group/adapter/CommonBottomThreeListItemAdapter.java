package com.alritia.group.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.PcaBean;
import com.alritia.group.util.AppUtils;

/**
 * Second and third columns of the three-level picker: a checked row is shown in the main colour. The level ("1", "2", "3") is kept for the caller.
 */
public class CommonBottomThreeListItemAdapter extends BaseQuickAdapter<PcaBean, BaseViewHolder> {
    private final String mLevel;

    public CommonBottomThreeListItemAdapter(String level) {
        super(R.layout.item_merchant_text);
        mLevel = level;
    }

    public String getLevel() {
        return mLevel;
    }

    @Override
    protected void convert(BaseViewHolder helper, PcaBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setTextColor(R.id.tv_title, item.isMyChecked() ? AppUtils.getColor(R.color.app_main) : AppUtils.getColor(R.color.app_black));
    }
}
