// Stand-in for the Android support library class of the same name, written for this project: the served
// SmartRefreshLayout 2.1.0 was compiled against the support library (before AndroidX), so it names these
// classes; each hands on to its AndroidX (or material) counterpart, the mapping Jetifier would make.
package android.support.v4.view;

import android.view.View;

public class NestedScrollingChildHelper extends androidx.core.view.NestedScrollingChildHelper {

    public NestedScrollingChildHelper(View view) {
        super(view);
    }
}
