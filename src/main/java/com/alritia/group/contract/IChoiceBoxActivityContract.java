/*
 * The view callback takes a ChoiceSnBean instead of the generic RespBean, while the presenter's
 * six-string request stays the same.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.ChoiceSnBean;

public interface IChoiceBoxActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(ChoiceSnBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
