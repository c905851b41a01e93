package com.alritia.group.event;

import com.alritia.group.entity.CommonListInfoBean;

import java.util.List;

/**
 * A choice made on TradeRepertoryListActivity, posted back to TradeRepertoryActivity. Type "1" is
 * the source warehouse and "2" the receiving one (bean: its id and name); type "3" is a product
 * (name, style) with the SNs picked for it (list).
 */
public class TradeRepertoryEvent {
    private String type;
    private CommonListInfoBean bean;
    private String name;
    private String style;
    private List<String> list;

    public TradeRepertoryEvent(String type, CommonListInfoBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public TradeRepertoryEvent(String type, String name, String style, List<String> list) {
        this.type = type;
        this.name = name;
        this.style = style;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public CommonListInfoBean getBean() {
        return bean;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public List<String> getList() {
        return list;
    }
}
