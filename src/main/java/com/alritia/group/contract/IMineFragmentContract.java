/*
 * The view has two callbacks, one taking a RespMineBean and one, getZmrUserInfo, taking a
 * RespBean. The presenter has two six-string requests, getZmrInfo and getZmrUserInfo, both
 * returning void.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RespBean;
import com.alritia.group.entity.RespMineBean;

public interface IMineFragmentContract {
    interface IView extends BaseView {
        void getZmrInfoSuccess(RespMineBean data, String tag);
        void getZmrUserInfo(RespBean data, String tag);
    }


    interface IPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
        void getZmrUserInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }
}
