// Stand-in for the SmartSwipe library (com.billy.android.swipe), written for this project: a
// plain stand-in; the app's activities get no swipe-back gesture from it.
package com.billy.android.swipe;

import android.app.Activity;
import android.app.Application;

public class SmartSwipeBack {

    public interface ActivitySwipeBackFilter {
        boolean onFilter(Activity activity);
    }

    /**
     * The filter is never called here, whereas the library asks it about each activity.
     */
    public static void activitySlidingBack(Application application, ActivitySwipeBackFilter filter,
                                           int edgeSize, int scrimColor, int shadowColor, int shadowSize,
                                           float relativeMoveFactor, int direction) {
    }
}
