/*
 * Gson target for the package list: a code plus data entries, each with a type, a name, two double
 * prices (sjPrice and ckPrice) and a description.
 */
package com.xm.image_restoration.bean;

import java.util.List;

/**
 * PAY_PACKAGE: the packages on sale; setmealType 0 is a membership, 1 a count card.
 */
public class MemberCenterBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int setmealType;
        private String setmealName;
        /**
         * Held as a double, so a price such as 19.9 may not be exact; format it before showing it.
         */
        private double sjPrice;
        private double ckPrice;
        private String setmealDescribe;

        public int getSetmealType() {
            return setmealType;
        }

        public String getSetmealName() {
            return setmealName;
        }

        public double getSjPrice() {
            return sjPrice;
        }

        public double getCkPrice() {
            return ckPrice;
        }

        public String getSetmealDescribe() {
            return setmealDescribe;
        }
    }
}
