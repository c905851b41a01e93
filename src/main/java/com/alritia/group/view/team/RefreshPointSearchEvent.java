/*
 * Wraps one CommonListInfoBean that can be read or replaced after construction; any value, null
 * included, is stored as given.
 */
package com.alritia.group.view.team;

import com.alritia.group.entity.CommonListInfoBean;

public class RefreshPointSearchEvent {

    private CommonListInfoBean bean;

    public RefreshPointSearchEvent(CommonListInfoBean bean) {
        this.bean = bean;
    }

    public CommonListInfoBean getBean() {
        return bean;
    }

    public void setBean(CommonListInfoBean bean) {
        this.bean = bean;
    }
}
