/*
 * Carries a server reply made of a status string, a descriptive message and a list of user
 * records. Each UsersDTO holds only strings: identifiers, contact fields, an auth type and a
 * status of its own. Neither class checks or converts values. The getters return exactly what was
 * stored, and null for anything never set.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class BanBean {

    private String descinfo;
    private String status;
    /**
     * Stays null until setUsers is called, so callers must check before iterating.
     */
    private List<UsersDTO> users;

    public String getDescinfo() {
        return descinfo;
    }

    public String getStatus() {
        return status;
    }

    public List<UsersDTO> getUsers() {
        return users;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUsers(List<UsersDTO> users) {
        this.users = users;
    }

    /**
     * Static nested class, so a user record can be built on its own. Every field is a String,
     * including the ids, so any numeric comparison needs parsing first.
     */
    public static class UsersDTO {
        private String appid;
        private String authType;
        private String df;
        private String email;
        private String name;
        private String qq;
        /**
         * This per-user status is a separate field from the outer BanBean status; setting one does
         * not touch the other.
         */
        private String status;
        private String telephone;
        private String userid;
        private String weixin;

        public String getAppid() {
            return appid;
        }

        public String getAuthType() {
            return authType;
        }

        public String getDf() {
            return df;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getQq() {
            return qq;
        }

        public String getStatus() {
            return status;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getUserid() {
            return userid;
        }

        public String getWeixin() {
            return weixin;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }

        public void setDf(String df) {
            this.df = df;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public void setWeixin(String weixin) {
            this.weixin = weixin;
        }
    }
}
