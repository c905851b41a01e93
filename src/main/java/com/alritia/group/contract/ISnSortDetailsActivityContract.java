/*
 * The getZmrInfoSuccess callback receives a SnSortDetailBean and a tag, the same bean type that
 * ISortExpressActivityContract uses.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.SnSortDetailBean;

public interface ISnSortDetailsActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(SnSortDetailBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
