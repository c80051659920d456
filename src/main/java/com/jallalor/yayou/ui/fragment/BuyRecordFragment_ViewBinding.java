/*
 * Looks up a RecyclerView and a SmartRefreshLayout in the given root view and assigns them to the
 * fragment's rvPublic and smartPublic fields, and unbind sets both back to null. The fields hold
 * views only between construction and unbind, and unbind may run once, because a second call
 * throws.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyRecordFragment_ViewBinding implements Unbinder {
    private BuyRecordFragment target;

    public BuyRecordFragment_ViewBinding(BuyRecordFragment target, View source) {
        this.target = target;

        target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
        target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BuyRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPublic = null;
        target.smartPublic = null;
    }
}
