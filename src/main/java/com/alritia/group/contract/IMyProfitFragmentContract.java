/*
 * Has the same member types as the equipment procure contracts, with getEquipmentInfo receiving an
 * EquipmentBean, but declares them as separate nested types.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.EquipmentBean;

public interface IMyProfitFragmentContract {
    interface IPoetryView extends BaseView {
        void getEquipmentInfo(EquipmentBean equipmentBean, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
