// Stand-in for the FloatWindow library (com.yhao.floatwindow), written for this project: the
// handle of a built floating view.
package com.yhao.floatwindow;

import android.view.View;

public interface IFloatWindow {
    View getView();

    void show();

    /** Hides the view until it is shown again (by show() or by the next activity it shows over). */
    void hide();
}
