/*
 * Connects MusicFragment to its layout: the constructor copies four required views into the
 * fragment's fields and routes clicks from three more views to the fragment's onViewClicked, and
 * unbind reverses both steps. The three click views are kept in this object's own fields because
 * unbind still needs them to detach their listeners. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;
import com.jallalor.yayou.ui.view.SlidingTabLayoutMe;

public class MusicFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MusicFragment target;

    private View view7f090369;

    private View view7f090254;

    private View view7f09016d;

    public MusicFragment_ViewBinding(final MusicFragment target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredViewAsType throws IllegalStateException, with the quoted description
        // in the message, when the id is missing from source or the view has another type, so a
        // layout lacking any of these views fails here rather than later.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
        target.slideTab = Utils.findRequiredViewAsType(source, R.id.slide_tab, "field 'slideTab'", SlidingTabLayoutMe.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_rank_music, "method 'onViewClicked'");
        view7f090369 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, so a fast double tap calls onViewClicked once; the clicked
        // view is passed on so the fragment can tell the three sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rv_song_list_category, "method 'onViewClicked'");
        view7f090254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        view7f09016d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MusicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvAlbum = null;
        target.slideTab = null;
        target.viewPager = null;

        // Listeners are removed before the references are dropped so the views no longer hold
        // inner listeners that point at the fragment.
        view7f090369.setOnClickListener(null);
        view7f090369 = null;
        view7f090254.setOnClickListener(null);
        view7f090254 = null;
        view7f09016d.setOnClickListener(null);
        view7f09016d = null;
    }
}
