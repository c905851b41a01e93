package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of Team/advertise: the account's name, share code, phone and QR picture, the top banner, and the
 * poster categories with their posters.
 */
public class AdvertiseBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private String true_name;
    private String share_code;
    private String phone;
    private String qrcode;
    private String top_banner;
    private List<CategoryBean> lists;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getTop_banner() {
        return top_banner;
    }

    public List<CategoryBean> getLists() {
        return lists;
    }

    /**
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        return code == 0;
    }

    /** One tab of posters. */
    public static class CategoryBean {
        private String category;
        private List<ListBean> list;

        public String getCategory() {
            return category;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** One poster: its icon, picture, title and the text copied when it is shared. */
        public static class ListBean {
            private String icon;
            private String banner;
            private String title;
            private String content;

            public String getIcon() {
                return icon;
            }

            public String getBanner() {
                return banner;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
