/*
 * VIP order entry: id, order number, status type, the VIP plan and the order's time and price.
 */
package com.jallalor.yayou.bean;

/**
 * A VIP purchase order; type 1 pending, 2 complete, 3 closed.
 */
public class PurchaseMemberBean {

    private String id;
    private String order_number;
    /**
     * The status is kept as an int code, and any mapping to labels is done by the caller.
     */
    private int type;
    private VipBean vip;
    private String created_at;
    /**
     * String, so the price is shown as given and not computed with.
     */
    private String price;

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

    /**
     * Holds only the plan name; a separate type from PurchaseMemberDetailBean.VipBean.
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
}
