/*
 * Renders one stock-movement record per row: icon, product name, category tag, destination and
 * source warehouses, quantity and date. The category tag is styled green when the category equals
 * "调拨" and yellow otherwise. The sn-list and detail buttons are only registered here; the owning
 * adapter or screen picks the action from the clicked view id and the position.
 */
package com.alritia.group.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.RepertoryListBean;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;

public class RepertoryListAdapter extends BaseQuickAdapter<RepertoryListBean.ListBean, BaseViewHolder> {

    public RepertoryListAdapter() {
        super(R.layout.item_repertory_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepertoryListBean.ListBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getIcon()).into(ivImage);

        TextView tvState = helper.getView(R.id.tv_state);
        // Both branches set the background and the text colour, so a recycled row never keeps the
        // previous item's tag style.
        if (TextUtils.equals("调拨", item.getCategory())) {
            tvState.setBackgroundResource(R.drawable.r8_10_24cdaa_lb_rt);
            helper.setTextColor(R.id.tv_state, AppUtils.getColor(R.color.c_24CDAA));
        } else {
            tvState.setBackgroundResource(R.drawable.r8_10_yellow_lb_rt);
            helper.setTextColor(R.id.tv_state, AppUtils.getColor(R.color.c_FFA600));
        }

        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_state, item.getCategory());
        helper.setText(R.id.tv_repertory, "调入仓库：" + item.getRepertory());
        // setVisible makes an empty warehouse line invisible but keeps its space, so rows with and
        // without that line stay the same height.
        helper.setVisible(R.id.tv_repertory, EmptyUtils.isNotEmpty(item.getRepertory()));
        // The quantity is prefixed with "X", so num 3 shows "X3".
        helper.setText(R.id.tv_num, "X" + item.getNum());
        helper.setText(R.id.tv_origin_repertory, "调出仓库：" + item.getOrigin_repertory());
        helper.setVisible(R.id.tv_origin_repertory, EmptyUtils.isNotEmpty(item.getOrigin_repertory()));
        helper.setText(R.id.tv_time, item.getYmd());
        helper.addOnClickListener(R.id.tv_sn_list, R.id.tv_detail);

    }
}
