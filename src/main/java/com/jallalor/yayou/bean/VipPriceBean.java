/*
 * Plain holder for one price record: an id, a belongs_id, eight price values named v0_price to
 * v7_price, an int type and two timestamps. It has no logic beyond getters and setters. All the
 * prices and both timestamps are strings, so callers parse them before comparing or doing
 * arithmetic.
 */
package com.jallalor.yayou.bean;

public class VipPriceBean {
    /**
     * When never set, the int fields id, belongs_id and type read as 0, which can't be told apart
     * from a real 0.
     */
    private int id;
    private int belongs_id;
    /**
     * The eight prices are separate fields rather than an array, so picking one by a computed
     * index means branching over the eight getters. Each is null until set.
     */
    private String v0_price;
    private String v1_price;
    private String v2_price;
    private String v3_price;
    private String v4_price;
    private String v5_price;
    private String v6_price;
    private String v7_price;
    private int type;
    /**
     * Kept as raw strings; this class never parses or checks their format.
     */
    private String created_at;
    private String updated_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBelongs_id() {
        return belongs_id;
    }

    public void setBelongs_id(int belongs_id) {
        this.belongs_id = belongs_id;
    }

    public String getV0_price() {
        return v0_price;
    }

    public void setV0_price(String v0_price) {
        this.v0_price = v0_price;
    }

    public String getV1_price() {
        return v1_price;
    }

    public void setV1_price(String v1_price) {
        this.v1_price = v1_price;
    }

    public String getV2_price() {
        return v2_price;
    }

    public void setV2_price(String v2_price) {
        this.v2_price = v2_price;
    }

    public String getV3_price() {
        return v3_price;
    }

    public void setV3_price(String v3_price) {
        this.v3_price = v3_price;
    }

    public String getV4_price() {
        return v4_price;
    }

    public void setV4_price(String v4_price) {
        this.v4_price = v4_price;
    }

    public String getV5_price() {
        return v5_price;
    }

    public void setV5_price(String v5_price) {
        this.v5_price = v5_price;
    }

    public String getV6_price() {
        return v6_price;
    }

    public void setV6_price(String v6_price) {
        this.v6_price = v6_price;
    }

    public String getV7_price() {
        return v7_price;
    }

    public void setV7_price(String v7_price) {
        this.v7_price = v7_price;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
