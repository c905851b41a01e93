/*
 * The view receives a RespBean and a tag, and the presenter offers one void getZmrInfo request
 * built from six strings.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

public interface IRealnameDetailsActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
