/*
 * Shows a vertical list of videos fetched through NewEraPresenter and lets the user collect a
 * video or open its author's page. initView creates the presenter, adapter and layout manager.
 * initData then asks the presenter to refresh, and the presenter answers through setNewData. A
 * collect tap stores the row position in mCurrentCollectVideo and calls the presenter.
 * onCollectSuccess later uses that stored position to update the same row.
 */
package com.jallalor.yayou.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.VideoAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.VideoBean;
import com.jallalor.yayou.contract.NewEraContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.NewEraPresenter;
import com.jallalor.yayou.utils.ToolbarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class NewEraActivity extends BaseActivity<NewEraPresenter> implements
        NewEraContract.NewEraView, OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    ShapeableImageView civHead;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;

    private VideoAdapter mAdapterVideo;
    /**
     * Position of the row whose collect view was tapped last. onCollectSuccess reads it, so it
     * must still point to the same item when the answer arrives.
     */
    private int mCurrentCollectVideo;

    @Override
    protected void initView() {
        super.initView();
        // The presenter is created and attached here, before initData calls refresh on it.
        mPresenter = new NewEraPresenter();
        mPresenter.attachView(this);
        tvTitle.setText(R.string.new_era);
        ToolbarUtil.setCivToMain(civHead);

        etSearch.setOnClickListener(v -> toNextActivity(SearchActivity.class));
        mAdapterVideo = new VideoAdapter(R.layout.item_video);
        rvPublic.setAdapter(mAdapterVideo);
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        mAdapterVideo.setOnItemChildClickListener(this);
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(15)));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.refresh();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_new_ear;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action reads the field. Returning false leaves the event to the default
        // editor handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            getText(etSearch);
        }
        return false;
    }

    @Override
    public void setNewData(List<VideoBean> data) {
        mAdapterVideo.setList(data);
    }

    @Override
    public void onCollectSuccess(String message, boolean result) {
        // Example: collect_num "5", is_collect false, result true gives a flag of true and a count
        // of 6. If result already equals the flag, nothing changes and only the toast shows.
        // collect_num must be an integer string, or parseInt throws NumberFormatException.
        VideoBean item = mAdapterVideo.getItem(mCurrentCollectVideo);
        int originCollect = Integer.parseInt(item.getCollect_num());
        if (result != item.isIs_collect()) {
            item.setIs_collect(!item.isIs_collect());
            if (item.isIs_collect()) {
                originCollect++;
            } else {
                originCollect--;
            }
            item.setCollect_num(String.valueOf(originCollect));
            // Passing the item as a payload lets the adapter rebind the row partially rather than
            // from scratch.
            mAdapterVideo.notifyItemChanged(mCurrentCollectVideo, item);
        }
        showToast(message);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Only child clicks from VideoAdapter rows are handled. iv_collect starts a collect
        // request, and civ_video_author opens SingerDetailActivity for the item's user_id.
        if (adapter instanceof VideoAdapter) {
            VideoBean item = mAdapterVideo.getItem(position);
            switch (view.getId()) {
                case R.id.iv_collect:
                    mCurrentCollectVideo = position;
                    mPresenter.videoCollect(item.getId());
                    break;
                case R.id.civ_video_author:
                    SingerDetailActivity.go(view.getContext(), item.getUser_id());
                    break;
                default:
                    break;
            }
        }
    }
}
