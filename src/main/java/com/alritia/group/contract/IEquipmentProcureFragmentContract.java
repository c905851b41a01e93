/*
 * Has the same members and types as IEquipmentProcureActivityContract, but as separate nested
 * types, so an implementation of one cannot be used where the other is expected.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.EquipmentBean;

public interface IEquipmentProcureFragmentContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(EquipmentBean equipmentBean, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
