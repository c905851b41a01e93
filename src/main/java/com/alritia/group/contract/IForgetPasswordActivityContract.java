/*
 * The view receives a RespBean and a tag, and the presenter sends one six-string getZmrInfo
 * request that returns nothing directly.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

public interface IForgetPasswordActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }


    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
