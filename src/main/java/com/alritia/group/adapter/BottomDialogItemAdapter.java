package com.alritia.group.adapter;

import com.alritia.group.R;
import com.alritia.group.entity.CommonListInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * One pickable cell of a bottom dialog's grid: the bean's title, marked while the bean is checked.
 */
public class BottomDialogItemAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

    public BottomDialogItemAdapter() {
        super(R.layout.item_bottom_dialog);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.getView(R.id.tv_title).setSelected(item.isMyChecked());
    }
}
