/*
 * Inner list for MyRepertoryListAdapter: each plain serial-number string becomes one row's text,
 * with no click handling or other state.
 */
package com.alritia.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;

public class MyRepertorySnListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MyRepertorySnListAdapter() {
        super(R.layout.item_my_repertory_sn);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_sn_no,item);
    }
}
