/*
 * Same member types as IMachinesBindListActivityContract: getEquipmentInfo receives a
 * MachineBindBean and a tag, paired with a six-string presenter request.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.MachineBindBean;

public interface ISearchSnActivityContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(MachineBindBean equipmentBean, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
