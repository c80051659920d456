/*
 * Callbacks a presenter calls on its screen for loading, server errors and toasts.
 */
package com.briberix.common.base;

/**
 * 描述：MVP view
 */
public interface BaseView {
    void onShowLoading();

    void onHideLoading();

    void onServerError(Throwable e);

    void onShowToast(String toast);
}
