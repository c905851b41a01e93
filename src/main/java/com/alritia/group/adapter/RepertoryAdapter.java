/*
 * Shows stock entries with an icon loaded by Glide, a name and the stock count.
 */
package com.alritia.group.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.RepertoryInfoBean;

public class RepertoryAdapter extends BaseQuickAdapter<RepertoryInfoBean.ListBean, BaseViewHolder> {



    public RepertoryAdapter() {
        super(R.layout.item_repertory);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepertoryInfoBean.ListBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getIcon()).into(ivImage);

        helper.setText(R.id.tv_name,item.getName());
        // The count is wrapped as "库存:" + num + "台", so num 5 shows "库存:5台".
        helper.setText(R.id.tv_address,"库存:"+item.getNum()+"台");

    }
}
