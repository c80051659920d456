package com.jallalor.yayou.manager;

import android.app.Activity;

import com.jallalor.yayou.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens: BaseActivity adds each one in onCreate and removes it in onDestroy.
 */
public class ActivityController {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        // Removes only the first matching entry; an activity that was never added is ignored.
        activities.remove(activity);
    }

    /**
     * The MainActivity on the stack, or null when it is not open.
     */
    public static MainActivity getMain() {
        // The search runs from the top of the stack, so the most recently added MainActivity is
        // returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof MainActivity) {
                return (MainActivity) activities.get(i);
            }
        }
        return null;
    }
}
