/*
 * Binds warehouse entries to rows with a Glide-loaded logo, the warehouse name and its address.
 */
package com.alritia.group.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.GoodsDetailsBean;

public class WarehouseAdapter extends BaseQuickAdapter<GoodsDetailsBean.RepertoryBean, BaseViewHolder> {

    public WarehouseAdapter(Context context) {
        super(R.layout.item_warehouse_info);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetailsBean.RepertoryBean item) {
        ImageView img = holder.getView(R.id.iv_image);
        // Glide loads asynchronously into the view, and a new request on the same view replaces
        // the one a recycled row started.
        Glide.with(mContext).load(item.getRepertory_logo()).into(img);

        holder.setText(R.id.tv_name, item.getRepertory_name());
        holder.setText(R.id.tv_address, item.getRepertory_address());

    }
}
