/*
 * Binds each machine entry to a row showing its serial number, an optional colour-coded category
 * tag, an optional flag label and an optional name. The showCheck value fixed at construction
 * decides for every row whether the check icon appears, while each item's own check flag drives
 * that icon's selected look. Taps on the whole row and on the flag label go to the host's
 * item-child click listener. The copy icon is handled here and puts the row's serial number on the
 * clipboard.
 */
package com.alritia.group.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.MachineBindBean;
import com.alritia.group.util.AppUtils;
import com.alritia.group.util.ClipboardUtils;
import com.alritia.group.util.ToastUtils;

public class MachineBindListAdapter extends BaseQuickAdapter<MachineBindBean.ListBean, BaseViewHolder> {

    /**
     * Set once by the constructor and read on every bind: true shows the check icon in all rows,
     * false removes it from layout.
     */
    private boolean showCheck=false;
    public MachineBindListAdapter(boolean showCheck) {
        super(R.layout.item_machine_bind_list);
        this.showCheck=showCheck;

    }

    @Override
    protected void convert(BaseViewHolder helper, MachineBindBean.ListBean item) {
        // Registers the row container and the flag label, so their clicks reach the
        // OnItemChildClickListener set by the screen, together with the adapter position.
        helper.addOnClickListener(R.id.rl_item_all,R.id.tv_flag);

        ImageView ivCheck = helper.getView(R.id.iv_check);

        ivCheck.setSelected(item.isCheck());
        helper.setText(R.id.tv_sn_no, item.getSn());
        TextView tvType = helper.getView(R.id.tv_type);
        if (!TextUtils.isEmpty(item.getCate())){
            tvType.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_type, item.getCate());
//            red 红色 green 绿色 blue 蓝色 purple 紫色
            if (TextUtils.equals("red", item.getColor())){
                tvType.setBackgroundResource(R.drawable.r8_10_red_lb_rt);
                helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.app_red));
            }else if (TextUtils.equals("green", item.getColor())){
                tvType.setBackgroundResource(R.drawable.r8_10_24cdaa_lb_rt);
                helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_24CDAA));
            }else if (TextUtils.equals("blue", item.getColor())){
                tvType.setBackgroundResource(R.drawable.r8_10_blue_new_lb_rt);
                helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_1678FF));
            }else if (TextUtils.equals("purple", item.getColor())){
                tvType.setBackgroundResource(R.drawable.r8_10_8b33ff_lb_rt);
                helper.setTextColor(R.id.tv_type, AppUtils.getColor(R.color.c_8B33FF));
            }

        }else {
            tvType.setVisibility(View.GONE);
        }

        TextView tvFlag = helper.getView(R.id.tv_flag);
        if (!TextUtils.isEmpty(item.getFlag())){
            tvFlag.setVisibility(View.VISIBLE);
            // Flag "1" colours the label red and any other non-empty value colours it grey; the
            // label's text is never set here, so it comes from the layout.
            if (TextUtils.equals("1", item.getFlag())){
                helper.setTextColor(R.id.tv_flag, AppUtils.getColor(R.color.app_red));

            }else {
                helper.setTextColor(R.id.tv_flag, AppUtils.getColor(R.color.c_999999));

            }
        }else {
            tvFlag.setVisibility(View.GONE);
        }

        helper.setGone(R.id.tv_name,!TextUtils.isEmpty(item.getName())).setText(R.id.tv_name, item.getName());
        helper.setGone(R.id.iv_check,showCheck);

        // A new listener is attached on each bind, so the copied serial always belongs to the item
        // currently shown in this row.
        helper.getView(R.id.iv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyText(item.getSn());
                ToastUtils.showToast("复制成功");
            }
        });
    }

}
