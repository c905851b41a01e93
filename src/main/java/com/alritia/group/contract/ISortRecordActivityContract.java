/*
 * getEquipmentInfo receives a SortRecordBean with a tag. The types match
 * IMachinesManageActivityContract, but these are distinct nested interfaces.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.SortRecordBean;

public interface ISortRecordActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(SortRecordBean equipmentBean, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
