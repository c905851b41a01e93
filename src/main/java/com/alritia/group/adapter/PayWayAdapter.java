/*
 * Draws one payment option per row with its name and a check icon whose selected state follows the
 * item's check flag.
 */
package com.alritia.group.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.PayWayBean;

public class PayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

    public PayWayAdapter() {
        super(R.layout.item_pay_way);
    }


    @Override
    protected void convert(BaseViewHolder helper, PayWayBean item) {
        ImageView ivCheck = helper.getView(R.id.iv_pay_way_check);

        ivCheck.setSelected(item.isCheck());

        // Only the "zfb" option shows iv_type, and id_yqtx is shown for every option except
        // "point"; setGone removes a hidden view from layout.
        helper.setGone(R.id.iv_type, TextUtils.equals("zfb", item.getPayWay()))
                .setGone(R.id.id_yqtx, !TextUtils.equals("point", item.getPayWay()))
                .setText(R.id.tv_pay_pay, item.getPayWayName());
    }
}
