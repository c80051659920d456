/*
 * Confirmation dialog fragment. newInstance stores the title and content in the arguments Bundle,
 * and onCreateView reads them back with requireArguments, so the text comes from the arguments
 * rather than from fields. The callback is a plain field that is set after creation.
 */
package com.jallalor.yayou.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.jallalor.yayou.R;

/**
 * 确认删除/清除的弹窗：标题、内容，取消只关闭，确定关闭后交给 CallBack。
 */
public class ClearDialog extends DialogFragment {

    public interface CallBack {
        void onConfirm();
    }

    private CallBack mCallBack;

    public static ClearDialog newInstance(Context context, String title, String content) {
        ClearDialog dialog = new ClearDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        // Arguments are kept when the system re-creates the fragment, but mCallBack is not, which
        // is why confirm checks it for null.
        dialog.setArguments(args);
        return dialog;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment attaches the returned view
        // itself.
        View root = inflater.inflate(R.layout.dialog_clear, container, false);
        ((TextView) root.findViewById(R.id.tv_title)).setText(requireArguments().getString("title"));
        ((TextView) root.findViewById(R.id.tv_content)).setText(requireArguments().getString("content"));
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Dismisses before calling back, so the callback runs with the dialog already closing.
            dismiss();
            if (mCallBack != null) mCallBack.onConfirm();
        });
        return root;
    }
}
