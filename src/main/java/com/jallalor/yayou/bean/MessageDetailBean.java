/*
 * Full message: id, creation time and a nested DataBean with the content, the same shape as
 * MessageBean in a separate class.
 */
package com.jallalor.yayou.bean;

/**
 * One message opened in full; its text is in data.content.
 */
public class MessageDetailBean {

    private String id;
    private String created_at;
    /**
     * Null until set, so check it before reading the content.
     */
    private DataBean data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Independent of MessageBean.DataBean; the two cannot be assigned to each other.
     */
    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
