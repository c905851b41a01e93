/*
 * One type holds the replies of several steps, and each reply leaves the fields it does not send
 * null, so a reader must check the field it needs rather than assume a full object. There is no
 * isSucceed, so callers compare getCode with 0. DetailBean carries the goods and RepertoryBean one
 * warehouse, and only RepertoryBean is Serializable.
 */
package com.alritia.group.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of goods_detail, goods_buy, the pay actions and buy_check.
 */
public class GoodsDetailsBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private DetailBean detail;
    /**
     * May be null or empty when the reply lists no warehouses; check before indexing into it.
     */
    private List<RepertoryBean> repertory;
    private String order_id;
    private String pay_url;
    private String status;
    /**
     * num and all_price are text here, unlike the int num of order rows, so totals must be parsed
     * before use.
     */
    private String num;
    private String all_price;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public List<RepertoryBean> getRepertory() {
        return repertory;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_url() {
        return pay_url;
    }

    public String getStatus() {
        return status;
    }

    public String getNum() {
        return num;
    }

    public String getAll_price() {
        return all_price;
    }

    /**
     * The goods shown on the buy and detail screens.
     */
    public static class DetailBean {
        private String name;
        private String price;
        private String image;
        private String unit_price;
        private String start_num;
        private String plug;
        private String zfb;
        private String pay_limit;
        private String wallet;
        private String money;
        private String points;
        /**
         * A list of strings that stays null when the reply omits it.
         */
        private List<String> banner;
        private String desc;
        private String content;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getImage() {
            return image;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public String getStart_num() {
            return start_num;
        }

        public String getPlug() {
            return plug;
        }

        public String getZfb() {
            return zfb;
        }

        public String getPay_limit() {
            return pay_limit;
        }

        public String getWallet() {
            return wallet;
        }

        public String getMoney() {
            return money;
        }

        public String getPoints() {
            return points;
        }

        public List<String> getBanner() {
            return banner;
        }

        public String getDesc() {
            return desc;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A warehouse to take goods from (passed back as the "repertoryData" extra).
     */
    public static class RepertoryBean implements Serializable {
        /**
         * Every field is a String, which keeps the class serializable; adding a field whose type
         * isn't Serializable would make writing it fail with NotSerializableException unless that
         * field is marked transient. With no serialVersionUID declared, the runtime derives one
         * from the class shape, so changing the fields breaks reading data written before the
         * change.
         */
        private String repertory_id;
        private String repertory_name;
        private String repertory_connector;
        private String repertory_phone;
        private String repertory_address;
        private String repertory_logo;
        /**
         * is_main is text, so compare it with equals.
         */
        private String is_main;

        public String getRepertory_id() {
            return repertory_id;
        }

        public String getRepertory_name() {
            return repertory_name;
        }

        public String getRepertory_connector() {
            return repertory_connector;
        }

        public String getRepertory_phone() {
            return repertory_phone;
        }

        public String getRepertory_address() {
            return repertory_address;
        }

        public String getRepertory_logo() {
            return repertory_logo;
        }

        public String getIs_main() {
            return is_main;
        }
    }
}
