/*
 * The view has two callbacks, one for a MyOrderListBean and one for a GoodsDetailsBean. The
 * presenter has two six-string requests, getZmrInfo and getCheckorder. The view type reuses the
 * IMessageActivityView name.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.GoodsDetailsBean;
import com.alritia.group.entity.MyOrderListBean;

public interface IMyorderListFragmentContract {
    interface IMessageActivityView extends BaseView {
        void getZmrInfoSuccess(MyOrderListBean data, String tag);
        void getGoodsDetails(GoodsDetailsBean data, String tag);
    }

    interface IPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
        void getCheckorder(String url, String uid, String token, String tag, String dateStr, String method);
    }
}
