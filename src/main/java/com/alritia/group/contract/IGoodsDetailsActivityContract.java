/*
 * A view callback named getGoodsDetails receives a GoodsDetailsBean and a tag, and the presenter
 * exposes the shared six-string request.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.GoodsDetailsBean;

public interface IGoodsDetailsActivityContract {
    interface IPoetryView extends BaseView {
        void getGoodsDetails(GoodsDetailsBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
