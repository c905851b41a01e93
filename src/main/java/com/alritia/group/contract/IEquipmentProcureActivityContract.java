/*
 * Pairs a getEquipmentInfo callback that takes an EquipmentBean and a tag with a presenter whose
 * getZmrInfo takes the shared six strings.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.EquipmentBean;

public interface IEquipmentProcureActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(EquipmentBean equipmentBean, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
