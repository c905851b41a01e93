/*
 * Binds box groups to rows: each row shows the box label and its SN count, then builds a nested
 * list over that box's SN entries. Delete clicks from the nested rows go to the child-delete
 * callback, tagged with the owning box and the SN's index. The row's own delete icon is registered
 * as a child click for listeners on this adapter.
 */
package com.alritia.group.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.ChoiceSnBean;

public class SortDetailsListAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean, BaseViewHolder> {

    private ChildDeleteListener mChildDeleteListener;

    public SortDetailsListAdapter() {
        super(R.layout.item_sort_details_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChoiceSnBean.ListBean item) {

        helper.setText(R.id.tv_box_no, "箱号" + item.getBox());
        helper.setText(R.id.tv_num, item.getSn().size() + "台");

        // A new nested adapter and layout manager are made on each bind, so a recycled row takes
        // on the current box's SN list and listener, not the previous box's.
        RecyclerView rvItem = helper.getView(R.id.rv_repertory_ymd_list);
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        SortDetailsSnListAdapter adapterI = new SortDetailsSnListAdapter();
        rvItem.setAdapter(adapterI);
        adapterI.setNewData(item.getSn());
        adapterI.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mChildDeleteListener != null) {
                    // item is the box captured for this bind, so position indexes that box's SN
                    // list, not this adapter's rows.
                    mChildDeleteListener.OnChildDeleteListener(item, position);
                }

            }
        });
        // The nested list shows only while the box is marked unfolded; otherwise it is GONE and
        // takes no space.
        helper.setGone(R.id.rv_repertory_ymd_list, item.isUnfold());
        helper.addOnClickListener(R.id.iv_delete);
    }

    public void setChildDeleteListener(ChildDeleteListener mChildDeleteListener) {
        this.mChildDeleteListener = mChildDeleteListener;
    }

    public interface ChildDeleteListener {
        void OnChildDeleteListener(ChoiceSnBean.ListBean itemInfo, int position);
    }
}
