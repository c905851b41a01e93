package com.alritia.group.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.EquipmentBean;
import com.alritia.group.util.AppUtils;

/**
 * Goods category row of the left list. The checked category gets the main colour, a white
 * background and its side mark; the others are black on the grey background.
 */
public class GoodsTypeAdapter extends BaseQuickAdapter<EquipmentBean.GoodsListBean, BaseViewHolder> {

    /**
     * The context argument is unused; the base adapter keeps its own mContext.
     */
    public GoodsTypeAdapter(Context context) {
        super(R.layout.item_goods_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentBean.GoodsListBean item) {
        helper.setText(R.id.tv_goods_type_name, item.getName())
                .setTextColor(R.id.tv_goods_type_name, AppUtils.getColor(item.isCheck() ? R.color.app_main : R.color.app_black))
                .setGone(R.id.v_goods_type_mark, item.isCheck());
        helper.getView(R.id.ll_goods_type).setBackgroundColor(AppUtils.getColor(item.isCheck() ? R.color.app_white : R.color.app_gray_bg));
    }
}
