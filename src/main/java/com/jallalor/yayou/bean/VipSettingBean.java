package com.jallalor.yayou.bean;

/**
 * One VIP price setting: key names the card (month_price, year_price ...), value its price.
 */
public class VipSettingBean {

    private int id;
    private String key;
    /**
     * value stays a string, so a price must be parsed before arithmetic, and that parse can fail
     * on text that is not a number.
     */
    private String value;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
