/*
 * Fills each home menu cell from an AppBean. The base adapter calls convert for each row it shows,
 * and convert loads the icon with Glide and then sets the title.
 */
package com.alritia.group.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.RespBean;
import com.alritia.group.util.EmptyUtils;

/**
 * One entry of the home menu grid: icon above its title. An empty icon URL skips the image load.
 */
public class HomeClassAdapter extends BaseQuickAdapter<RespBean.AppBean, BaseViewHolder> {

    public HomeClassAdapter(Context context) {
        super(R.layout.item_home_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBean.AppBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_home_class_icon);
        if (EmptyUtils.isNotEmpty(item.getIcon())) {
            Glide.with(mContext).load(item.getIcon()).into(ivIcon);
        } else {
            // Holders are reused, so without this clear a row with no icon would keep the previous
            // row's pending load and picture.
            Glide.with(mContext).clear(ivIcon);
            ivIcon.setImageDrawable(null);
        }
        helper.setText(R.id.tv_home_class_title, item.getTitle());
    }
}
