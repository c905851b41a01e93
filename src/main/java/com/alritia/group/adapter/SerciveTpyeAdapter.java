/*
 * Lists service categories one row per entry, showing only the entry's title; no child click
 * targets are registered here.
 */
package com.alritia.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.RespBean;

public class SerciveTpyeAdapter extends BaseQuickAdapter<RespBean.ServiceCernetList, BaseViewHolder> {



    public SerciveTpyeAdapter() {
        super(R.layout.item_service_type_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, RespBean.ServiceCernetList item) {
        helper.setText(R.id.tv_service_type_name,item.getTitle());

    }
}
