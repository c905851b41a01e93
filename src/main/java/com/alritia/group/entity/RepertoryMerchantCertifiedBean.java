/*
 * Holds one server reply as plain fields with getters only, so nothing in the class changes a
 * value once the bean is built. Lists and nested beans have no initializer and stay null when the
 * reply lacks them or when a presenter hands over an empty bean, so callers check each one before
 * reading it. isSucceed is the only member with logic and turns the numeric code into a yes or no.
 */
package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the merchant category action ("merchant_cate": regions, categories, device types, banks,
 * tips) and of a saved merchant application (its detail and SNs).
 */
public class RepertoryMerchantCertifiedBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    /**
     * pca and pca2 are separate province lists; each ProvinceBean carries its own CityBean
     * children, so a picker built from one list does not see the other.
     */
    private List<ProvinceBean> pca;
    private List<ProvinceBean> pca2;
    private List<CommonListInfoBean> mcc;
    /**
     * mcc3 is a tree of PcaBean nodes rather than a flat list; a picker walks getChild level by
     * level, and the myChecked flag it sets lives on these same node objects.
     */
    private List<PcaBean> mcc3;
    private List<CommonListInfoBean> zfb;
    private List<CommonListInfoBean> zfb2;
    private List<CommonListInfoBean> wx;
    private List<CommonListInfoBean> styles;
    /**
     * bank and bank2 hold bare names as strings, unlike RespBean, whose bank list wraps each name
     * in a BankBean.
     */
    private List<String> bank;
    private List<String> bank2;
    /**
     * tip and detail are single nested objects, not lists; either can be null when the reply
     * leaves it out, so read getTip().getGt() only after checking both levels.
     */
    private TipBean tip;
    private DetailBean detail;
    /**
     * sn uses CommonListInfoBean for each entry, the same element type as mcc, zfb, wx and styles.
     */
    private List<CommonListInfoBean> sn;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ProvinceBean> getPca() {
        return pca;
    }

    public List<ProvinceBean> getPca2() {
        return pca2;
    }

    public List<CommonListInfoBean> getMcc() {
        return mcc;
    }

    public List<PcaBean> getMcc3() {
        return mcc3;
    }

    public List<CommonListInfoBean> getZfb() {
        return zfb;
    }

    public List<CommonListInfoBean> getZfb2() {
        return zfb2;
    }

    public List<CommonListInfoBean> getWx() {
        return wx;
    }

    public List<CommonListInfoBean> getStyles() {
        return styles;
    }

    public List<String> getBank() {
        return bank;
    }

    public List<String> getBank2() {
        return bank2;
    }

    public TipBean getTip() {
        return tip;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public List<CommonListInfoBean> getSn() {
        return sn;
    }

    /**
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        // Compares with 0 exactly: an empty bean keeps code -1 and gives false, and any other
        // nonzero code from the server, say 1, also gives false, so only 0 counts as success.
        return code == 0;
    }

    /**
     * Tips shown beside the fields of the new flow.
     */
    public static class TipBean {
        /**
         * TipBean holds a single GtBean, so a reply carries one tip title and text here, not one
         * per field.
         */
        private GtBean gt;

        public GtBean getGt() {
            return gt;
        }
    }

    /**
     * One tip: its title and its text.
     */
    public static class GtBean {
        /**
         * first and second are both plain text; nothing here checks that either is present, so a
         * missing part comes back as null.
         */
        private String first;
        private String second;

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }
    }

    /**
     * The fields saved by each step of an application.
     */
    public static class DetailBean {
        /**
         * Every field of DetailBean is a String, including those named after images, dates and
         * places, so a screen that prefills a step reads text and must parse or split it itself;
         * each getter returns null for a field the reply left out.
         */
        private String connector;
        private String phone;
        private String wx;
        private String ticket;
        private String profession;
        private String zfb_cate;
        private String wx_cate;
        private String range;
        /**
         * pca here is a single String, while the outer pca is a list of provinces; the two share a
         * name but not a type.
         */
        private String pca;
        private String address;
        private String settle_type;
        private String manager;
        private String manager_account;
        /**
         * The manager_bank_* and bank_* fields form two parallel sets of account fields holding
         * the same kinds of values.
         */
        private String manager_bank_pca;
        private String manager_bank_type;
        private String manager_bank_branch;
        private String bank_card_img;
        private String owner;
        private String bank_id;
        private String bank_pca;
        private String bank_type;
        private String bank_branch;
        private String bank_branch_no;
        private String shop_license;
        private String shop_head;
        private String shop_area;
        private String shop_cash;
        private String shop_card;
        private String shop_field;
        private String shop_contract;
        private String special_trade;
        private String trade_license;
        private String card_front;
        private String card_back;
        private String card_hand;
        private String merchant_name;
        private String card_id;
        private String card_start;
        private String card_end;
        private String license_img;
        private String license_name;
        private String license_no;
        private String license_start;
        private String license_end;

        public String getCard_front() {
            return card_front;
        }

        public String getCard_back() {
            return card_back;
        }

        public String getCard_hand() {
            return card_hand;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getCard_start() {
            return card_start;
        }

        public String getCard_end() {
            return card_end;
        }

        public String getLicense_img() {
            return license_img;
        }

        public String getLicense_name() {
            return license_name;
        }

        public String getLicense_no() {
            return license_no;
        }

        public String getLicense_start() {
            return license_start;
        }

        public String getLicense_end() {
            return license_end;
        }

        public String getConnector() {
            return connector;
        }

        public String getPhone() {
            return phone;
        }

        public String getWx() {
            return wx;
        }

        public String getTicket() {
            return ticket;
        }

        public String getProfession() {
            return profession;
        }

        public String getZfb_cate() {
            return zfb_cate;
        }

        public String getWx_cate() {
            return wx_cate;
        }

        public String getRange() {
            return range;
        }

        public String getPca() {
            return pca;
        }

        public String getAddress() {
            return address;
        }

        public String getSettle_type() {
            return settle_type;
        }

        public String getManager() {
            return manager;
        }

        public String getManager_account() {
            return manager_account;
        }

        public String getManager_bank_pca() {
            return manager_bank_pca;
        }

        public String getManager_bank_type() {
            return manager_bank_type;
        }

        public String getManager_bank_branch() {
            return manager_bank_branch;
        }

        public String getBank_card_img() {
            return bank_card_img;
        }

        public String getOwner() {
            return owner;
        }

        public String getBank_id() {
            return bank_id;
        }

        public String getBank_pca() {
            return bank_pca;
        }

        public String getBank_type() {
            return bank_type;
        }

        public String getBank_branch() {
            return bank_branch;
        }

        public String getBank_branch_no() {
            return bank_branch_no;
        }

        public String getShop_license() {
            return shop_license;
        }

        public String getShop_head() {
            return shop_head;
        }

        public String getShop_area() {
            return shop_area;
        }

        public String getShop_cash() {
            return shop_cash;
        }

        public String getShop_card() {
            return shop_card;
        }

        public String getShop_field() {
            return shop_field;
        }

        public String getShop_contract() {
            return shop_contract;
        }

        public String getSpecial_trade() {
            return special_trade;
        }

        public String getTrade_license() {
            return trade_license;
        }
    }
}
