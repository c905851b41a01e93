/*
 * Fills each row of item_bind_sn_list from one MachineBindBean.ListBean: convert, which the base
 * adapter calls for every bound row, writes the SN and the category text.
 */
package com.alritia.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.MachineBindBean;

/**
 * The machines of a transfer being confirmed: SN and category.
 */
public class BindSnItemListAdapter extends BaseQuickAdapter<MachineBindBean.ListBean, BaseViewHolder> {

    public BindSnItemListAdapter() {
        super(R.layout.item_bind_sn_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MachineBindBean.ListBean item) {
        // setText returns the holder, so the two texts are set in one chain.
        helper.setText(R.id.tv_sn_no, item.getSn())
                .setText(R.id.tv_type, item.getCate());
    }
}
