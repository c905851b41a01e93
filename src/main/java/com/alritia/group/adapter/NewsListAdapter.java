/*
 * Fills a message row with its date, title and content, plus an optional memo line and an optional
 * second date line.
 */
package com.alritia.group.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alritia.group.R;
import com.alritia.group.entity.RespBean;

public class NewsListAdapter extends BaseQuickAdapter<RespBean.MessageListBean, BaseViewHolder> {



    public NewsListAdapter() {
        super(R.layout.item_recycler_news);
    }

    @Override
    protected void convert(BaseViewHolder helper, RespBean.MessageListBean item) {
        // The date is written to both tv_time and tv_ymd. tv_memo and tv_ymd are removed from
        // layout when their text is empty, while the other fields always stay visible.
        helper.setText(R.id.tv_time,item.getYmd())
                .setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_desc,item.getContent())
                .setGone(R.id.tv_memo,!TextUtils.isEmpty(item.getMemo())).setText(R.id.tv_memo,item.getMemo())
                .setGone(R.id.tv_ymd,!TextUtils.isEmpty(item.getYmd())).setText(R.id.tv_ymd,item.getYmd())
        ;

    }
}
