/*
 * Shares the SnSortDetailBean type with ISnSortDetailsActivityContract but declares its own view
 * and presenter, so an implementation of one does not satisfy the other.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.SnSortDetailBean;

public interface ISortExpressActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(SnSortDetailBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
