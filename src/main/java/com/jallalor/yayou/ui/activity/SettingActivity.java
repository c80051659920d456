/*
 * Settings screen whose switches and rows are bound by ButterKnife, with every click routed
 * through onViewClicked by view id. initView sets the toolbar, then sets the language switch from
 * the current locale and the teens switch from TeensUtils, and shows the cache size. A click on
 * either switch applies its new checked state. The rows open other screens or show toasts.
 * Clearing the cache also refreshes the size label, and logout is handed to UserInfoManager.
 */
package com.jallalor.yayou.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.jallalor.yayou.R;
import com.jallalor.yayou.base.BaseActivity;
import com.jallalor.yayou.manager.UserInfoManager;
import com.jallalor.yayou.ui.activity.webview.AgreementActivity;
import com.jallalor.yayou.utils.TeensUtils;
import com.jallalor.yayou.utils.ToolbarUtil;
import com.jallalor.yayou.utils.Utils;

/**
 * 设置：语言、青少年模式、个人资料、清除缓存、意见反馈、关于我们、绑定账号、退出登录。
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.switch_language)
    Switch switchLanguage;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.switch_teens_mode)
    Switch switchTeensMode;

    @Override
    protected int getResLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolbarUtil.setTitleAndNavClick(toolbar, R.string.setting_title, v -> onBackPressed());
        // 开着的是繁体（"li"），关着的是简体（"cn"）
        switchLanguage.setChecked(!Utils.isChinese());
        switchTeensMode.setChecked(TeensUtils.INSTANCE.isTeenMode());
        showCacheSize();
    }

    private void showCacheSize() {
        // Measures the app's cache directory and formats it in the fitting unit with one decimal;
        // for example, 1536 bytes becomes 1.5 KB.
        tvClearCache.setText(ConvertUtils.byte2FitMemorySize(FileUtils.getLength(getCacheDir()), 1));
    }

    @OnClick({R.id.switch_language, R.id.switch_teens_mode, R.id.cl_personal_info, R.id.cl_clear_cache,
            R.id.cl_feedback, R.id.cl_about_us, R.id.cl_binding_account, R.id.cl_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_language:
                // A switch has already toggled when its click arrives, so isChecked is the state
                // the user now sees.
                Utils.changeLocale(switchLanguage.isChecked() ? "li" : "cn");
                break;
            case R.id.switch_teens_mode:
                // Same order as the language switch: checked means the user has just turned teens
                // mode on.
                if (switchTeensMode.isChecked()) {
                    TeensUtils.INSTANCE.openTeen();
                } else {
                    TeensUtils.INSTANCE.closeTeen();
                }
                break;
            case R.id.cl_personal_info:
                toNextActivity(PersonalInfoActivity.class);
                break;
            case R.id.cl_clear_cache:
                // cleanInternalCache empties the same cache directory that showCacheSize measures,
                // so the label is refreshed right after it.
                CleanUtils.cleanInternalCache();
                showCacheSize();
                showToast(getString(R.string.setting_clear_cache_done));
                break;
            case R.id.cl_feedback:
                toNextActivity(FeedBackActivity.class);
                break;
            case R.id.cl_about_us:
                AgreementActivity.start(this, "5");
                break;
            case R.id.cl_binding_account:
                // Account binding is not offered; the row only shows a toast.
                showToast(getString(R.string.setting_not_open));
                break;
            case R.id.cl_logout:
                UserInfoManager.onLogout();
                break;
        }
    }
}
