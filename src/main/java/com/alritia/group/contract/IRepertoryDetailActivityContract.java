/*
 * The callback carries a RepertoryDetailBean and a tag, and the presenter keeps the six-string
 * getZmrInfo request, which returns nothing itself.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RepertoryDetailBean;

public interface IRepertoryDetailActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RepertoryDetailBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
