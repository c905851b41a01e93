/*
 * Declares three roles with matching request signatures: presenter and model both take url, uid,
 * token, tag, dateStr and method. The model returns a Flowable<RespBean>, the presenter returns
 * void, and the view callback takes a RespBean.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

import io.reactivex.Flowable;

public interface IMainActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

    interface IPoetryModel {
        Flowable<RespBean> getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }
}
