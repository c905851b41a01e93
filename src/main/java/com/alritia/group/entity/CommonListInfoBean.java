/*
 * Describes one row shared by many list replies, so it carries the union of all their fields, and
 * any one reply fills only a few of them, leaving the rest null, false or 0. A row can hold child
 * rows of its own type, so groups can nest inside groups. Most fields are read-only from outside.
 * A handful have setters, so a screen can build rows itself with the name constructor plus
 * setters. It can also mark rows with local flags such as selection and expansion.
 */
package com.alritia.group.entity;

import java.util.List;

/**
 * One row of the common list replies (levels, bills, trade rows, goods specs, wallet entries ...).
 */
public class CommonListInfoBean {
    /**
     * Amounts, counts and dates are all kept as text; a caller that sums, sorts or compares them
     * must parse them and cope with null when the reply omits a key.
     */
    private String all_money;
    private String boss;
    private String channel;
    private String check_num;
    private String check_num2;
    private String content;
    private String end;
    private String flag;
    private String group;
    private String icon;
    private String id;
    private String image;
    private String level;
    private String limit;
    /**
     * Child rows of the same type, with no depth limit in the type itself; the getter and setter
     * pass the stored reference, so a list changed after setList or through getList changes this
     * row too.
     */
    private List<CommonListInfoBean> list;
    private String memo;
    private String money;
    private String name;
    private String num;
    private String phone;
    private String phone_cover;
    private String price;
    private String service_num;
    private String sn;
    private String start;
    private String start_num;
    private String style;
    private String tag;
    private String title;
    private String trade_money;
    private String txt;
    private String type;
    private String ymd;
    /**
     * Both flags start false and, unlike most fields, can be changed through setters, so a screen
     * can tick or expand a row without asking for a new reply.
     */
    private boolean myChecked;
    private boolean showAll;
    // area Team
    private String avatar;
    private String card_type;
    /**
     * This is an int where most of the row is text, so a missing value reads as 0 and callers
     * cannot tell an absent value from a real zero.
     */
    private int compare;
    private String merchant_name;
    private String merchant_no;
    private String moverdue;
    private String overdue;
    private String plug;
    private String points;
    private String rank;
    private String reg;
    private String repeat;
    private String share_code;
    private String unit_price;
    private String username;
    /**
     * truename here and true_name further down are separate fields with separate getters; a reply
     * fills whichever key it carries and the other stays null.
     */
    private String truename;
    /**
     * A primitive, so a row whose reply leaves it out reads as false.
     */
    private boolean me;
    private String path;
    private String mime_type;
    /**
     * Starts false; the setter lets a screen mark the row as chosen.
     */
    private boolean choice;

    /**
     * Leaves every field null, false or 0.
     */
    public CommonListInfoBean() {
    }

    /**
     * Builds a row with only its name set, for lists a screen makes itself; every other field
     * stays at its default.
     */
    public CommonListInfoBean(String name) {
        this.name = name;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getBoss() {
        return boss;
    }

    public String getChannel() {
        return channel;
    }

    public String getCheck_num() {
        return check_num;
    }

    public String getCheck_num2() {
        return check_num2;
    }

    public String getContent() {
        return content;
    }

    public String getEnd() {
        return end;
    }

    public String getFlag() {
        return flag;
    }

    public String getGroup() {
        return group;
    }

    /**
     * setGroup, setTag, setTitle and setType let a screen label rows it builds or regroup reply
     * rows; each overwrites any value the reply gave.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLevel() {
        return level;
    }

    public String getLimit() {
        return limit;
    }

    public List<CommonListInfoBean> getList() {
        return list;
    }

    public void setList(List<CommonListInfoBean> list) {
        this.list = list;
    }

    public String getMemo() {
        return memo;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone_cover() {
        return phone_cover;
    }

    public String getPrice() {
        return price;
    }

    public String getService_num() {
        return service_num;
    }

    public String getSn() {
        return sn;
    }

    public String getStart() {
        return start;
    }

    public String getStart_num() {
        return start_num;
    }

    public String getStyle() {
        return style;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrade_money() {
        return trade_money;
    }

    public String getTxt() {
        return txt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYmd() {
        return ymd;
    }

    public boolean isMyChecked() {
        return myChecked;
    }

    public void setMyChecked(boolean myChecked) {
        this.myChecked = myChecked;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCard_type() {
        return card_type;
    }

    public int getCompare() {
        return compare;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public String getMoverdue() {
        return moverdue;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getPlug() {
        return plug;
    }

    public String getPoints() {
        return points;
    }

    public String getRank() {
        return rank;
    }

    public String getReg() {
        return reg;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getUsername() {
        return username;
    }

    public String getTruename() {
        return truename;
    }

    public boolean isMe() {
        return me;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMime_type() {
        return mime_type;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    // machine screens
    private String agent_id;

    private String cate;
    private String color;
    private String count1;
    private String count2;
    private String count3;
    private String from;
    private String to;

    private String rewarder;
    private String true_name;
    /**
     * A String, unlike the int code of the reply beans, and no success check reads it; setCode
     * writes it for rows built locally.
     */
    private String code;
    private String month;
    private String war;
    private String war2;
    private String war3;
    private String rate;
    private String joint_times;
    private String money_title;
    private String tax;
    private String tax_title;
    private String value;
    private String all;
    private String bonus;
    private String logo;
    private String branch;
    private String branch_no;
    private String param;
    private String reason;
    private String special;
    private String step;
    private String desc;

    /**
     * agent_id and the fields after it follow the same text-only rule: a key the reply omits reads
     * as null.
     */
    public String getAgent_id() {
        return agent_id;
    }

    public String getCate() {
        return cate;
    }

    public String getColor() {
        return color;
    }

    public String getCount1() {
        return count1;
    }

    public String getCount2() {
        return count2;
    }

    public String getCount3() {
        return count3;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getRewarder() {
        return rewarder;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getValue() {
        return value;
    }

    public String getAll() {
        return all;
    }

    public String getBonus() {
        return bonus;
    }

    public String getLogo() {
        return logo;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public String getParam() {
        return param;
    }

    public String getReason() {
        return reason;
    }

    public String getSpecial() {
        return special;
    }

    public String getStep() {
        return step;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCode() {
        return code;
    }

    public String getMonth() {
        return month;
    }

    public String getWar() {
        return war;
    }

    public String getWar2() {
        return war2;
    }

    public String getWar3() {
        return war3;
    }

    public String getRate() {
        return rate;
    }

    public String getJoint_times() {
        return joint_times;
    }

    public String getMoney_title() {
        return money_title;
    }

    public String getTax() {
        return tax;
    }

    public String getTax_title() {
        return tax_title;
    }
}
