/*
 * The view receives a RepertoryListBean with a tag, paired with the shared six-string presenter
 * request.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RepertoryListBean;

public interface IRepertoryActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RepertoryListBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
