// Stand-in for the Android support library class of the same name, written for this project: the served
// SmartRefreshLayout 2.1.0 was compiled against the support library (before AndroidX), so it names these
// classes; each hands on to its AndroidX (or material) counterpart, the mapping Jetifier would make.
// AndroidX views are not instances of this class, so the library's checks for it come out false.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnOffsetChangedListener
            extends com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener {
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener(listener);
    }
}
