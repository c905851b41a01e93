/*
 * Shows serial numbers grouped by parent box: each row gives the box label, the number of serials
 * and a nested SnItemListAdapter listing them. Expansion follows the item's unfold flag. Nothing
 * in this adapter changes that flag, so each row stays as the data delivered it.
 */
package com.alritia.group.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.SnListBean;

public class SnListAdapter extends BaseQuickAdapter<SnListBean, BaseViewHolder> {

    public SnListAdapter() {
        super(R.layout.item_sn_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SnListBean item) {
        helper.setText(R.id.tv_box_no, item.getParentbox());
        // The count is the size of the nested list, so 8 entries show "8台".
        helper.setText(R.id.tv_num, item.getList().size() + "台");


        RecyclerView rvRepertoryYmdList = helper.getView(R.id.rv_repertory_ymd_list);
        rvRepertoryYmdList.setLayoutManager(new LinearLayoutManager(mContext));
        SnItemListAdapter snItemListAdapter = new SnItemListAdapter();
        rvRepertoryYmdList.setAdapter(snItemListAdapter);
        snItemListAdapter.setNewData(item.getList());
        // true keeps the nested list visible and false removes it from layout; the arrow below
        // picks its icon from the same flag.
        helper.setGone(R.id.rv_repertory_ymd_list, item.isUnfold());

        ((ImageView) helper.getView(R.id.iv_fold)).setImageResource(item.isUnfold() ? R.mipmap.ic_down_black : R.mipmap.ic_up_black);

    }
}
