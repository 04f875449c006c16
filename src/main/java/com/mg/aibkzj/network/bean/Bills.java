/*
 * Models a bill-history reply: a status and a message plus a list of HistoryBean entries, one per
 * bill. Each entry stores invoice-style details such as fee, tax id, header title and type, bank
 * and contact fields, all as strings exactly as received. Only isExpanded has an initializer. It
 * starts false and changes only through setExpanded, apart from any value a deserializer writes.
 */
package com.mg.aibkzj.network.bean;

import java.util.List;

public class Bills {

    private String descinfo;
    /**
     * Stays null until setHistory runs; nothing here substitutes an empty list, so check before
     * iterating.
     */
    private List<HistoryBean> history;
    private String status;

    public String getDescinfo() {
        return descinfo;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public String getStatus() {
        return status;
    }

    public void setDescinfo(String descinfo) {
        this.descinfo = descinfo;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so entries can be created on their own. Every value except isExpanded
     * is a String, so sorting or summing needs explicit parsing.
     */
    public static class HistoryBean {
        private String bank_account;
        private String bill_id;
        private String description;
        private String email;
        private String enterprise_address;
        private String enterprise_phone;
        /**
         * Kept as text. Compared as strings, "9.00" sorts after "12.50" because '9' is greater
         * than '1', so parse the fee before ordering or adding.
         */
        private String fee;
        private String header_title;
        private String header_type;
        private String id_card;
        private String lvl;
        private String name;
        private String open_bank;
        private String phone;
        /**
         * state and state_msg are stored side by side; the code does not relate or check one
         * against the other.
         */
        private String state;
        private String state_msg;
        private String tax_id;
        /**
         * The raw time string is kept with no parsing or format check.
         */
        private String time;
        private String tradeno;
        private String type;
        private String userid;
        /**
         * The only field with an initializer, so every new entry starts collapsed.
         */
        private boolean isExpanded = false;

        public String getBank_account() {
            return bank_account;
        }

        public String getBill_id() {
            return bill_id;
        }

        public String getDescription() {
            return description;
        }

        public String getEmail() {
            return email;
        }

        public String getEnterprise_address() {
            return enterprise_address;
        }

        public String getEnterprise_phone() {
            return enterprise_phone;
        }

        public String getFee() {
            return fee;
        }

        public String getHeader_title() {
            return header_title;
        }

        public String getHeader_type() {
            return header_type;
        }

        public String getId_card() {
            return id_card;
        }

        public String getLvl() {
            return lvl;
        }

        public String getName() {
            return name;
        }

        public String getOpen_bank() {
            return open_bank;
        }

        public String getPhone() {
            return phone;
        }

        public String getState() {
            return state;
        }

        public String getState_msg() {
            return state_msg;
        }

        public String getTax_id() {
            return tax_id;
        }

        public String getTime() {
            return time;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getType() {
            return type;
        }

        public String getUserid() {
            return userid;
        }

        /**
         * Uses the boolean is-prefix getter form, so JavaBeans tools see the property as expanded.
         */
        public boolean isExpanded() {
            return isExpanded;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public void setBill_id(String bill_id) {
            this.bill_id = bill_id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEnterprise_address(String enterprise_address) {
            this.enterprise_address = enterprise_address;
        }

        public void setEnterprise_phone(String enterprise_phone) {
            this.enterprise_phone = enterprise_phone;
        }

        /**
         * The parameter is named expanded while the field is isExpanded, so the assignment needs
         * no this. and nothing is shadowed.
         */
        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setHeader_title(String header_title) {
            this.header_title = header_title;
        }

        public void setHeader_type(String header_type) {
            this.header_type = header_type;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public void setLvl(String lvl) {
            this.lvl = lvl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOpen_bank(String open_bank) {
            this.open_bank = open_bank;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setState_msg(String state_msg) {
            this.state_msg = state_msg;
        }

        public void setTax_id(String tax_id) {
            this.tax_id = tax_id;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTradeno(String tradeno) {
            this.tradeno = tradeno;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
