/*
 * Adds a model role beside the view and presenter. The model's getZmrInfo takes the same six
 * strings as the presenter's but returns a Flowable<RespBean>, while the presenter's version
 * returns void and the view takes a RespBean.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

import io.reactivex.Flowable;

public interface ILoginActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

    interface IPoetryModel {
        Flowable<RespBean> getZmrInfo(String url, String uid, String token, String tag, String dateStr, String method);
    }
}
