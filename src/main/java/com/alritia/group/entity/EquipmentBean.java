/*
 * Holds a two-level reply: a list of categories, each with its own list of goods. There is no
 * isSucceed here, so callers compare getCode with 0 themselves, and either list may be null when
 * the reply omits it.
 */
package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of goods_list: goods categories, each with its goods.
 */
public class EquipmentBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private List<GoodsListBean> lists;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<GoodsListBean> getLists() {
        return lists;
    }

    /**
     * One goods category.
     */
    public static class GoodsListBean {
        private String name;
        /**
         * Starts false and is the only field in this file with a setter, so a screen can mark the
         * picked category.
         */
        private boolean check;
        private List<GoodsBean> goods;

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }
    }

    /**
     * One goods item.
     */
    public static class GoodsBean {
        /**
         * The id is a String, so compare ids with equals, not ==.
         */
        private String id;
        private String name;
        private String style;
        private String my_self_type;
        private String image;
        /**
         * Price is text; parse it before any arithmetic.
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStyle() {
            return style;
        }

        public String getMy_self_type() {
            return my_self_type;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }
    }
}
