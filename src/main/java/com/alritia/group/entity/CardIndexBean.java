package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the card business home ("Card/card_index"): banners, app grid, product groups, and the
 * user's own details that applying for a card needs.
 */
public class CardIndexBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private List<CommonListInfoBean> banner;
    private List<CommonListInfoBean> app;
    private List<CardIndexListInfoBean> group;
    private String true_name;
    private String share_code;
    private String account;
    private String card_id;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<CommonListInfoBean> getBanner() {
        return banner;
    }

    public List<CommonListInfoBean> getApp() {
        return app;
    }

    public List<CardIndexListInfoBean> getGroup() {
        return group;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getAccount() {
        return account;
    }

    public String getCard_id() {
        return card_id;
    }

    /**
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        return code == 0;
    }

    /**
     * A product group (a tab: name and its products in child) or one product (id, name, type,
     * channel, share image, QR content, its coupons in list). The user's details are copied onto
     * it before it is handed to the next screen.
     */
    public static class CardIndexListInfoBean {
        private String id;
        private String name;
        private String type;
        private String channel;
        private String image;
        private String share_img;
        private String qrcode;
        private List<CommonListInfoBean> list;
        private List<CardIndexListInfoBean> child;
        private String true_name;
        private String share_code;
        private String account;
        private String card_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getChannel() {
            return channel;
        }

        public String getImage() {
            return image;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getQrcode() {
            return qrcode;
        }

        public List<CommonListInfoBean> getList() {
            return list;
        }

        public List<CardIndexListInfoBean> getChild() {
            return child;
        }

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getShare_code() {
            return share_code;
        }

        public void setShare_code(String share_code) {
            this.share_code = share_code;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }
    }
}
