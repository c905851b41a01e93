/*
 * Same shape as IForgetPasswordActivityContract: getZmrInfo takes six strings, and the view
 * receives a RespBean and a tag through getZmrInfoSuccess.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

public interface IForgetPayPasswordActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
