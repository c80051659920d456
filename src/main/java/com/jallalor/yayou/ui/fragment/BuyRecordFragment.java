/*
 * Lists one kind of purchase record, chosen by the type argument. initView creates one of three
 * adapters and asks the presenter for that kind, and the matching onGetPurchase callback fills it.
 * Only the adapter for the chosen type is created; the other two stay null. Video rows have a
 * collect button: its tap is remembered by position and sent to the presenter, and
 * onCollectSuccess then flips that row's collect state and count locally.
 */
package com.jallalor.yayou.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.PurchaseMemberAdapter;
import com.jallalor.yayou.adapter.PurchaseMusicAdapter;
import com.jallalor.yayou.adapter.PurchaseVideoAdapter;
import com.jallalor.yayou.base.BaseFragment;
import com.jallalor.yayou.bean.PurchaseMemberBean;
import com.jallalor.yayou.bean.PurchaseMusicBean;
import com.jallalor.yayou.bean.PurchaseVideoBean;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.contract.PurchaseRecordContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.PurchaseRecordPresenter;
import com.jallalor.yayou.ui.activity.BuyRecordDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * One tab of the buy records: type 2 videos, 1 songs, 3 VIP memberships. A VIP record opens its
 * order detail.
 */
public class BuyRecordFragment extends BaseFragment<PurchaseRecordPresenter> implements PurchaseRecordContract.View, OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;

    private static final String ARG_TYPE = "type";
    /**
     * Read from the arguments; it is 0 when missing, which matches no case and leaves the list
     * without an adapter.
     */
    private int mType;
    private PurchaseVideoAdapter mVideoAdapter;
    private PurchaseMusicAdapter mMusicAdapter;
    private PurchaseMemberAdapter mMemberAdapter;
    /**
     * Position of the last tapped collect button, read back in onCollectSuccess.
     */
    private int mCurrentCollectVideo;

    /**
     * The type travels in the arguments so it survives fragment re-creation.
     */
    public static BuyRecordFragment newInstance(int type) {
        BuyRecordFragment fragment = new BuyRecordFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getResLayout() {
        return R.layout.recycler_public;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.attachView(this);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_TYPE);
        }
        // The record lists are not paged.
        smartPublic.setEnableRefresh(false);
        smartPublic.setEnableLoadMore(false);
        rvPublic.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passes 0 dp and 15 dp, converted to pixels for the current screen density.
        rvPublic.addItemDecoration(new SpacesItemDecoration(ConvertUtils.dp2px(0f), ConvertUtils.dp2px(15f)));
        switch (mType) {
            case 2:
                mVideoAdapter = new PurchaseVideoAdapter(R.layout.item_video);
                // Video rows respond only to child views such as the collect icon, not to taps on
                // the whole row.
                mVideoAdapter.setOnItemChildClickListener(this);
                rvPublic.setAdapter(mVideoAdapter);
                mPresenter.purchaseVideo();
                break;
            case 1:
                // Music rows get no click listener.
                mMusicAdapter = new PurchaseMusicAdapter(R.layout.item_music2);
                rvPublic.setAdapter(mMusicAdapter);
                mPresenter.purchaseMusic();
                break;
            case 3:
                mMemberAdapter = new PurchaseMemberAdapter(R.layout.item_purchase_member);
                // Member rows respond to taps on the whole row, handled in onItemClick.
                mMemberAdapter.setOnItemClickListener(this);
                rvPublic.setAdapter(mMemberAdapter);
                mPresenter.purchaseMember();
                break;
        }
    }

    @Override
    public void onGetPurchaseVideo(List<PurchaseVideoBean> datas) {
        mVideoAdapter.setList(datas);
    }

    @Override
    public void onGetPurchaseMusic(List<PurchaseMusicBean> datas) {
        mMusicAdapter.setList(datas);
    }

    @Override
    public void onGetPurchaseMember(List<PurchaseMemberBean> datas) {
        mMemberAdapter.setList(datas);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This fragment listens to more than one adapter, so the adapter is compared to see which
        // list the tap came from.
        if (adapter == mMemberAdapter) {
            // Opens the detail screen with the tapped record's id.
            BuyRecordDetailActivity.go(view.getContext(), mMemberAdapter.getItem(position).getId());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on other child views of a video row are ignored.
        if (adapter == mVideoAdapter && view.getId() == R.id.iv_collect) {
            // Remembered so onCollectSuccess updates the row that was tapped.
            mCurrentCollectVideo = position;
            mPresenter.videoCollect(mVideoAdapter.getItem(position).getVideo().getId());
        }
    }

    @Override
    public void onCollectSuccess(String message) {
        showToast(message);
        VideoBean video = mVideoAdapter.getItem(mCurrentCollectVideo).getVideo();
        // collect_num is stored as text; parseInt throws NumberFormatException if it is not a
        // plain integer.
        int num = Integer.parseInt(video.getCollect_num());
        // The flag is flipped first so the count follows the new state: 10 while not collected
        // becomes collected with 11, and 11 while collected becomes 10.
        video.setIs_collect(!video.isIs_collect());
        video.setCollect_num(String.valueOf(video.isIs_collect() ? ++num : --num));
        // Redraws only the changed row.
        mVideoAdapter.notifyItemChanged(mCurrentCollectVideo);
    }
}
