/*
 * Groups stock records by date: each outer row shows a date and nests a RepertoryListAdapter
 * holding that date's records. The nested adapter's child clicks are handled here. They open
 * either the detail screen or the serial-number list screen, passing the record's order_id in a
 * Bundle.
 */
package com.alritia.group.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.RepertoryYmdListBean;
import com.alritia.group.util.ActivityTool;
import com.alritia.group.view.goods.SnListActivity;
import com.alritia.group.view.mine.RepertoryDetailActivity;

public class RepertoryYmdListAdapter extends BaseQuickAdapter<RepertoryYmdListBean, BaseViewHolder> {

    public RepertoryYmdListAdapter() {
        super(R.layout.item_repertory_ymd_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepertoryYmdListBean item) {
        helper.setText(R.id.tv_time, item.getYmdTime());


        RecyclerView rvRepertoryYmdList = helper.getView(R.id.rv_repertory_ymd_list);
        rvRepertoryYmdList.setLayoutManager(new LinearLayoutManager(mContext));
        // Each bind builds a new inner adapter and listener, so the adapter captured by the
        // listener is always the one holding this row's data.
        RepertoryListAdapter mRepertoryListAdapter = new RepertoryListAdapter();
        rvRepertoryYmdList.setAdapter(mRepertoryListAdapter);
        mRepertoryListAdapter.setNewData(item.getList());

        mRepertoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position is the index within the inner list, so the order id is read from this
                // date's records, not from the outer list.
                bundle.putString("order_id", mRepertoryListAdapter.getData().get(position).getOrder_id());

                // Only the two ids registered by RepertoryListAdapter reach this point; any other
                // id is ignored once the bundle is built.
                switch (view.getId()) {
                    case R.id.tv_detail:
                        ActivityTool.skipActivity(mContext, RepertoryDetailActivity.class,bundle);
                        break;
                    case R.id.tv_sn_list:
                        ActivityTool.skipActivity(mContext, SnListActivity.class,bundle);
                        break;
                }

            }
        });
    }
}
