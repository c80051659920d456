/*
 * Collects feedback text and an optional image and submits them through FeedBackPresenter. Tapping
 * the image opens a picker, and the chosen file is uploaded at once; on success the preview shows
 * the returned URL, mImageUrl keeps it and the delete icon appears. The toolbar's right item is
 * relabelled as submit and sends the trimmed text with mImageUrl, which is null when no image is
 * attached. onSuccess closes the screen after the base handling.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.UploadFileResponse;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.FeedBackContract;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.presenter.FeedBackPresenter;
import com.jallalor.yayou.utils.LogUtil;
import com.jallalor.yayou.utils.SelectFileUtil;
import com.jallalor.yayou.utils.ToolbarUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.iv_feedback)
    ImageView ivFeedback;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @Override
    protected int getResLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.attachView(this);
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.feedback, view -> onBackPressed());
        // The text is read and trimmed at click time and is passed on even when empty.
        ToolbarUtil.setRight(toolbar, item -> {
            mPresenter.feedback(etFeedbackContent.getText().toString().trim(),mImageUrl);
        }, R.menu.menu_store);
        // Reuses the store menu but relabels its action_store item, which relies on setRight above
        // having put that menu on the toolbar.
        toolbar.getMenu().findItem(R.id.action_store).setTitle(R.string.submit);

    }

    @OnClick({R.id.iv_feedback, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_feedback://add feedback pictures
                SelectFileUtil.getInstance().selectImageFile(this).setFile(file -> {
                    uploadFile(file);
                });
                break;
            // Hides the button, resets the image and forgets the uploaded URL, so it is not sent.
            case R.id.iv_delete://delete pictures
                mImageUrl = null;
                ivDelete.setVisibility(View.INVISIBLE);
                ivFeedback.setImageResource(R.drawable.add_photo);
                break;
        }
    }

    /**
     * After the base class handles the message, the feedback screen closes.
     */
    @Override
    public void onSuccess(String message) {
        super.onSuccess(message);
        finish();
    }

    /**
     * Full URL of the uploaded image, or null when none is attached; the submit action sends it.
     */
    private String mImageUrl;

    /**
     * Same upload as on the edit screen: part "file" plus a text field whose value is "1"; only a
     * success code with data changes the preview and mImageUrl.
     */
    private void uploadFile(File file) {
        //创建RequestBody
        RequestBody type = RequestBody.create(
                MediaType.parse("text/plain"), "1");
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part body = null;
        try {
            body = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RetrofitManager.getInstance().getApi().upload(body, type).compose(RxScheduler.obsIoMain()).as(mPresenter.getView().bindAutoDispose()).subscribe(bean -> {
            if (bean.getCode() == NetConstant.SUCCESS_CODE) {
                if (bean.getData() != null) {
                    UploadFileResponse uploadFile = bean.getData();
                    // The preview and the stored URL are both the domain and path joined with no
                    // separator.
                    Glide.with(Utils.getApp()).load(uploadFile.getDomain() + uploadFile.getPath()).into(ivFeedback);
                    mImageUrl = uploadFile.getDomain() + uploadFile.getPath();
                    // The delete icon shows only after a successful upload, so deleting always
                    // follows an attached image.
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    showToast("文件上上传失败");
                }
            }
        }, throwable -> {
            LogUtil.e(throwable.getMessage());
        });
    }
}
