/*
 * Uses the same types as the goods details contract: a getGoodsDetails callback with a
 * GoodsDetailsBean and a tag, and a six-string presenter request.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.GoodsDetailsBean;

public interface IChoiceWarehouseActivityContract {
    interface IPoetryView extends BaseView {
        void getGoodsDetails(GoodsDetailsBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
