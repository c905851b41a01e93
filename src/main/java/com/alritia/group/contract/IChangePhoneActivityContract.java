/*
 * Standard pair of roles: getZmrInfoSuccess takes a RespBean and a tag, and getZmrInfo takes url,
 * uid, token, tag, dateStr and method.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;

public interface IChangePhoneActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(RespBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }
}
