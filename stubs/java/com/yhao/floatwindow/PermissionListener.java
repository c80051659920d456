// Stand-in for the FloatWindow library (com.yhao.floatwindow), written for this project.
package com.yhao.floatwindow;

public interface PermissionListener {
    void onSuccess();

    void onFail();
}
