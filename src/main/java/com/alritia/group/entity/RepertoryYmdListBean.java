/*
 * Pairs a month label with that month's stock-in records.
 */
package com.alritia.group.entity;

import java.util.List;

/**
 * The stock-in records of one month, as RepertoryListActivity groups them.
 */
public class RepertoryYmdListBean {
    private String ymdTime;
    private List<RepertoryListBean.ListBean> list;

    public RepertoryYmdListBean(String ymdTime, List<RepertoryListBean.ListBean> list) {
        // Keeps the caller's list object itself, so later changes to that list show through
        // getList.
        this.ymdTime = ymdTime;
        this.list = list;
    }

    public String getYmdTime() {
        return ymdTime;
    }

    public List<RepertoryListBean.ListBean> getList() {
        return list;
    }
}
