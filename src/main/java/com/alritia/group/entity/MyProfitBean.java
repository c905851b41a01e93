package com.alritia.group.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of wallet_index.
 */
public class MyProfitBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private String money;
    private String all_money;
    private ListBean list;
    private ListBean list2;
    private ListBean list3;
    private List<CommonListInfoBean> wallet;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMoney() {
        return money;
    }

    public String getAll_money() {
        return all_money;
    }

    public ListBean getList() {
        return list;
    }

    public ListBean getList2() {
        return list2;
    }

    public ListBean getList3() {
        return list3;
    }

    public List<CommonListInfoBean> getWallet() {
        return wallet;
    }

    /**
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        return code == 0;
    }

    /**
     * A group of wallet entries.
     */
    public static class ListBean {
        private ArrayList<CommonListInfoBean> array;

        public ArrayList<CommonListInfoBean> getArray() {
            return array;
        }
    }
}
