/*
 * Full VIP order: the entry fields of PurchaseMemberBean plus the buyer, payment type and pay
 * time. It is a separate class and does not extend PurchaseMemberBean, so it has its own nested
 * VipBean. Date and price fields are Strings and are not parsed here.
 */
package com.jallalor.yayou.bean;

/**
 * One VIP order in full; payment_type 0 means not paid yet.
 */
public class PurchaseMemberDetailBean {

    private String id;
    private String order_number;
    private int type;
    private VipBean vip;
    private String created_at;
    private String price;
    /**
     * Buyer's phone and username; null when never set.
     */
    private UserBean user;
    /**
     * Int code defaulting to 0 when absent.
     */
    private int payment_type;
    /**
     * String, and may be null for an order that has not been paid.
     */
    private String pay_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(int payment_type) {
        this.payment_type = payment_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    /**
     * Same shape as PurchaseMemberBean.VipBean, but not interchangeable with it.
     */
    public static class VipBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Just the phone and username, nothing else about the buyer.
     */
    public static class UserBean {

        private String phone;
        private String username;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
