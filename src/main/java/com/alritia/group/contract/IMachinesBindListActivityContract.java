/*
 * The view receives a MachineBindBean through a callback named getEquipmentInfo, paired with the
 * shared six-string presenter request.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.MachineBindBean;

public interface IMachinesBindListActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(MachineBindBean equipmentBean, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
