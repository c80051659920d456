package com.jallalor.yayou.global;

/**
 * Callbacks sent back up from a page to its host: how many items are left after a delete, and whether
 * every item is now selected.
 */
public interface MyCollectLatestDownTFListener {
    void deleteSuccess(int remainingCount);
    void isSelectAll(boolean isSelectAll);
}
