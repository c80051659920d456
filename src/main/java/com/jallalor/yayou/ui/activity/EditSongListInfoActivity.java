/*
 * Lets the user edit a song list's name, cover, introduction and categories, starting from a
 * SongListDetailBean passed in the Intent under "data". setOriginData copies the bean into two
 * parameter objects: mParams holds the name, cover, intro and category ids that are sent on save,
 * and mParams2 holds the category beans that are shown and handed to the category picker. onResume
 * redraws the labels, name and intro from those objects. A picked cover is uploaded first and only
 * its returned URL goes into mParams, so nothing is saved until the toolbar's right action calls
 * editPlayList with mId and mParams.
 */
package com.jallalor.yayou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.SongListDetailBean;
import com.jallalor.yayou.bean.UploadFileResponse;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.MySongListContract;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.params.EditSongListParams;
import com.jallalor.yayou.params.EditSongListParams2;
import com.jallalor.yayou.presenter.MySongListPresenter;
import com.jallalor.yayou.utils.LogUtil;
import com.jallalor.yayou.utils.SelectFileUtil;
import com.jallalor.yayou.utils.ToolbarUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditSongListInfoActivity extends BaseActivity<MySongListPresenter> implements MySongListContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_song_face)
    ImageView ivSongFace;
    @BindView(R.id.tv_songlist_name)
    TextView tvSonglistName;
    @BindView(R.id.iv_to_select_category)
    ImageView ivToSelectCategory;
    @BindView(R.id.tv_to_input_intro)
    TextView tvToInputIntro;
    @BindView(R.id.tv_label1)
    TextView tvLabel1;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.tv_label3)
    TextView tvLabel3;
    private String mId;
    private SongListDetailBean mBean;

    /**
     * Starts the editor with the bean under the key "data", which setOriginData reads back with
     * getParcelableExtra, so both keys must stay the same.
     */
    public static void go(Context context, SongListDetailBean bean) {
        Intent intent = new Intent(context, EditSongListInfoActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_edit_song_list_info;
    }

    @Override
    protected void initView() {
        // setOriginData runs before the save action is wired, so mParams is filled before the
        // action can fire; attachView links the presenter to this view, which uploadFile later
        // uses through mPresenter.getView().
        super.initView();
        setOriginData();
        mPresenter.attachView(this);
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.edit_songlist_info, view -> onBackPressed());
        // The save action sends whatever mParams holds at click time, including a cover URL that
        // uploadFile has replaced.
        ToolbarUtil.setRight(toolbar, item -> mPresenter.editPlayList(mId, mParams), R.menu.menu_store);
    }

    /**
     * The three label views in display order; index i shows category i.
     */
    List<TextView> tvLabels;

    /**
     * Needs the "data" extra set by go, fills the label views from the bean's categories and seeds
     * both parameter objects from the bean.
     */
    private void setOriginData() {
        tvLabels = new ArrayList<>();
        tvLabels.add(tvLabel1);
        tvLabels.add(tvLabel2);
        tvLabels.add(tvLabel3);
        mBean = getIntent().getParcelableExtra("data");
        mId = mBean.getId();
        // Category ids are collected in label order, e.g. categories A (id 5) and B (id 9) give
        // ids [5, 9] and make labels 1 and 2 visible.
        List<String> list = new ArrayList();
        // Only three label views exist, so a bean with more than three categories makes
        // tvLabels.get(i) throw IndexOutOfBoundsException.
        for (int i = 0; i < mBean.getCat_info().size(); i++) {
            list.add(mBean.getCat_info().get(i).getId());
            tvLabels.get(i).setText(mBean.getCat_info().get(i).getName());
            tvLabels.get(i).setVisibility(View.VISIBLE);
        }

        mParams.setName(mBean.getName());
        mParams.setCover(mBean.getCover());
        mParams.setIntroduce(mBean.getIntroduce());
        mParams.setId(list);
        // mParams2 keeps the full category objects for the picker, while mParams only holds their
        // ids.
        mParams2.setClassifies(mBean.getCat_info());
        // An empty value keeps the layout's own text instead of blanking the view.
        if (!TextUtils.isEmpty(mParams.getName())) {
            tvSonglistName.setText(mParams.getName());
        }
        if (!TextUtils.isEmpty(mParams.getIntroduce())) {
            tvToInputIntro.setText(mParams.getIntroduce());
        }
        if (!TextUtils.isEmpty(mParams.getCover())) {
            // At this point mBean's cover and mParams' cover hold the same value.
            Glide.with(this).load(mBean.getCover()).into(ivSongFace);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relabels from mParams2, which is a public field and so can be replaced while another
        // screen is in front.
        for (int i = 0; i < mParams2.getClassifies().size(); i++) {
            tvLabels.get(i).setText(mParams2.getClassifies().get(i).getName());
        }
        // Visibility follows the number of ids in mParams, not the size of mParams2. With 0 ids
        // all three labels are hidden, with 1 only label 1 shows, with 2 labels 1 and 2 show, and
        // with 3 or more all show. For 2 ids, i=0 and i=1 are visible and i=2 is INVISIBLE, so it
        // still takes up its space.
        for (int i = 0; i < tvLabels.size(); i++) {
            if (mParams.getId().size() == 0) {
                tvLabels.get(i).setVisibility(View.INVISIBLE);
            } else if (mParams.getId().size() == 1) {
                tvLabels.get(i).setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
            } else if (mParams.getId().size() == 2) {
                tvLabels.get(i).setVisibility((i == 0 || i == 1) ? View.VISIBLE : View.INVISIBLE);
            } else {
                tvLabels.get(i).setVisibility(View.VISIBLE);
            }
        }

        // Name and intro are read again from mParams on every resume, and an empty value leaves
        // the current text.
        if (!TextUtils.isEmpty(mParams.getName())) {
            tvSonglistName.setText(mParams.getName());
        }
        if (!TextUtils.isEmpty(mParams.getIntroduce())) {
            tvToInputIntro.setText(mParams.getIntroduce());
        }
    }

    /**
     * cl_label_group and iv_to_select_category fall through to the same category picker, which
     * gets mParams2's category list.
     */
    @OnClick({R.id.iv_song_face, R.id.tv_songlist_name, R.id.iv_to_select_category, R.id.tv_to_input_intro, R.id.cl_label_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_song_face:
                // The chosen file comes back through a callback and is uploaded right away.
                SelectFileUtil.getInstance().selectCover(this).setFile(file -> {
                    uploadFile(file);
                });
                break;
            case R.id.tv_songlist_name:
                InputSonglistNameIntroActivity.go(this, R.string.songlist_name, R.string.input_songlist_name);
                break;
            case R.id.cl_label_group:
            case R.id.iv_to_select_category:
                SelectSongListCategoryActivity.go(this, mParams2.getClassifies());
                break;
            case R.id.tv_to_input_intro:
                InputSonglistNameIntroActivity.go(this, R.string.songlist_intro, R.string.input_songlist_intro);
                break;
        }
    }

    /**
     * These fields are public, so other code can read or update the pending edit; the save action
     * sends mParams.
     */
    public EditSongListParams mParams = new EditSongListParams();
    public EditSongListParams2 mParams2 = new EditSongListParams2();

    /**
     * Posts the image as multipart part "file" along with a text field whose value is "1". When
     * the code is a success and data is present, it stores domain + path as the new cover in
     * mParams and shows it. The song list itself changes only when the user saves.
     */
    private void uploadFile(File file) {
        //创建RequestBody
        RequestBody type = RequestBody.create(
                MediaType.parse("text/plain"), "1");
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = null;
        try {
            // The file name is URL-encoded as UTF-8 for the multipart header; the JVM always
            // supports UTF-8, so the catch is not reached in practice.
            body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A response with a non-success code is ignored, and an error only logs its message.
        RetrofitManager.getInstance().getApi().upload(body, type).compose(RxScheduler.obsIoMain()).as(mPresenter.getView().bindAutoDispose()).subscribe(bean -> {
            if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                if (bean.getData() != null) {
                    UploadFileResponse fileResponse = bean.getData();
                    // The cover URL is the two parts joined with no separator, e.g. domain "D/"
                    // and path "p.jpg" give "D/p.jpg".
                    mParams.setCover(fileResponse.getDomain() + fileResponse.getPath());
                    // Glide loads through the application context rather than through this
                    // activity.
                    Glide.with(Utils.getApp()).load(mParams.getCover()).into(ivSongFace);
                    showToast("封面替换成功，请点击保存按钮");
                } else {
                    showToast("文件上上传失败");
                }
            }
        }, throwable -> {
            LogUtil.e(throwable.getMessage());
        });
    }

    @Override
    public void onEditSuccess(String... message) {
        if (message != null && message.length > 0) {
            onSuccess(message[0]);
        }
        finish();
    }
}
