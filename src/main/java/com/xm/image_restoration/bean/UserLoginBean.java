/*
 * Gson target for a user answer: a code, a result text and a nested user, all read only through
 * getters. The user's numbers (id, invCodeCount, vipUseNumber, vip, vipDayNum) read 0 and its
 * strings read null when the JSON leaves them out. The whole user is null if the answer has none.
 */
package com.xm.image_restoration.bean;

/**
 * The server's answer about one user: GET_APPUSER, APP_USER_LOGIN, APP_WX_LOGIN.
 */
public class UserLoginBean {
    private int code;
    private String result;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private int id;
        private String myInvCode;
        private int invCodeCount;
        private String userTelephone;
        private int vipUseNumber;
        private String userNumber;
        private int vip;
        private int vipDayNum;

        public int getId() {
            return id;
        }

        public String getMyInvCode() {
            return myInvCode;
        }

        public int getInvCodeCount() {
            return invCodeCount;
        }

        public String getUserTelephone() {
            return userTelephone;
        }

        public int getVipUseNumber() {
            return vipUseNumber;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public int getVip() {
            return vip;
        }

        public int getVipDayNum() {
            return vipDayNum;
        }
    }
}
