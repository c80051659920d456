/*
 * Sets up each screen in a fixed order in onCreate: portrait lock, saved state, layout,
 * ButterKnife views, registration with ActivityController, a presenter built by reflection, a
 * transparent status bar, then the subclass hooks getDataByIntent, initView and initData.
 * onDestroy undoes the binding and the registration and detaches the presenter. The class is also
 * the BaseView for presenters: results become toasts, and one loading dialog at a time is shown.
 * ViewModelProviders are created lazily on request. Video playback is released on pause, and the
 * floating music layout is refreshed on resume.
 */
package com.jallalor.yayou.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.jallalor.yayou.manager.ActivityController;
import com.jallalor.yayou.ui.dialog.LoadingDialog;
import com.jallalor.yayou.utils.music.MusicUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.jessyan.autosize.AutoSizeCompat;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView, TextView.OnEditorActionListener {

    /**
     * Holds the application context, not this activity, so it cannot stand in for anything that
     * needs the activity's theme or window.
     */
    protected Context mContext;
    //选择某个类型Presenter返回其实例
    protected T mPresenter;
    /**
     * The saved-state bundle passed to onCreate; null on a first launch.
     */
    protected Bundle mBundle;
    protected Unbinder unbinder;
    private LoadingDialog mLoadingDialog;
    private ViewModelProvider viewModelProvider;
    private ViewModelProvider appViewModelProvider;

    protected abstract int getResLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mBundle = savedInstanceState;
        setContentView(getResLayout());
        mContext = getApplicationContext();
        // Binding must come after setContentView, because ButterKnife looks up the annotated views
        // in the layout that has just been set.
        unbinder = ButterKnife.bind(BaseActivity.this);
        ActivityController.addActivity(this);
        // Null when the subclass's type argument cannot be instantiated (see createPresenter), and
        // not yet attached to this view.
        mPresenter = createPresenter();
        setStatus(this);
        // Runs before initView and initData so that both hooks can use values read from the
        // launching intent.
        getDataByIntent(getIntent());
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the intent hook runs again; initView and initData are not repeated for a reused
        // instance.
        getDataByIntent(intent);
    }

    protected void getDataByIntent(Intent intent) {
    }

    /**
     * Does nothing below API 21. From there on, content is laid out behind the status bar and the
     * bar is painted transparent, so layouts must leave room for it themselves.
     */
    public void setStatus(Activity activity) {
        if (Build.VERSION.SDK_INT
                >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            //取消状态栏透明
            window.clearFlags
                    (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式，表示允许Android窗体去控制状态栏。
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );

            // Needed for the setStatusBarColor call below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            //设置透明
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initListener() {
    }

    /**
     * Reads the first type argument of the direct generic superclass, so this works only when the
     * concrete class itself extends BaseActivity<SomePresenter>. A subclass of a subclass that is
     * not itself parameterized hits a ClassCastException. The presenter also needs an accessible
     * no-argument constructor. Any exception is swallowed, and the current mPresenter, normally
     * null, is returned.
     */
    @SuppressWarnings("unchecked")
    protected T createPresenter() {
        try {
            Type superclass = getClass().getGenericSuperclass();
            if(superclass != null) {
                mPresenter = ((Class<T>) ((ParameterizedType) superclass).getActualTypeArguments()[0]).newInstance();
            }
        } catch (Exception e) {
        }
        return mPresenter;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    /**
     * Throws if the field is null; leading and trailing spaces are dropped, so input made only of
     * spaces gives an empty string.
     */
    protected String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    protected void toNextActivity(Class<? extends Activity> classInstance) {
        startActivity(new Intent(this, classInstance));
    }

    /**
     * The int is sent under the "title" extra key.
     */
    protected void toNextActivity(Class<? extends Activity> classInstance, int title) {
        Intent intent = new Intent(this, classInstance);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Sends the int under the "flag" key, the same key that BaseFragment's overloads use.
     */
    protected void toNextActivity(Class<? extends Activity> classInstance, int nameID, boolean isSing) {
        Intent intent = new Intent(this, classInstance);
        intent.putExtra("flag", nameID);
        startActivity(intent);
    }

    /**
     * Subscriptions converted with this are disposed when the activity reaches ON_DESTROY, so
     * presenter callbacks stop with the screen.
     */
    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Keeps ActivityController's registry matched with the add made in onCreate.
        ActivityController.removeActivity(this);
        // Detaching clears the presenter's view and model, so any presenter request from this
        // screen must come before this point.
        if(mPresenter != null) {
            mPresenter.detachView();
        }
    }


    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Prints the full trace but shows the user only the message text.
     */
    @Override
    public void onServerError(Throwable throwable) {
        throwable.printStackTrace();
        ToastUtils.showShort(throwable.getMessage());
    }

    @Override
    public void onFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onFail(int resID) {
        showToast(getString(resID));
    }

    @Override
    public void onSuccess(String msg) {
        showToast(msg);
    }

    @Override
    public Lifecycle getLifecycle() {
        return super.getLifecycle();
    }

    @Override
    public void onShowLoading() {
        // Each call makes a new dialog and keeps only the latest, so the one shown before is
        // dismissed here.
        if(mLoadingDialog != null) mLoadingDialog.dismissAllowingStateLoss();
        mLoadingDialog = new LoadingDialog();
        mLoadingDialog.show(getSupportFragmentManager(), LoadingDialog.class.getSimpleName());
    }

    @Override
    public void onHideLoading() {
        if(mLoadingDialog != null) {
            // Dismiss is delayed 100 ms, of the dialog shown now, not of one shown meanwhile; the
            // Handler uses the calling thread's looper, so this must be called on a thread that
            // has one.
            LoadingDialog dialog = mLoadingDialog;
            new Handler().postDelayed(dialog::dismissAllowingStateLoss, 100);
        }
    }

    /**
     * Created once and cached; ViewModels from it are scoped to this activity and survive
     * configuration changes.
     */
    public ViewModelProvider getViewModelProvider() {
        if(viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        return viewModelProvider;
    }

    /**
     * Returns null when the Application does not implement ViewModelStoreOwner, so callers must
     * check the result; BaseFragment falls back to an activity scope instead.
     */
    public ViewModelProvider getAppViewModelProvider() {
        Application application = getApplication();
        if(application instanceof ViewModelStoreOwner) {
            if(appViewModelProvider == null) {
                appViewModelProvider = new ViewModelProvider((ViewModelStoreOwner) application);
            }
            return appViewModelProvider;
        }
        return null;
    }

    /**
     * Returns the first child of the system content frame, which is the root view inflated from
     * getResLayout.
     */
    protected View getContentView() {
        ViewGroup contentFrameLayout = findViewById(android.R.id.content);
        return contentFrameLayout.getChildAt(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each screen shows the current floating music state.
        MusicUtil.INSTANCE.refreshFloatLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The manager is given the application context, not this activity, and then every player
        // is released, so leaving any screen ends its video.
        GSYVideoManager.instance().initContext(getApplicationContext());
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * A video in full-window mode is first returned to normal size and the back press is consumed;
     * only otherwise does the activity go back.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if(GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Re-applies AutoSize's density conversion on every main-thread call so that layouts keep the
     * adapted density; calls from other threads get the resources unchanged.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if(Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources);
        }
        return resources;
    }
}
