/*
 * Uses the same three-role layout as the main contract, but the nested types are named
 * IMessageActivityView, IMessageActivityPresenter and IMessageActivityModel. The model yields a
 * Flowable<RespBean>, and the view accepts a RespBean with a tag.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

import io.reactivex.Flowable;

public interface IMessageActivityContract {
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
