/*
 * The view takes a RepertoryInfoBean with a tag, and the presenter offers the shared six-string
 * getZmrInfo request, which returns void.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RepertoryInfoBean;

public interface IMyInventoryActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RepertoryInfoBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
