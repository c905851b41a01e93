/*
 * Shows stock boxes as collapsible rows. Each row gives the box label, the number of serial
 * numbers in the box and the stock-in date, and holds a nested list of those serials built with
 * MyRepertorySnListAdapter. The item's unfold flag is the only expand state; tapping the fold area
 * flips it and redraws the whole list.
 */
package com.alritia.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.MyRepertoryListBean;

public class MyRepertoryListAdapter extends BaseQuickAdapter<MyRepertoryListBean.ListBean, BaseViewHolder> {

    public MyRepertoryListAdapter() {
        super(R.layout.item_my_repertory_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyRepertoryListBean.ListBean item) {

        // The count is the size of the serial list, so a box with 12 serials shows "12台"; the list
        // must not be null.
        helper.setText(R.id.tv_box_no, item.getBox())
                .setText(R.id.tv_num, item.getSn().size()+"台")
                .setText(R.id.tv_time, "入库时间:"+item.getYmd());
        helper.setGone(R.id.rv_repertory_ymd_list, item.isUnfold());


        RecyclerView rvRepertoryYmdList = helper.getView(R.id.rv_repertory_ymd_list);
        // A fresh layout manager and nested adapter are created on every bind, so the inner list
        // always matches the item being bound.
        rvRepertoryYmdList.setLayoutManager(new LinearLayoutManager(mContext));
        MyRepertorySnListAdapter myRepertorySnListAdapter = new MyRepertorySnListAdapter();
        rvRepertoryYmdList.setAdapter(myRepertorySnListAdapter);
        myRepertorySnListAdapter.setNewData(item.getSn());

        ((ImageView)helper.getView(R.id.iv_fold)).setImageResource(item.isUnfold() ? R.mipmap.ic_up_black:R.mipmap.ic_down_black);
        ((RelativeLayout)helper.getView(R.id.rl_fold)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changes the bound item directly; notifyDataSetChanged then rebinds every row,
                // which re-applies the nested list's visibility and the up or down arrow.
                item.setUnfold(!item.isUnfold());
                notifyDataSetChanged();
            }
        });


    }
}
