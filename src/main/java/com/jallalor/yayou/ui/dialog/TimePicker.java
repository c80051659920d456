/*
 * Wraps a DatePicker in a bottom AppCompatDialog that the constructor builds and shows at once, so
 * the listener is set only after the dialog is already visible. Dates after today cannot be
 * picked, and the confirm button formats the picked date with zero padding.
 */
package com.jallalor.yayou.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatDialog;

import com.jallalor.yayou.R;

import java.util.Locale;

/**
 * 生日选择弹窗：年月日滚轮，构造即弹出，从给定的年、月（1-12）开始；确定后把 "yyyy-MM-dd" 交给监听。
 */
public class TimePicker {

    public interface SelectTimeListener {
        void selectTime(String time);
    }

    private final AppCompatDialog mDialog;
    private final DatePicker mDatePicker;
    private SelectTimeListener mListener;

    public TimePicker(Context context, int year, int month) {
        mDialog = new AppCompatDialog(context);
        mDialog.setContentView(R.layout.dialog_time_picker);
        mDatePicker = mDialog.findViewById(R.id.date_picker);
        // Now is the upper bound, so no future dates can be picked.
        mDatePicker.setMaxDate(System.currentTimeMillis());
        // DatePicker months count from 0, so month 3 becomes 2; the day starts at 1.
        mDatePicker.updateDate(year, month - 1, 1);
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(v -> mDialog.dismiss());
        mDialog.findViewById(R.id.tv_sure).setOnClickListener(v -> {
            mDialog.dismiss();
            if (mListener != null) {
                // getMonth counts from 0 again, so adding 1 restores 1 to 12; for example, year
                // 2001, month index 0 and day 5 give "2001-01-05".
                mListener.selectTime(String.format(Locale.CHINA, "%04d-%02d-%02d",
                        mDatePicker.getYear(), mDatePicker.getMonth() + 1, mDatePicker.getDayOfMonth()));
            }
        });
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mDialog.show();
    }

    public void setTheSelectTimeListener(SelectTimeListener listener) {
        mListener = listener;
    }
}
