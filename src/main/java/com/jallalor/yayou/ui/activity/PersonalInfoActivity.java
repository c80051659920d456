/*
 * Edits the signed-in user's profile. Cached user info fills both the form and an
 * UpdatePersonalInfoParams object, and a fresh fetch through the presenter then replaces the cache
 * and refills both. Picker dialogs for gender, birthday and address, the family selection in
 * UserInfoViewModel, and avatar uploads each update the shown text and params together, so params
 * tracks the form. Nickname and signature are the exception and are read only on submit. The
 * toolbar action checks the nickname, then sends params through the presenter, and a success reply
 * closes the screen. A global layout listener keeps the personal intro field scrolled into view
 * while it has focus.
 */
package com.jallalor.yayou.ui.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.bean.UploadFileResponse;
import com.jallalor.yayou.bean.UserInfoBean;
import com.jallalor.yayou.bean.user.FamilyBean;
import com.jallalor.yayou.constant.NetConstant;
import com.jallalor.yayou.contract.PersonalInfoContract;
import com.jallalor.yayou.manager.RetrofitManager;
import com.jallalor.yayou.manager.UserInfoManager;
import com.jallalor.yayou.net.RxScheduler;
import com.jallalor.yayou.params.UpdatePersonalInfoParams;
import com.jallalor.yayou.presenter.PersonalInfoPresenter;
import com.jallalor.yayou.ui.dialog.AddressSelectDialog;
import com.jallalor.yayou.ui.dialog.FamilySelectDialog;
import com.jallalor.yayou.ui.dialog.PopUtil;
import com.jallalor.yayou.ui.dialog.TimePicker;
import com.jallalor.yayou.utils.SelectFileUtil;
import com.jallalor.yayou.utils.TextUtil;
import com.jallalor.yayou.utils.ToolbarUtil;
import com.jallalor.yayou.viewmodel.user.UserInfoViewModel;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoActivity extends BaseActivity<PersonalInfoPresenter> implements PersonalInfoContract.View,
        ViewTreeObserver.OnGlobalLayoutListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.civ_head)
    ShapeableImageView civHead;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_personal_intro)
    EditText etPersonalIntro;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.ns_content)
    NestedScrollView nsContent;

    /**
     * Request body built up field by field and sent as a whole by the toolbar action.
     */
    public UpdatePersonalInfoParams params = new UpdatePersonalInfoParams();

    /**
     * Created on the first tap and reused afterwards.
     */
    private FamilySelectDialog familySelectDialog = null;
    private UserInfoViewModel viewModel = null;

    @Override
    protected void initView() {
        super.initView();
        // No presenter is created here, so mPresenter must already be set when initView runs.
        mPresenter.attachView(this);
        nsContent.getViewTreeObserver().addOnGlobalLayoutListener(this);
        viewModel = getViewModelProvider().get(UserInfoViewModel.class);
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.personal_info, v -> onBackPressed());
        ToolbarUtil.setRight(toolbar, item -> {
            // A non-empty message from TextUtil.checkNickname means the name was rejected. The
            // message is shown and the update is not sent.
            String msg = TextUtil.checkNickname(getText(etNickName));
            if (!TextUtils.isEmpty(msg)) {
                onFail(msg);
                return;
            }
            params.setUsername(getText(etNickName));
            params.setSignature(getText(etPersonalIntro));
            mPresenter.updateInfo(params);
        }, R.menu.menu_store);
        initUserData();
        initListener();
        // Caps the nickname field at 10 characters as the user types.
        etNickName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mPresenter.userInfo();
    }


    @Override
    public void initListener() {
        // With the activity as owner, the observer receives the current selection once started and
        // is dropped on destroy. A null selection clears the family both on screen and in params.
        viewModel.getSelectFamily().observe(this, familyBean -> {
            if (familyBean != null) {
                params.setFamily_id(familyBean.getId() + "");
                tvFamily.setText(familyBean.getName());
            } else {
                params.setFamily_id(null);
                tvFamily.setText(null);
            }
        });
    }

    /**
     * Copies the cached UserInfoBean into both the views and params, so the form and the request
     * start from the same values. Family is written in both branches, so a bean without family
     * clears any earlier choice.
     */
    private void initUserData() {
        UserInfoBean info = UserInfoManager.getInfo();
        if (!TextUtils.isEmpty(String.valueOf(info.getAvatar()))) {
            params.setAvatar(info.getAvatar());
            Glide.with(this).load(info.getAvatar()).into(civHead);
        }
        if (!TextUtils.isEmpty(String.valueOf(info.getUsername()))) {
            params.setUsername(info.getUsername());
            etNickName.setText(info.getUsername());
        }
        if (!TextUtils.isEmpty(String.valueOf(info.getGender()))) {
            // Gender code 1 shows as "男" and any other code as "女". The numeric code itself goes
            // into params as a string.
            tvGender.setText(info.getGender() == 1 ? "男" : "女");
            params.setGender(String.valueOf(info.getGender()));
        }
        if (!TextUtils.isEmpty(info.getBirthday())) {
            tvBirthday.setText(info.getBirthday());
            params.setBirthday(info.getBirthday());
        }
        if (!TextUtils.isEmpty(info.getSignature())) {
            etPersonalIntro.setText(info.getSignature());
            params.setSignature(info.getSignature());
        }
        if (info.getAddress() != null) {
            // Address names are joined with no separator, so "A", "B", "C" show as "ABC". Their
            // ids go to params in the same order.
            StringBuilder builder = new StringBuilder();
            List<String> addrs = new ArrayList<>();
            for (UserInfoBean.AddressBean addr : info.getAddress()) {
                builder.append(addr.getName());
                addrs.add(addr.getId());
            }
            tvAddress.setText(builder);
            params.setAddress(addrs);
        }
        FamilyBean family = info.getFamily_info();
        if (family != null) {
            tvFamily.setText(family.getName());
            params.setFamily_id(family.getId() + "");
        } else {
            tvFamily.setText("");
            params.setFamily_id(null);
        }
    }


    @OnClick({R.id.civ_head, R.id.cl_family, R.id.tv_address, R.id.tv_birthday, R.id.tv_gender, R.id.iv_take_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_head:
            // Both the avatar and the camera icon start avatar selection, and the chosen file goes
            // to uploadFile.
            case R.id.iv_take_camera: {
                SelectFileUtil.getInstance().selectAvatar(this)
                        .setFile(this::uploadFile);
                break;
            }
            case R.id.tv_gender: {
                PopUtil popUtil = new PopUtil(this);
                popUtil.initGender(getWindow().getDecorView());
                popUtil.setCallBack(gender -> {
                    tvGender.setText(gender);
                    // "男" maps to "1" and any other choice maps to "2", matching the codes read in
                    // initUserData.
                    params.setGender(TextUtils.equals(gender, "男") ? "1" : "2");
                });
            }
            break;
            case R.id.tv_birthday: {
                TimePicker timePicker = new TimePicker(this, 2020, 7);
                timePicker.setTheSelectTimeListener(time -> {
                    tvBirthday.setText(time);
                    params.setBirthday(time);
                });
                break;
            }
            case R.id.tv_address: {
                AddressSelectDialog dialog = new AddressSelectDialog(this);
                dialog.initAddress();
                // The address is replaced as a whole. The three names are joined for display, and
                // the ids are sent as province, city, district.
                dialog.setCallBack((provinceName, provinceId, cityName, cityId, district, districtId) -> {
                    tvAddress.setText(provinceName + cityName + district);
                    List<String> addrs = new ArrayList<>();
                    addrs.add(provinceId);
                    addrs.add(cityId);
                    addrs.add(districtId);
                    params.setAddress(addrs);
                });

                break;
            }
            case R.id.cl_family:
                if (familySelectDialog == null) {
                    familySelectDialog = new FamilySelectDialog();
                }
                // isAdded keeps a second tap from showing the same dialog fragment twice.
                if (!familySelectDialog.isAdded()) {
                    familySelectDialog.show(getSupportFragmentManager(), "family");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String message) {
        super.onSuccess(message);
        // Any success reply from the presenter closes the screen after the base handling.
        finish();
    }

    @Override
    protected int getResLayout() {
        return R.layout.activity_personal_info;
    }

    private void uploadFile(File file) {
        // The file part is named "file" and carries the URL-encoded file name. The plain-text part
        // "1" is passed as the second upload argument.
        RequestBody type = RequestBody.create(MediaType.parse("text/plain"), "1");
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = null;
        try {
            part = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RetrofitManager.getInstance().getApi().upload(part, type)
                .compose(RxScheduler.obsIoMain())
                .as(mPresenter.getView().bindAutoDispose())
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == NetConstant.SUCCESS_CODE) {
                        if (baseResponse.getData() !=null){
                            UploadFileResponse fileResponse = baseResponse.getData();
                            Glide.with(Utils.getApp()).load(fileResponse.getDomain() + fileResponse.getPath()).into(civHead);
                            // The avatar URL is domain and path concatenated as is, so "d/" and
                            // "a.png" give "d/a.png". It is loaded with the application context
                            // and stored in params for the next submit.
                            params.setAvatar(fileResponse.getDomain() + fileResponse.getPath());
                        }else{
                            showToast("文件上上传失败");
                        }
                    }
                }, throwable -> LogUtils.dTag("pisa", throwable));
    }

    @Override
    public void onUserInfo(UserInfoBean userInfoBean) {
        // The fresh copy replaces the cache and is written over the form, so edits made before it
        // arrives are overwritten.
        UserInfoManager.setInfo(userInfoBean);
        initUserData();
    }

    @Override
    protected void onDestroy() {
        // Removed before super so the tree observer stops calling back into the activity being
        // destroyed.
        nsContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
        // On a layout change, such as the keyboard opening, the view scrolls to the bottom only
        // while the intro field has focus. The scroll is posted so it runs after layout. Focus is
        // then requested back because fullScroll can move it to another view.
        if (etPersonalIntro.isFocused()) {
            nsContent.post(() -> {
                nsContent.fullScroll(View.FOCUS_DOWN);
                etPersonalIntro.requestFocus();
            });
        }
    }
}
