/*
 * Lists singers in one of two rankings and switches between them with horizontal swipes. initView
 * sets up the toolbar and list, attaches the presenter and requests the list for mCurrentType.
 * onGetSingerList tells the adapter whether this is ranking 1, then replaces its items. onTouch
 * stores the down point, tracks the latest point on each move and judges horizontal travel on
 * release. Tapping a row opens SingerDetailActivity with that singer's id.
 */
package com.jallalor.yayou.ui.activity;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.SingerAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.SingerInfoBean;
import com.jallalor.yayou.contract.SingerContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.SingerPresenter;
import com.jallalor.yayou.utils.ToolbarUtil;

import java.util.List;

public class SingerRankActivity extends BaseActivity<SingerPresenter> implements SingerContract.View, OnItemClickListener, View.OnTouchListener {

    @BindView(R.id.civ_head)
    ShapeableImageView civHead;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.tv_collect_rank)
    TextView tvCollectRank;
    @BindView(R.id.tv_hot_search_rank)
    TextView tvHotSearchRank;
    @BindView(R.id.fl_scroll)
    FrameLayout fmScroll;
    private SingerAdapter mAdapter;

    private int mCurrentType = 1;// 1:收藏榜 2:暴热榜
    /**
     * mPosX/mPosY hold the touch-down point; mCurPosX/mCurPosY hold the latest point seen while
     * moving.
     */
    private float mPosX;
    private float mPosY;
    private float mCurPosX;
    private float mCurPosY;


    @Override
    protected int getResLayout() {
        return R.layout.activity_singer_rank;
    }


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(R.string.singer);
        ToolbarUtil.setCivToMain(civHead);
        // The starting arrows (right shown, left hidden) match the starting ranking 1.
        ivRight.setVisibility(View.VISIBLE);
        ivLeft.setVisibility(View.INVISIBLE);
        ivBack.setOnClickListener(view -> onBackPressed());
        etSearch.setOnClickListener(view -> toNextActivity(SearchActivity.class));
        mPresenter.attachView(this);
        mPresenter.singer(mCurrentType);
        mAdapter = new SingerAdapter(R.layout.item_singer);
        rvPublic.setAdapter(mAdapter);
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        // Rows are spaced 15dp apart vertically, converted to pixels for the decoration.
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(15.0F)));
        mAdapter.setOnItemClickListener(this);
        fmScroll.setOnTouchListener(this);
    }

    @Override
    public void onGetSingerList(List<SingerInfoBean> singerInfoBeans) {
        // The collect flag is true only for ranking 1, so the adapter can show that ranking
        // differently.
        mAdapter.setCollect(mCurrentType == 1);
        mAdapter.setList(singerInfoBeans);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem(position) is the tapped row, and its id becomes the detail screen's "content"
        // extra.
        SingerDetailActivity.go(this, mAdapter.getItem(position).getId());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The last position starts at the down point, so a tap with no move is no swipe.
                mPosX = mCurPosX = motionEvent.getX();
                mPosY = mCurPosY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                // Example: down at x=100 and last move at x=140 gives +40, more than 25, which is
                // a right swipe. Ending at x=110 gives +10, which changes nothing.
                if (mCurPosX - mPosX > 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                    ivRight.setVisibility(View.VISIBLE);
                    ivLeft.setVisibility(View.INVISIBLE);
                    // A new request is sent only when the ranking actually changes; a right swipe
                    // while already on 1 only resets the arrows.
                    if (mCurrentType == 2) {
                        mCurrentType = 1;
                        mPresenter.singer(mCurrentType);
                        tvCollectRank.setVisibility(View.VISIBLE);
                        tvHotSearchRank.setVisibility(View.INVISIBLE);
                    }
                } else if (mCurPosX - mPosX < 0 && (Math.abs(mCurPosX - mPosX) > 25)) {
                    ivRight.setVisibility(View.INVISIBLE);
                    ivLeft.setVisibility(View.VISIBLE);
                    // A left swipe always swaps the arrows, but it switches to ranking 2 and
                    // reloads only when ranking 1 was showing.
                    if (mCurrentType == 1) {
                        mCurrentType = 2;
                        mPresenter.singer(mCurrentType);
                        tvCollectRank.setVisibility(View.INVISIBLE);
                        tvHotSearchRank.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mCurPosX = motionEvent.getX();
                mCurPosY = motionEvent.getY();
                break;
            default:
                break;
        }

        // Returning true consumes the gesture, so MOVE and UP events keep arriving for this view.
        return true;
    }
}
