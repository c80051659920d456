/*
 * The fragment's whole view is a bare ProgressBar created in code, with no layout file. Before
 * returning it, the dialog window background is made transparent so only the spinner shows. Both
 * the dialog and its window are checked for null first.
 */
package com.jallalor.yayou.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 加载中弹窗：BaseActivity / BaseFragment 在请求期间显示的转圈。
 */
public class LoadingDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return new ProgressBar(inflater.getContext());
    }
}
