/*
 * One wide reply type shared by many requests: each request fills only the fields its reply
 * carries and leaves the rest at their defaults, which are null for objects and lists, false for
 * verify and 0 for the int counts. Nested static classes model the list elements and sub objects.
 * Three of them implement Serializable so they can be written with Java serialization, while
 * RespBean itself does not.
 */
package com.alritia.group.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply read by the screens of the RespBean presenters (login, index, user_info, version ...).
 */
public class RespBean {
    /**
     * often_list uses ServiceCernetSubList, the same title-and-detail element as a step's
     * sub_list; its getter sits at the end of the class.
     */
    private List<ServiceCernetSubList> often_list;
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private String token;
    private String phone;
    private String visitor;
    private String hide_info;
    private String service_phone;
    private String avatar;
    private String true_name;
    /**
     * verify is a primitive boolean read through getVerify rather than isVerify, and it reads
     * false both when the reply says false and when the field is absent, so the two cases can't be
     * told apart.
     */
    private boolean verify;
    /**
     * unread_num, like unread_count_1 and unread_count_2 below, is an int that reads 0 when
     * absent, the same as a real count of zero.
     */
    private int unread_num;
    private String top_txt;
    private TradeBean trade;
    private List<BannerBean> banner;
    private List<AppBean> app;
    private List<CommonListInfoBean> icons;
    private List<String> info;
    private String top_image;
    private String top_link;
    private String boss_name;
    private String boss_code;
    private String boss_phone;
    private String num;
    private String version;
    private String desc;
    /**
     * force is a String, not a boolean, so a caller deciding on a forced update must compare its
     * text itself; a missing value is null.
     */
    private String force;
    /**
     * bank wraps each name in BankBean, unlike RepertoryMerchantCertifiedBean, whose bank lists
     * hold plain strings.
     */
    private List<BankBean> bank;
    private String book_url;
    private String img_url;
    private String level;
    private String qrcode;
    private String share_code;
    /**
     * list holds ServiceCernetList steps, and each step nests a second level through sub_list.
     */
    private List<ServiceCernetList> list;
    private String merchant_no;
    private String sn;
    private String date;
    private List<MessageListBean> msg_list;
    /**
     * unread_count_1 and unread_count_2 are two separate counters; nothing here sums them, so a
     * total must be added by the caller.
     */
    private int unread_count_1;
    private int unread_count_2;
    private List<AddressListBean> address_list;
    private String card_id;
    private String bank_id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getVisitor() {
        return visitor;
    }

    public String getHide_info() {
        return hide_info;
    }

    public String getService_phone() {
        return service_phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTrue_name() {
        return true_name;
    }

    public boolean getVerify() {
        return verify;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public String getTop_txt() {
        return top_txt;
    }

    public TradeBean getTrade() {
        return trade;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<AppBean> getApp() {
        return app;
    }

    public List<CommonListInfoBean> getIcons() {
        return icons;
    }

    public List<String> getInfo() {
        return info;
    }

    public String getTop_image() {
        return top_image;
    }

    public String getTop_link() {
        return top_link;
    }

    public String getBoss_name() {
        return boss_name;
    }

    public String getBoss_code() {
        return boss_code;
    }

    public String getBoss_phone() {
        return boss_phone;
    }

    public String getNum() {
        return num;
    }

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }

    public String getForce() {
        return force;
    }

    public List<BankBean> getBank() {
        return bank;
    }

    public String getBook_url() {
        return book_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLevel() {
        return level;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getShare_code() {
        return share_code;
    }

    public List<ServiceCernetList> getList() {
        return list;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public String getSn() {
        return sn;
    }

    public String getDate() {
        return date;
    }

    public List<MessageListBean> getMsg_list() {
        return msg_list;
    }

    public int getUnread_count_1() {
        return unread_count_1;
    }

    public int getUnread_count_2() {
        return unread_count_2;
    }

    public List<AddressListBean> getAddress_list() {
        return address_list;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getBank_id() {
        return bank_id;
    }

    /**
     * The month's trade summary on the home page.
     */
    public static class TradeBean {
        /**
         * month_money is text while active_merchant and new_service are ints, so the ints show 0
         * when the reply leaves them out but month_money shows null.
         */
        private String month_money;
        private int active_merchant;
        private int new_service;
        private String service_title;
        private String merchant_title;

        public String getMonth_money() {
            return month_money;
        }

        public int getActive_merchant() {
            return active_merchant;
        }

        public int getNew_service() {
            return new_service;
        }

        public String getService_title() {
            return service_title;
        }

        public String getMerchant_title() {
            return merchant_title;
        }
    }

    /**
     * A delivery address (passed back as the "addressData" extra).
     */
    public static class AddressListBean implements Serializable {
        /**
         * Every field is a String, and Strings are serializable, so implementing Serializable lets
         * a whole address be written with Java serialization.
         */
        private String address_id;
        private String receiver;
        private String connect_phone;
        private String address;

        public String getAddress_id() {
            return address_id;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getConnect_phone() {
            return connect_phone;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * A home menu entry.
     */
    public static class AppBean {
        private String icon;
        /**
         * type and param are kept apart, with param as text and type as an int that reads 0 when
         * missing.
         */
        private int type;
        private String param;
        private String title;

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }

        public String getParam() {
            return param;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A home banner.
     */
    public static class BannerBean {
        private String image;
        /**
         * Same shape as AppBean but with image in place of icon; type again reads 0 when missing.
         */
        private int type;
        private String param;
        private String title;

        public String getImage() {
            return image;
        }

        public int getType() {
            return type;
        }

        public String getParam() {
            return param;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A bank of the bank list.
     */
    public static class BankBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * A message of the message list.
     */
    public static class MessageListBean {
        /**
         * ymd is kept as raw text and is not parsed into a date here.
         */
        private String ymd;
        private String title;
        private String content;
        private String memo;

        public String getYmd() {
            return ymd;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getMemo() {
            return memo;
        }
    }

    /**
     * A step of a merchant's activity.
     */
    public static class ServiceCernetList implements Serializable {
        private String title;
        /**
         * Serializing a step also writes its sub_list, which works only because
         * ServiceCernetSubList implements Serializable as well and the list object holding them is
         * serializable too.
         */
        private List<ServiceCernetSubList> sub_list;
        private String color;
        private String txt;
        private String ymd;

        public String getColor() {
            return color;
        }

        public String getTxt() {
            return txt;
        }

        public String getYmd() {
            return ymd;
        }
    
        public String getTitle() {
            return title;
        }

        public List<ServiceCernetSubList> getSub_list() {
            return sub_list;
        }
}

    /**
     * A help-centre question: its title and its answer (HTML).
     */
    public static class ServiceCernetSubList implements Serializable {
        private String title;
        /**
         * detail holds the answer as text; rendering it as HTML is left to whoever shows it.
         */
        private String detail;

        public String getTitle() {
            return title;
        }

        public String getDetail() {
            return detail;
        }
    }

    public List<ServiceCernetSubList> getOften_list() {
        return often_list;
    }
}
