/*
 * Commands a host sends to a page: edit mode, select all, download, delete.
 */
package com.jallalor.yayou.global;

public interface MyCollectLatestDownTAListener {
    void edit(boolean isEdit);
    void selectAll(boolean isSelect);
    void download();
    void delete();
}
