package com.jallalor.yayou.global;

/**
 * Callbacks sent back up from a page to its host: how many items a delete removed, and whether
 * every item is now selected.
 */
public interface MyCollectLatestDownTFListener {
    void deleteSuccess(int deleteCount);
    void isSelectAll(boolean isSelectAll);
}
