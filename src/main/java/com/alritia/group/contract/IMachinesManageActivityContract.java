/*
 * The getEquipmentInfo callback here takes a SortRecordBean, the same type
 * ISortRecordActivityContract uses, and the presenter keeps the six-string request.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.SortRecordBean;

public interface IMachinesManageActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(SortRecordBean equipmentBean, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
