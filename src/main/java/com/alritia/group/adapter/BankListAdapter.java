package com.alritia.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.RespBean;

/**
 * Bank row showing the bank's name only; the list screen hands that name back to its caller.
 */
public class BankListAdapter extends BaseQuickAdapter<RespBean.BankBean, BaseViewHolder> {

    public BankListAdapter() {
        super(R.layout.item_bank_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBean.BankBean item) {
        helper.setText(R.id.tv_bank_name, item.getName());
    }
}
