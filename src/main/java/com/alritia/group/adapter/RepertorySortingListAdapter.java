/*
 * Shows orders to be handled from stock: icon, applicant, product type, quantity, a delivery-mode
 * tag, phone and date, plus one action button. The button's label depends on sotrType, given at
 * construction. Its click is passed to the host's item-child listener, so the host decides the
 * action. The delivery tag reads type: "2" gives a green "物流" tag, and anything else gives a
 * yellow "自提" tag.
 */
package com.alritia.group.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.RepertorySortBean;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.EmptyUtils;

public class RepertorySortingListAdapter extends BaseQuickAdapter<RepertorySortBean.ListBean, BaseViewHolder> {

    /**
     * Fixed for each adapter: 1, 2 and 3 pick the button text, and any other value writes no text,
     * leaving the layout's own.
     */
    private int sotrType;

    public RepertorySortingListAdapter(int sotrType) {
        super(R.layout.item_repertory_sort_list);
        this.sotrType = sotrType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepertorySortBean.ListBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        Glide.with(mContext).load(item.getIcon()).into(ivImage);

        if (sotrType == 1) {
            helper.setText(R.id.tv_sorting, "分拣SN");
        } else if (sotrType == 2) {
            helper.setText(R.id.tv_sorting, "扫码核销");
        } else if (sotrType == 3) {
            helper.setText(R.id.tv_sorting, "订单详情");
        }

        TextView tvState = helper.getView(R.id.tv_state);
        // Both branches set the background and the text colour, so recycled rows always match the
        // current item's type.
        if (TextUtils.equals("2", item.getType())) {
            tvState.setBackgroundResource(R.drawable.r8_10_24cdaa_lb_rt);
            helper.setTextColor(R.id.tv_state, AppUtils.getColor(R.color.c_24CDAA));
        } else {
            tvState.setBackgroundResource(R.drawable.r8_10_yellow_lb_rt);
            helper.setTextColor(R.id.tv_state, AppUtils.getColor(R.color.c_FFA600));
        }


        String applyName = item.getApply_name();
        // When a boss name is present, the name line joins both names with a hyphen; for example,
        // applicant A and boss B give "A-B". Otherwise it shows the applicant name alone.
        helper.setText(R.id.tv_name, EmptyUtils.isNotEmpty(item.getApply_boss_name()) ? (item.getApply_name() + "-" + item.getApply_boss_name()) : applyName);
        helper.setText(R.id.tv_title, "产品类型：" + item.getTitle());
        helper.setText(R.id.tv_num, "X" + item.getNum());
        helper.setText(R.id.tv_state, TextUtils.equals("2", item.getType()) ? "物流" : "自提");
        helper.setText(R.id.tv_phone,"联系电话："+ item.getPhone());
        helper.setText(R.id.tv_time, item.getYmd());

        helper.addOnClickListener(R.id.tv_sorting);

    }
}
