// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project: it hands on to the
// served SmartRefreshLayout 2.1.0 (com.scwang.smart.refresh), which does the work.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;

public class MaterialHeader extends com.scwang.smart.refresh.header.MaterialHeader {

    public MaterialHeader(Context context) {
        super(context);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
