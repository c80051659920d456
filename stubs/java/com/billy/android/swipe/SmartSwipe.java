// Stand-in for the SmartSwipe library (com.billy.android.swipe), written for this project.
package com.billy.android.swipe;

import android.content.Context;

public class SmartSwipe {
    public static int dp2px(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
