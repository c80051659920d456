package com.jallalor.yayou.net;

/**
 * Envelope of every server reply: code 200 means success, msg carries the server's message, data
 * the payload and pages the paging info of list replies (absent on other replies).
 */
public class Bean<T> {

    private int code;
    private String msg;
    /**
     * This can be null even when code signals success, so callers check it before use.
     */
    private T data;
    /**
     * Null when the reply has no pages object.
     */
    private PagesBean pages;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public PagesBean getPages() {
        return pages;
    }

    public void setPages(PagesBean pages) {
        this.pages = pages;
    }

    public static class PagesBean {
        /**
         * Stays 0 when the reply omits total.
         */
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
