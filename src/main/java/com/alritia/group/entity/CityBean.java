package com.alritia.group.entity;

import java.util.List;

/**
 * A city of the region picker, with its counties.
 */
public class CityBean {
    private String name;
    private List<CountyBean> child;

    public String getName() {
        return name;
    }

    public List<CountyBean> getChild() {
        return child;
    }

    /**
     * Text the picker shows.
     */
    public String getPickerViewText() {
        return name;
    }
}
