package com.alritia.group.entity;

/**
 * A county of the region picker. A blank one (no name) stands for a city without counties.
 */
public class CountyBean {
    private String name = "";

    public String getName() {
        return name;
    }

    /**
     * Text the picker shows.
     */
    public String getPickerViewText() {
        return name;
    }
}
