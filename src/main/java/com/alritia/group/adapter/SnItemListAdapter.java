/*
 * Inner list for SnListAdapter: each row shows one serial number from the item, with no selection
 * or click handling.
 */
package com.alritia.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.SnListBean;

public class SnItemListAdapter extends BaseQuickAdapter<SnListBean.ListBean, BaseViewHolder> {

    public SnItemListAdapter() {
        super(R.layout.item_sn_item_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnListBean.ListBean item) {
        helper.setText(R.id.tv_sn_no, item.getSn());
    }
}
