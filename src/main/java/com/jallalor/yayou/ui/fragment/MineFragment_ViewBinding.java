/*
 * Finds views in the fragment's inflated layout and stores the text and image views on the
 * fragment's fields. It also sends clicks on twelve views to target.onViewClicked through
 * debounced listeners. Every clicked view is also kept in a field of this binding, so that unbind
 * can remove its listener. Call unbind once, when the views are torn down: it clears both the
 * fragment's fields and the listeners, and a second call throws.
 */
package com.jallalor.yayou.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallalor.yayou.R;

public final class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields receive the views. unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private MineFragment target;

    /**
     * Each View field below holds a view that was given a click listener and is kept only so
     * unbind can remove that listener. Some of them, such as the head image and the settings text,
     * are never copied into a field of the fragment.
     */
    private View ivMessageView;
    private View tvOpenVipView;
    private View civHeadView;
    private View tvSettingView;
    private View llMyCollectView;
    private View llMyDownloadView;
    private View llMyLatestPlayView;
    private View llMySongListView;
    private View tvWalletView;
    private View tvBuyRecordView;
    private View llMyGoldCoinView;
    private View clThirdView;

    /**
     * Must run after source has been inflated with every id used below. Each required lookup fails
     * when its id is absent, while optional lookups leave the fragment field null, so code reading
     * tvUserName and the other optional text views must handle null.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; its current value is copied into the matching
        // field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        // castView fails when the view exists but is not an ImageView, so the type in the layout
        // must match.
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        ivMessageView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap calls
        // onViewClicked once. Every listener here forwards to that same method, which must tell
        // the sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Optional lookups: a layout that lacks any of these ids leaves the field null instead of
        // failing.
        target.tvUserName = Utils.findOptionalViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvVipLevel = Utils.findOptionalViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
        target.tvPersonalSignature = Utils.findOptionalViewAsType(source, R.id.tv_personal_signature, "field 'tvPersonalSignature'", TextView.class);
        target.tvCollectCount = Utils.findOptionalViewAsType(source, R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
        target.tvSongListCount = Utils.findOptionalViewAsType(source, R.id.tv_song_list_count, "field 'tvSongListCount'", TextView.class);
        target.tvDownloadCount = Utils.findOptionalViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", TextView.class);
        target.tvLatestListenCount = Utils.findOptionalViewAsType(source, R.id.tv_latest_listen_count, "field 'tvLatestListenCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
        target.tvOpenVip = Utils.castView(view, R.id.tv_open_vip, "field 'tvOpenVip'", TextView.class);
        tvOpenVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTimeMaturity = Utils.findOptionalViewAsType(source, R.id.tv_time_maturity, "field 'tvTimeMaturity'", TextView.class);
        target.tvVipTag = Utils.findOptionalViewAsType(source, R.id.tv_tag1, "field 'tvVipTag'", TextView.class);
        // From here on the clickable views are not stored on the fragment; the fragment reaches
        // them only through the argument passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.civ_head, "method 'onViewClicked'");
        civHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onViewClicked'");
        llMyCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_download, "method 'onViewClicked'");
        llMyDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_latest_play, "method 'onViewClicked'");
        llMyLatestPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_song_list, "method 'onViewClicked'");
        llMySongListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
        tvWalletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy_record, "method 'onViewClicked'");
        tvBuyRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_gold_coin, "method 'onViewClicked'");
        llMyGoldCoinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_third, "method 'onViewClicked'");
        clThirdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before this.target is cleared, so the fragment's fields can
        // still be reset below. The null check makes a second unbind throw instead of repeating
        // the work.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's view fields lets the views be collected while the fragment
        // itself lives on, and any later use of them becomes a null access.
        target.ivMessage = null;
        target.tvUserName = null;
        target.tvVipLevel = null;
        target.tvPersonalSignature = null;
        target.tvCollectCount = null;
        target.tvSongListCount = null;
        target.tvDownloadCount = null;
        target.tvLatestListenCount = null;
        target.tvOpenVip = null;
        target.tvTimeMaturity = null;
        target.tvVipTag = null;

        // Listeners are removed before the references are dropped, so a view that outlives this
        // binding no longer calls back into the fragment.
        ivMessageView.setOnClickListener(null);
        ivMessageView = null;
        tvOpenVipView.setOnClickListener(null);
        tvOpenVipView = null;
        civHeadView.setOnClickListener(null);
        civHeadView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        llMyCollectView.setOnClickListener(null);
        llMyCollectView = null;
        llMyDownloadView.setOnClickListener(null);
        llMyDownloadView = null;
        llMyLatestPlayView.setOnClickListener(null);
        llMyLatestPlayView = null;
        llMySongListView.setOnClickListener(null);
        llMySongListView = null;
        tvWalletView.setOnClickListener(null);
        tvWalletView = null;
        tvBuyRecordView.setOnClickListener(null);
        tvBuyRecordView = null;
        llMyGoldCoinView.setOnClickListener(null);
        llMyGoldCoinView = null;
        clThirdView.setOnClickListener(null);
        clThirdView = null;
    }
}
