package com.alritia.group.entity;

import java.util.List;

/**
 * One row of the common list replies (levels, bills, trade rows, goods specs, wallet entries ...).
 */
public class CommonListInfoBean {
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
    private boolean myChecked;
    private boolean showAll;
    private String path;
    private String mime_type;
    private boolean choice;

    public CommonListInfoBean() {
    }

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
}
