package com.alritia.group.entity;

import java.util.List;

/**
 * Reply of the SN box choice list (RetrofitHelper.getChoiceBoxList).
 */
public class ChoiceSnBean {
    /** Not 0 until a reply sets it: presenters hand views an empty bean when a request fails. */
    private int code = -1;
    private String msg;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A box with its SNs.
     */
    public static class ListBean {
        private String box;
        private List<SnBean> sn;
        /** Whether the box's SN list is shown (set by the app, not in the reply). */
        private boolean unfold;

        public String getBox() {
            return box;
        }

        public void setBox(String box) {
            this.box = box;
        }

        public List<SnBean> getSn() {
            return sn;
        }

        public void setSn(List<SnBean> sn) {
            this.sn = sn;
        }

        public boolean isUnfold() {
            return unfold;
        }

        /**
         * One SN and whether it is ticked.
         */
        public static class SnBean {
            private String sn;
            private boolean check;
            /** Whether the row shows its "SN n" label (set by the app, not in the reply). */
            private boolean showPosition;

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isShowPosition() {
                return showPosition;
            }
        }
    }
}
