/*
 * Shows selectable serial numbers, with a confirm or plain icon chosen from the item's check flag,
 * next to the serial text. Taps on ll_root go to the host's item-child listener. The adapter never
 * changes the flag itself, so the host must change it and notify for the icon to update.
 */
package com.alritia.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.ChoiceSnBean;

public class SnItemChoiceAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean.SnBean, BaseViewHolder> {

    public SnItemChoiceAdapter() {
        super(R.layout.item_sn_item_choice);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceSnBean.ListBean.SnBean item) {
        helper.setImageResource(R.id.iv_check, item.isCheck() ? R.mipmap.ic_confirm : R.mipmap.ic_confirm_nor);
        helper.setText(R.id.tv_sn_no, item.getSn());
        helper.addOnClickListener(R.id.ll_root);
    }
}
