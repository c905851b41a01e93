/*
 * Lists the question entries of a service category, putting each item's title into the row's
 * single text view, tv_bank_name as the layout names it.
 */
package com.alritia.group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.RespBean;

public class QuestionAdapter extends BaseQuickAdapter<RespBean.ServiceCernetSubList, BaseViewHolder> {



    public QuestionAdapter() {
        super(R.layout.item_question_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBean.ServiceCernetSubList item) {
        helper.setText(R.id.tv_bank_name,item.getTitle());

    }
}
