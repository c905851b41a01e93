/*
 * Renders selectable type options as one text view whose selected state mirrors the item's choice
 * flag; which constructor is used decides the row layout.
 */
package com.alritia.group.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.CommonListInfoBean;

public class MachineTypeListAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

    public MachineTypeListAdapter() {
        super(R.layout.item_machine_type_list);
    }

    // The argument only selects the alternative layout
    public MachineTypeListAdapter(String layoutType) {
        super(R.layout.item_machine_type_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setSelected(item.isChoice());
        // Title takes precedence over name; if both are empty the text is not written, so a
        // recycled row keeps its earlier label.
        if (!TextUtils.isEmpty(item.getTitle())){
            tvName.setText(item.getTitle());
        }else if (!TextUtils.isEmpty(item.getName())){
            tvName.setText(item.getName());
        }

    }
}
