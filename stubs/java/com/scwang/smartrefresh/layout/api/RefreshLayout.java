// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project: it hands on to the
// served SmartRefreshLayout 2.1.0 (com.scwang.smart.refresh), which does the work.
package com.scwang.smartrefresh.layout.api;

/** The 1.x name of the layout interface; all its members come from 2.x. */
public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
