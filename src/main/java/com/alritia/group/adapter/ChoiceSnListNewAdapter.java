/*
 * Shows each box as a row holding a nested list of its SNs. convert writes the box number and the
 * SN count, then gives the row's inner RecyclerView a fresh SnItemChoiceAdapter and forwards that
 * adapter's child clicks, with the box bean and the SN's index within that box, to the listener
 * set through setOnChoiceChildListener.
 */
package com.alritia.group.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.ChoiceSnBean;

/**
 * Boxes with their SNs to tick; a tap on an SN goes to the OnChoiceChildListener with its box and
 * index.
 */
public class ChoiceSnListNewAdapter extends BaseQuickAdapter<ChoiceSnBean.ListBean, BaseViewHolder> {

    private OnChoiceChildListener mOnChoiceChildListener;

    public ChoiceSnListNewAdapter() {
        super(R.layout.item_choice_sn_list_new);
    }

    public void setOnChoiceChildListener(OnChoiceChildListener listener) {
        mOnChoiceChildListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoiceSnBean.ListBean item) {
        // For a box with 3 SNs the count reads "3台".
        helper.setText(R.id.tv_box_no, item.getBox())
                .setText(R.id.tv_num, item.getSn().size() + "台");
        RecyclerView rvSnList = helper.getView(R.id.rv_sn_list);
        // Made anew on every bind, so a recycled row does not keep the previous box's SNs or click
        // handler.
        rvSnList.setLayoutManager(new LinearLayoutManager(mContext));
        SnItemChoiceAdapter snItemChoiceAdapter = new SnItemChoiceAdapter();
        rvSnList.setAdapter(snItemChoiceAdapter);
        snItemChoiceAdapter.setNewData(item.getSn());
        snItemChoiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Clicks are dropped while no listener is set.
            if (mOnChoiceChildListener != null) {
                mOnChoiceChildListener.setOnChoiceChildListener(item, position);
            }
        });
    }

    public interface OnChoiceChildListener {
        void setOnChoiceChildListener(ChoiceSnBean.ListBean bean, int childPosition);
    }
}
