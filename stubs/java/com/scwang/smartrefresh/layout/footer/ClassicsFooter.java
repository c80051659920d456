// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), written for this project: it hands on to the
// served SmartRefreshLayout 2.1.0 (com.scwang.smart.refresh), which does the work.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
