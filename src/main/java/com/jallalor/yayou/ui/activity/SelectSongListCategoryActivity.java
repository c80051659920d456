/*
 * Lets the user pick song list categories from a grid and writes the picks back into the editing
 * screen that opened it. The static go method stores that screen and the current picks, then
 * starts this activity. initView builds the grid and asks the presenter for categories.
 * onGetSongListCategory fills the grid and marks the earlier picks again. The complete menu item
 * copies the adapter's selection into the editor's two parameter objects and closes.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.SelectCategoryAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.CatInfoBean;
import com.jallalor.yayou.bean.VideoCategoryBean;
import com.jallalor.yayou.contract.MoreSongListAndVideoContract;
import com.jallalor.yayou.presenter.MoreSongListAndVideoPresenter;
import com.jallalor.yayou.utils.ToolbarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择歌单分类（最多3个）。完成时把选中的分类写回打开它的 EditSongListInfoActivity 的 mParams / mParams2，
 * 与 InputSonglistNameIntroActivity 写回名称、简介的方式相同。
 */
public class SelectSongListCategoryActivity extends BaseActivity<MoreSongListAndVideoPresenter> implements MoreSongListAndVideoContract.View {

    /**
     * Set by go and read when complete is tapped; it is static because go runs before this
     * activity exists.
     */
    private static EditSongListInfoActivity mEditActivity;
    /**
     * Picks handed over by go, applied only once the category list arrives.
     */
    private static List<CatInfoBean> mSelected;
    private SelectCategoryAdapter mAdapter;

    /**
     * @param context  必须是 EditSongListInfoActivity
     * @param selected 当前已选的分类
     */
    public static void go(Context context, List<CatInfoBean> selected) {
        // Any other kind of context throws ClassCastException here, before the new screen is
        // started.
        mEditActivity = (EditSongListInfoActivity) context;
        // A null list becomes an empty one; otherwise the picks are copied into a new list, so
        // later changes to the caller's list do not reach this screen.
        mSelected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        context.startActivity(new Intent(context, SelectSongListCategoryActivity.class));
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_select_song_list_category;
    }

    @Override
    protected void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.category_select, view -> onBackPressed());
        ToolbarUtil.setRight(toolbar, item -> {
            // Both results are copied out of the adapter: mParams2 receives the selected beans and
            // mParams the selected items.
            mEditActivity.mParams2.setClassifies(new ArrayList<>(mAdapter.getSelectBean()));
            mEditActivity.mParams.setId(new ArrayList<>(mAdapter.getSelectItems()));
            finish();
        }, R.menu.menu_complete);
        RecyclerView rvPublic = findViewById(R.id.rv_public);
        mAdapter = new SelectCategoryAdapter(R.layout.item_select_category);
        rvPublic.setLayoutManager(new GridLayoutManager(this, 4));
        rvPublic.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> mAdapter.setSelect(position));
        // Attaching first lets the presenter deliver onGetSongListCategory to this view.
        mPresenter.attachView(this);
        mPresenter.playCategoryList();
    }

    @Override
    public void onGetSongListCategory(ArrayList<CatInfoBean> categories) {
        // Rows are set before the earlier picks are marked against them.
        mAdapter.setList(categories);
        mAdapter.selectItems(mSelected);
        // selectItems does not count what it marks, so the limit of three holds from here on
        mAdapter.setHasSelect(mAdapter.getSelectItems().size());
    }

    @Override
    public void videoClassify(List<VideoCategoryBean> categories) {
    }
}
