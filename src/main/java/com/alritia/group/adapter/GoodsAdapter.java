/*
 * Binds each EquipmentBean goods entry to one item_goods cell. The base adapter inflates the
 * layout and calls convert for every row it shows, and it reuses holders as the list scrolls.
 */
package com.alritia.group.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.EquipmentBean;

/**
 * Goods grid cell: picture, name and price. The price is shown as sent, sign and unit included.
 */
public class GoodsAdapter extends BaseQuickAdapter<EquipmentBean.GoodsBean, BaseViewHolder> {

    public GoodsAdapter(Context context) {
        super(R.layout.item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean.GoodsBean item) {
        ImageView ivImage = helper.getView(R.id.iv_goods_image);
        // Glide loads the image URL into the reused view, which replaces the request an earlier
        // row started on it.
        Glide.with(mContext).load(item.getImage()).into(ivImage);

        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_price, item.getPrice());
    }
}
