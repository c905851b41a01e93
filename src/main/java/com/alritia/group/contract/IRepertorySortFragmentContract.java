/*
 * Uses the IMessageActivityView and IMessageActivityPresenter names, but the view callback takes a
 * RepertorySortBean rather than a RespBean, and there is no model role.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.RepertorySortBean;

public interface IRepertorySortFragmentContract {
    interface IMessageActivityView extends BaseView {
        void getZmrInfoSuccess(RepertorySortBean data, String tag);
    }

    interface IMessageActivityPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }
}
