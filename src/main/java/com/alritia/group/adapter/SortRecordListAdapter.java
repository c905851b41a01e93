/*
 * Binds sort-record entries to rows. It loads the icon with Glide, styles the category badge from
 * the item's color name, fills SN, title, category and time, and shows either a source or a
 * destination line. A return button appears only for one specific product title and is registered
 * as a child click.
 */
package com.alritia.group.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.CommonListInfoBean;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;

public class SortRecordListAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

    public SortRecordListAdapter() {
        super(R.layout.item_sort_record_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {

        ImageView img = helper.getView(R.id.iv_img);
        Glide.with(mContext).load(item.getIcon()).into(img);

        TextView tv_type = helper.getView(R.id.tv_type);
        // Only red, green, blue and purple are matched; any other value, including null, leaves
        // the badge background and text color as the recycled view last had them.
        if (TextUtils.equals("red", item.getColor())) {
            tv_type.setBackgroundResource(R.drawable.r8_10_red_lb_rt);
            helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.app_red));
        } else if (TextUtils.equals("green", item.getColor())) {
            tv_type.setBackgroundResource(R.drawable.r8_10_24cdaa_lb_rt);
            helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_24CDAA));
        } else if (TextUtils.equals("blue", item.getColor())) {
            tv_type.setBackgroundResource(R.drawable.r8_10_blue_new_lb_rt);
            helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_1678FF));
        } else if (TextUtils.equals("purple", item.getColor())) {
            tv_type.setBackgroundResource(R.drawable.r8_10_8b33ff_lb_rt);
            helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_8B33FF));
        }

        helper.setText(R.id.tv_sn_no, "SN：" + item.getSn())
                .setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_type, item.getCate())
                .setText(R.id.tv_time, item.getYmd());

        // An empty or null rewarder clears the text, so a recycled row does not keep a previous
        // item's reward owner.
        if (!TextUtils.isEmpty(item.getRewarder())) {
            helper.setText(R.id.tv_rewarder, "奖励归属：" + item.getRewarder());
        } else {
            helper.setText(R.id.tv_rewarder, "");
        }

        // A non-empty source wins; otherwise the destination line is used.
        if (EmptyUtils.isNotEmpty(item.getFrom())) {
            helper.setText(R.id.tv_from_to, "来自：" + item.getFrom());
        } else {
            helper.setText(R.id.tv_from_to, "拨出至：" + item.getTo());
        }

        // For other titles the return button is INVISIBLE, so it still holds its space in the
        // layout.
        helper.setVisible(R.id.rb_sn_return, TextUtils.equals("杉易宝战神版", item.getTitle()))
                .addOnClickListener(R.id.rb_sn_return);
    }
}
