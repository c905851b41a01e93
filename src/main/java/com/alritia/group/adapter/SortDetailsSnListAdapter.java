/*
 * Renders one box's SN entries as rows labelled SN1, SN2 and so on, with the SN text and a delete
 * icon that is reported as a child click.
 */
package com.alritia.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.ChoiceSnBean;

public class SortDetailsSnListAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean.SnBean, BaseViewHolder> {

    public SortDetailsSnListAdapter() {
        super(R.layout.item_sort_sn_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceSnBean.ListBean.SnBean item) {
        // Adapter position is zero-based, so the first row reads SN1.
        helper.setText(R.id.tv_box_position, "SN" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_box_no, item.getSn());
        // A hidden label is set INVISIBLE, so it keeps its space in the row.
        helper.setVisible(R.id.tv_box_position, item.isShowPosition());
        helper.addOnClickListener(R.id.iv_delete);
    }
}
