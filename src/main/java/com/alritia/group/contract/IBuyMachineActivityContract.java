/*
 * The view callback here is named getGoodsDetails and takes a GoodsDetailsBean with a tag, while
 * the presenter keeps the shared six-string getZmrInfo request.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.GoodsDetailsBean;

public interface IBuyMachineActivityContract {
    interface IPoetryView extends BaseView {
        void getGoodsDetails(GoodsDetailsBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
