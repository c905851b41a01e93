package com.alritia.group.entity;

import java.util.List;

/**
 * One node of a three-level category tree (id, name, children), with the checked flag of the
 * picker that shows it.
 */
public class PcaBean {
    private String id;
    private String name;
    private List<PcaBean> child;
    private boolean myChecked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PcaBean> getChild() {
        return child;
    }

    public boolean isMyChecked() {
        return myChecked;
    }

    public void setMyChecked(boolean myChecked) {
        this.myChecked = myChecked;
    }
}
