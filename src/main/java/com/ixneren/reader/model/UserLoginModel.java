/*
 * Login response model: the BaseBean fields plus a data object with uid, nick_name, password,
 * email, an is_first status/count pair and a cps source/opid pair. Accessors cover some of these
 * fields and the token inherited from BaseBean.
 */
package com.ixneren.reader.model;

public class UserLoginModel extends BaseBean {

    public Data data;

    public class Data {
        public int uid;
        public String nick_name;
        public String password;
        public String email;
        public int is_send_coupon;
        public IsFirst is_first;
        public Cps cps;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public IsFirst getIs_first() {
            return is_first;
        }
    }

    public class IsFirst {

        public int status;
        public int count;

        public int getStatus() {
            return status;
        }

        public int getCount() {
            return count;
        }
    }

    public static class Cps {

        /**
         * Both fields start as empty strings, so a Cps created through its constructor holds ""
         * rather than null until they are assigned.
         */
        public String cps_source = "";
        public String cps_opid = "";

    }


    /**
     * token is not declared in this class; it comes from BaseBean, and these two methods read and
     * replace it.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
