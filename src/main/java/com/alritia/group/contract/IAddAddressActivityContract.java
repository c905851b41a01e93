/*
 * Pairs a view that receives an AddressBean plus a tag string with a presenter whose single
 * request takes six strings and returns nothing.
 */
package com.alritia.group.contract;

import com.alritia.group.base.BaseView;
import com.alritia.group.entity.AddressBean;

public interface IAddAddressActivityContract {
    interface IPoetryView extends BaseView {
        void getZmrInfoSuccess(AddressBean data, String tag);
    }

    interface IPoetryPresenter {
        void getZmrInfo(String url, String uid, String token, String tag, String dateStr,String method);
    }

}
