/*
 * Holds the two parts of an upload reply's location as separate strings. No method here joins
 * them, so the full address has to be built by the caller.
 */
package com.jallalor.yayou.bean;

/**
 * Upload reply; the file's URL is domain + path.
 */
public class UploadFileResponse {

    private String domain;
    private String path;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
