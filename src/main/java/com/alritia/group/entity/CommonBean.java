/*
 * Holds the replies of many different actions in one flat bean: each reply fills only the fields
 * it carries, and every other field keeps its default, null for strings and lists, false for
 * booleans and -1 for code. isSucceed is the test for a usable reply, and on a failed request
 * every other field stays at those defaults. Amounts and counts are kept as the text the reply
 * sent, so any arithmetic or comparison must parse them first. Six setters let the app overwrite a
 * few fields after the reply is read; every other field is read-only.
 */
package com.alritia.group.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply shared by many CommonPresenter actions (wallet, level list, trade lists, order detail ...).
 */
public class CommonBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    /**
     * Null on the empty bean a failed request yields, so a view showing it has to allow for null.
     */
    private String msg;
    /**
     * Row list of list replies; null rather than empty when the reply leaves it out, and a
     * separate field from lists further down.
     */
    private List<CommonListInfoBean> list;
    /**
     * Kept unparsed; a caller that needs a number parses it, and null means the reply did not send
     * it.
     */
    private String money;
    private String trade_no;
    private String status;
    private String title;
    private String all_money;
    private String boss_name;
    private String boss_code;
    private String boss_phone;
    private String bank;
    private String bank_id;
    private String bank_name;
    /**
     * fee, limit, min and tax are text as well, so comparing an amount with min must parse both:
     * as strings "100" sorts before "20", but as numbers 100 is the larger.
     */
    private String fee;
    private String limit;
    private String min;
    private String tax;
    private String receiver;
    private String phone;
    private String pca;
    private String address;
    private String type;
    private String sf;
    private String style;
    /**
     * A plain list of SN strings, unlike list, whose rows are CommonListInfoBean.
     */
    private List<String> sns;
    private String ymd;
    private String sum1;
    private String sum2;
    private String sn;
    private String method;
    private String short_desc;
    private String desc;
    /**
     * Declared as ArrayList, not List, and its getter and setter use the same type, so code
     * assigning it must supply an ArrayList.
     */
    private ArrayList<String> images;
    private String img_url;
    private String avatar;
    private String truename;
    private String share_code;
    private String level;
    private String reg;
    private String sum_money;
    private String username;
    private String points;
    // area Team
    private List<CommonListInfoBean> history_list;
    /**
     * history_list and search_list are separate lists of the same row type; each stays null unless
     * the reply includes it.
     */
    private List<CommonListInfoBean> search_list;
    private String icon;
    private String memo;
    private String merchant_lock;
    private String name;
    private String num;
    private String pos_no;
    private String rank;
    private String state;
    private String suffix;
    private String tag;
    /**
     * fix_phone and unbind are primitives, so a value the reply leaves out reads as false and
     * cannot be told apart from an explicit false.
     */
    private boolean fix_phone;
    private boolean unbind;
    private String all_num;
    private String verify_num;
    private String un_verify_num;
    private String banner;

    /**
     * Returns -1 on a bean no reply has filled; isSucceed treats every value other than 0 as
     * failure.
     */
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * bean.
     */
    public List<CommonListInfoBean> getList() {
        return list;
    }

    public String getMoney() {
        return money;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getAll_money() {
        return all_money;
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

    public String getBank() {
        return bank;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getFee() {
        return fee;
    }

    public String getLimit() {
        return limit;
    }

    public String getMin() {
        return min;
    }

    public String getTax() {
        return tax;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getPca() {
        return pca;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public String getSf() {
        return sf;
    }

    public String getStyle() {
        return style;
    }

    public List<String> getSns() {
        return sns;
    }

    public String getYmd() {
        return ymd;
    }

    public String getSum1() {
        return sum1;
    }

    public String getSum2() {
        return sum2;
    }

    public String getSn() {
        return sn;
    }

    /**
     * sn, method, short_desc, desc, images and title are the only fields with setters; each one
     * overwrites what the reply sent.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns the stored ArrayList, not a copy, so editing it changes this bean.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTruename() {
        return truename;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getLevel() {
        return level;
    }

    public String getReg() {
        return reg;
    }

    public String getSum_money() {
        return sum_money;
    }

    public String getUsername() {
        return username;
    }

    public String getPoints() {
        return points;
    }

    public String getBanner() {
        return banner;
    }

    public List<CommonListInfoBean> getHistory_list() {
        return history_list;
    }

    public List<CommonListInfoBean> getSearch_list() {
        return search_list;
    }

    public String getIcon() {
        return icon;
    }

    public String getMemo() {
        return memo;
    }

    public String getMerchant_lock() {
        return merchant_lock;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPos_no() {
        return pos_no;
    }

    public String getRank() {
        return rank;
    }

    public String getState() {
        return state;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTag() {
        return tag;
    }

    public boolean isFix_phone() {
        return fix_phone;
    }

    public boolean isUnbind() {
        return unbind;
    }

    public String getAll_num() {
        return all_num;
    }

    public String getVerify_num() {
        return verify_num;
    }

    public String getUn_verify_num() {
        return un_verify_num;
    }

    /**
     * Sits apart from getTitle; it replaces the title from the reply, and a later getTitle returns
     * the new value.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        // Example: the unfilled default -1 gives false, a reply with code 0 gives true, and an
        // error code such as 1 gives false.
        return code == 0;
    }

    // machine screens
    private List<CommonListInfoBean> lists;
    private String content;
    /**
     * bonus_flag1 to bonus_flag4 are strings, unlike flag below, so a test on them compares text
     * rather than reading a boolean.
     */
    private String bonus_flag1;
    private String bonus_flag2;
    private String bonus_flag3;
    private String bonus_flag4;
    private String txt_url;
    private String this_all;
    private String this_all_money;
    private String all_seft_red;
    /**
     * Each last_ group holds money, num and avarage as three strings; the getters keep the avarage
     * spelling of the fields.
     */
    private String last_plus_money;
    private String last_plus_num;
    private String last_plus_avarage;
    private String last_iron_money;
    private String last_iron_num;
    private String last_iron_avarage;
    private String last_z3_money;
    private String last_z3_num;
    private String last_z3_avarage;
    private String all_bonus;
    /**
     * war1 to war3 each carry money, count and average as text; the average is taken as sent, not
     * computed here from the other two.
     */
    private String war1_money;
    private String war1_count;
    private String war1_average;
    private String war2_money;
    private String war2_count;
    private String war2_average;
    private String war3_money;
    private String war3_count;
    private String war3_average;
    private String start;
    private String focus;
    private String invoice;
    private String certificate;
    /**
     * true_name is a separate field from truename above; each has its own getter, and a reply may
     * fill either one.
     */
    private String true_name;
    private String license_name;
    private String license_no;
    private String manager;
    private String manager_account;
    private String bank_pca;
    private String bank_type;
    /**
     * A primitive, so a value the reply leaves out reads false; check_flag next to it is a string
     * and reads null when absent.
     */
    private boolean flag;
    private String check_flag;
    private String id;
    private String mode;
    private String txt;
    private String bonus;
    /**
     * A list of strings; null, not empty, when the reply leaves it out.
     */
    private List<String> rule;
    private String url;
    private String sub_url;
    private String background;
    private String level_name;
    private String next_level;
    private String upgrade;
    private String all;
    private String person;
    private String team;

    /**
     * lists and list are separate fields; a reply that fills one leaves the other null unless it
     * sends both.
     */
    public List<CommonListInfoBean> getLists() {
        return lists;
    }

    public String getContent() {
        return content;
    }

    public String getBonus_flag1() {
        return bonus_flag1;
    }

    public String getBonus_flag2() {
        return bonus_flag2;
    }

    public String getBonus_flag3() {
        return bonus_flag3;
    }

    public String getBonus_flag4() {
        return bonus_flag4;
    }

    public String getCheck_flag() {
        return check_flag;
    }

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public String getTxt() {
        return txt;
    }

    public String getBonus() {
        return bonus;
    }

    public List<String> getRule() {
        return rule;
    }

    public String getUrl() {
        return url;
    }

    public String getSub_url() {
        return sub_url;
    }

    public String getBackground() {
        return background;
    }

    public String getLevel_name() {
        return level_name;
    }

    public String getNext_level() {
        return next_level;
    }

    public String getUpgrade() {
        return upgrade;
    }

    /**
     * all, person and team are strings; each is null when the reply leaves it out.
     */
    public String getAll() {
        return all;
    }

    public String getPerson() {
        return person;
    }

    public String getTeam() {
        return team;
    }

    public String getTxt_url() {
        return txt_url;
    }

    public String getThis_all() {
        return this_all;
    }

    public String getThis_all_money() {
        return this_all_money;
    }

    public String getAll_seft_red() {
        return all_seft_red;
    }

    public String getLast_plus_money() {
        return last_plus_money;
    }

    public String getLast_plus_num() {
        return last_plus_num;
    }

    public String getLast_plus_avarage() {
        return last_plus_avarage;
    }

    public String getLast_iron_money() {
        return last_iron_money;
    }

    public String getLast_iron_num() {
        return last_iron_num;
    }

    public String getLast_iron_avarage() {
        return last_iron_avarage;
    }

    public String getLast_z3_money() {
        return last_z3_money;
    }

    public String getLast_z3_num() {
        return last_z3_num;
    }

    public String getLast_z3_avarage() {
        return last_z3_avarage;
    }

    public String getAll_bonus() {
        return all_bonus;
    }

    public String getWar1_money() {
        return war1_money;
    }

    public String getWar1_count() {
        return war1_count;
    }

    public String getWar1_average() {
        return war1_average;
    }

    public String getWar2_money() {
        return war2_money;
    }

    public String getWar2_count() {
        return war2_count;
    }

    public String getWar2_average() {
        return war2_average;
    }

    public String getWar3_money() {
        return war3_money;
    }

    public String getWar3_count() {
        return war3_count;
    }

    public String getWar3_average() {
        return war3_average;
    }

    public String getStart() {
        return start;
    }

    public String getFocus() {
        return focus;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getLicense_name() {
        return license_name;
    }

    public String getLicense_no() {
        return license_no;
    }

    public String getManager() {
        return manager;
    }

    public String getManager_account() {
        return manager_account;
    }

    public String getBank_pca() {
        return bank_pca;
    }

    public String getBank_type() {
        return bank_type;
    }

    /**
     * Uses the is prefix of a primitive boolean, as isFix_phone and isUnbind do, so false also
     * stands for an absent flag.
     */
    public boolean isFlag() {
        return flag;
    }
}
