package com.alritia.group.entity;

import java.util.List;

/**
 * A province of the region picker, with its cities.
 */
public class ProvinceBean {
    private String name;
    private List<CityBean> child;

    public String getName() {
        return name;
    }

    public List<CityBean> getChild() {
        return child;
    }

    /**
     * Text the picker shows.
     */
    public String getPickerViewText() {
        return name;
    }
}
