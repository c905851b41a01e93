/*
 * Repeats IMessageActivityContract member for member, including the IMessageActivity names. Code
 * that uses both must name the nested types through their outer interface to tell them apart.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

import io.reactivex.Flowable;

public interface IMessageFragmentContract {
    interface IMessageActivityView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IMessageActivityPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

    interface IMessageActivityModel {
        Flowable<RespBean> getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }
}
