/*
 * Shows the user's message list and a detail pane on one screen, switching between them by
 * toggling visibility rather than opening new screens. MessagePresenter loads the data and calls
 * back onGetMessage, onGetMessageDetail and onDeleteMessage. Row clicks ask for a detail or show a
 * delete confirmation. Back, from the toolbar or the system, leaves detail mode first and closes
 * the screen only from the list.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.adapter.MessageAdapter;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.MessageBean;
import com.jallalor.yayou.bean.MessageDetailBean;
import com.jallalor.yayou.contract.MessageContract;
import com.jallalor.yayou.decoration.SpacesItemDecoration;
import com.jallalor.yayou.presenter.MessagePresenter;
import com.jallalor.yayou.ui.dialog.ClearDialog;
import com.jallalor.yayou.utils.RichTextUtil;
import com.jallalor.yayou.utils.ToolbarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class MessageActivity extends BaseActivity<MessagePresenter> implements MessageContract.View, OnItemChildClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.civ_head)
    ShapeableImageView civHead;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.smart_public)
    SmartRefreshLayout smartPublic;
    @BindView(R.id.rv_public)
    RecyclerView rvPublic;
    private MessageAdapter mMessageAdapter;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;
    @BindView(R.id.wb)
    TextView wb;
    @BindView(R.id.tv_message_detail_time)
    TextView tvMessageDetailTime;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.ns_detail)
    NestedScrollView nsDetail;
    /**
     * Starts as true so that the first changeUI() call in initView flips it to false and shows the
     * list.
     */
    private boolean mIsMessageDetail = true;

    private void showDeleteDialog(String id, int position) {
        ClearDialog clearDialog = ClearDialog.newInstance(this, getString(R.string.delete_message), getString(R.string.sure_delete_message));
        // The delete request runs only after the user confirms, and it carries the row position
        // captured when the dialog was opened.
        clearDialog.setCallBack(() -> mPresenter.messageDelete(id, position));
        clearDialog.show(getSupportFragmentManager(), ClearDialog.class.getSimpleName());
    }

    @Override
    protected void initView() {
        super.initView();
        ToolbarUtil.setCivToMain(civHead);
        // Must run once before any data arrives, so that the list view (not the detail view) is
        // shown first.
        changeUI();
        etSearch.setOnClickListener(v -> toNextActivity(SearchActivity.class));
        // The view is attached before message() is called, so the presenter has a view to report
        // the result to.
        mPresenter.attachView(this);
        mPresenter.message();
        mMessageAdapter = new MessageAdapter(R.layout.item_message);
        rvPublic.setAdapter(mMessageAdapter);
        rvPublic.setLayoutManager(new LinearLayoutManager(this));
        rvPublic.addItemDecoration(new SpacesItemDecoration(0, ConvertUtils.dp2px(15)));
        mMessageAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Flips the mode and shows either the search bar and list, or the detail scroll view. Every
     * call switches between the two states, so callers must call it exactly once per transition.
     */
    private void changeUI() {
        mIsMessageDetail = !mIsMessageDetail;
        tvTitle.setText(mIsMessageDetail ? R.string.message_detail : R.string.message);
        flSearch.setVisibility(mIsMessageDetail ? View.GONE : View.VISIBLE);
        smartPublic.setVisibility(mIsMessageDetail ? View.GONE : View.VISIBLE);
        nsDetail.setVisibility(mIsMessageDetail ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_message;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In detail mode, back returns to the list instead of closing the screen.
        if (mIsMessageDetail) changeUI();
        else super.onBackPressed();
    }

    @Override
    public void onGetMessage(List<MessageBean> bean) {
        mMessageAdapter.setList(bean);
    }

    @Override
    public void onGetMessageDetail(MessageDetailBean bean) {
        // Relies on the screen being in list mode when a detail arrives, so that the toggle lands
        // on the detail view.
        changeUI();
        tvMessageDetailTime.setText(bean.getCreated_at());
        RichTextUtil.INSTANCE.setRichText(this, wb, bean.getData().getContent());
    }

    @Override
    public void onDeleteMessage(String id, int position) {
        // Removes by the position saved when the dialog opened, not by looking up the id again.
        mMessageAdapter.remove(position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Clicking tv_delete asks for confirmation first; clicking the cl_message row loads that
        // message's detail. Other child views do nothing.
        if (view.getId() == R.id.tv_delete)
            showDeleteDialog(mMessageAdapter.getItem(position).getId(), position);
        else if (view.getId() == R.id.cl_message)
            mPresenter.messageDetail(mMessageAdapter.getItem(position).getId());
    }
}
