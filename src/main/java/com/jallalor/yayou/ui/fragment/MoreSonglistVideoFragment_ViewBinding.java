/*
 * Looks up the recycler view and the refresh layout in the fragment's inflated view and stores
 * them on the fragment. Both are required, so a layout missing either id fails at construction.
 * unbind clears those fields and throws if it is called a second time.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreSonglistVideoFragment_ViewBinding implements Unbinder {
    private MoreSonglistVideoFragment target;

    public MoreSonglistVideoFragment_ViewBinding(MoreSonglistVideoFragment target, View source) {
        this.target = target;

        target.rvPublic = Utils.findRequiredViewAsType(source, R.id.rv_public, "field 'rvPublic'", RecyclerView.class);
        target.smartPublic = Utils.findRequiredViewAsType(source, R.id.smart_public, "field 'smartPublic'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MoreSonglistVideoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvPublic = null;
        target.smartPublic = null;
    }
}
