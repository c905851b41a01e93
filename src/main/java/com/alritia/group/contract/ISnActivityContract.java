/*
 * The view callback takes a SnListBean with a tag, and the presenter offers the shared six-string
 * request.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.SnListBean;

public interface ISnActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(SnListBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
