/*
 * Standard view and presenter pair: getZmrInfo with six strings on one side, and getZmrInfoSuccess
 * with a RespBean and a tag on the other.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

public interface IRegisterActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }


    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
