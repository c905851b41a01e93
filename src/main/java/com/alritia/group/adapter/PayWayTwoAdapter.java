/*
 * Draws a payment-option row with its name, a check icon driven by the item's check flag, an
 * optional description and a label that is hidden for the "point" option.
 */
package com.alritia.group.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.PayWayBean;

public class PayWayTwoAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

    public PayWayTwoAdapter() {
        super(R.layout.item_pay_way_two);
    }


    @Override
    protected void convert(BaseViewHolder helper, PayWayBean item) {
        ImageView ivCheck = helper.getView(R.id.iv_pay_way_check);

        ivCheck.setSelected(item.isCheck());

        // setVisible leaves the hidden tv_yqtx taking up space, unlike setGone on tv_desc, which
        // drops an empty description from layout so the row shrinks.
        helper.setVisible(R.id.tv_yqtx, !TextUtils.equals("point", item.getPayWay()))
                .setText(R.id.tv_pay_pay, item.getPayWayName())
                .setGone(R.id.tv_desc,!TextUtils.isEmpty(item.getPayWayDesc())).setText(R.id.tv_desc,item.getPayWayDesc())
                ;
    }
}
