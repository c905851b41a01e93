/*
 * Holds one reply's result: an int status code with its message, loose text fields such as a date,
 * flag, status and file URL, two sets of trade totals and a detail entry. Callers test isSucceed
 * before reading anything else, and because code starts at -1, a bean that no reply filled counts
 * as failed. Only getters are public, so outside code can read these values but cannot change
 * them.
 */
package com.alritia.group.entity;

/**
 * Reply of trade_index and order_check.
 */
public class CommonDataBean {
    private String file_url;
    private String status;
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private String ymd;
    private String flag;
    /**
     * Self and team share one type, so the same rendering code can take either; either one is null
     * when the reply leaves it out.
     */
    private TradeDataBean self;
    private TradeDataBean team;
    private CommonBean detail;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getYmd() {
        return ymd;
    }

    public String getFlag() {
        return flag;
    }

    public TradeDataBean getSelf() {
        return self;
    }

    public TradeDataBean getTeam() {
        return team;
    }

    public CommonBean getDetail() {
        return detail;
    }

    /**
     * True when the server answered code 0.
     */
    public boolean isSucceed() {
        // Only exactly 0 passes: the default -1 gives false, and so does any other non-zero code
        // the server sends.
        return code == 0;
    }

    /**
     * Trade totals of the user alone (self) or of the team.
     */
    public static class TradeDataBean {
        /**
         * Every total is a String, so a caller that sums or compares them must parse them and
         * handle null or non-numeric text.
         */
        private String trade_all_money;
        private String trade_money;
        private String trade_money_sft;
        private String trade_money_syb;
        private String cal_money;
        private String borrow_money;
        private String service_num;
        private String service_num_plug;
        private String check_num;
        private String check_num_plug;

        public String getTrade_all_money() {
            return trade_all_money;
        }

        public String getTrade_money() {
            return trade_money;
        }

        public String getTrade_money_sft() {
            return trade_money_sft;
        }

        public String getTrade_money_syb() {
            return trade_money_syb;
        }

        public String getCal_money() {
            return cal_money;
        }

        public String getBorrow_money() {
            return borrow_money;
        }

        public String getService_num() {
            return service_num;
        }

        public String getService_num_plug() {
            return service_num_plug;
        }

        public String getCheck_num() {
            return check_num;
        }

        public String getCheck_num_plug() {
            return check_num_plug;
        }
    }

    public String getFile_url() {
        return file_url;
    }

    public String getStatus() {
        return status;
    }
}
