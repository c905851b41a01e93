/*
 * The getZmrInfoSuccess callback takes a MyRepertoryListBean and a tag, paired with a presenter's
 * six-string getZmrInfo request.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.MyRepertoryListBean;

public interface IMyRepertoryActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(MyRepertoryListBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
