/*
 * Sets up process-wide services when the application starts: crash capture, swipe-back, Bugly
 * upgrades, screen-size adaptation, the StarrySky music player, downloads, Umeng sharing, toasts
 * and the X5 web core. It also installs global pull-to-refresh header and footer builders. The
 * application is its own ViewModelStoreOwner, so view models fetched with ViewModelProvider(this)
 * share one store for the whole process. onCreate ends by registering ActivityLifeCallback and
 * building the floating music layout, then starts the music watch through the shared
 * MusicPlayViewModel.
 */
package com.jallalor.yayou.app

import android.app.Application
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.billy.android.swipe.SmartSwipe
import com.billy.android.swipe.SmartSwipeBack
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.jallalor.yayou.R
import com.jallalor.yayou.player.CommonPlayer
import com.jallalor.yayou.player.provider.CommonProvider
import com.jallalor.yayou.ui.activity.music.LockMusicActivity
import com.jallalor.yayou.ui.activity.music.MusicDetail2Activity
import com.jallalor.yayou.ui.view.FloatLayout
import com.jallalor.yayou.utils.UpdateUtil
import com.jallalor.yayou.viewmodel.app.AppViewModel
import com.jallalor.yayou.viewmodel.music.MusicPlayViewModel
import com.liulishuo.filedownloader.FileDownloader
import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.StarrySkyConfig
import com.lzx.starrysky.notification.NotificationConfig
import com.lzx.starrysky.playback.offline.ExoCache
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.smtt.sdk.QbSdk
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig

class AppApplication : Application(), ViewModelStoreOwner {


    /**
     * Created on first access by getViewModelStore and not tied to any activity's lifecycle.
     */
    private val mViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }


    private val appModel by lazy {
        ViewModelProvider(this).get(AppViewModel::class.java)
    }

    /**
     * First resolved when onCreate starts the music watch; later lookups through this store return
     * the same instance.
     */
    private val musicViewModel by lazy {
        ViewModelProvider(this).get(MusicPlayViewModel::class.java)
    }
    private var musicFloat: FloatLayout? = null

    companion object {
        //初始化SmartRefreshLayout
        init {
            // The companion init runs when the class is initialised, before onCreate, so
            // SmartRefreshLayouts built later use these creators by default.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout?.setPrimaryColorsId(
                    R.color.colorPrimary,
                    R.color.app_color
                )
                layout?.setEnableScrollContentWhenLoaded(true)//是否启用上拉加载更多后执行回弹动画
                layout?.setEnableScrollContentWhenRefreshed(true)//是否启用刷新后回弹动画
                MaterialHeader(context)//指定为MaterialHeader
            }

            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                //指定为经典Footer
                ClassicsFooter(context)
            }

        }
    }

    override fun onCreate() {
        super.onCreate()
        // Utils.init must come before the other utilcode calls below and before
        // ActivityLifeCallback reads Utils.getApp().
        Utils.init(this)
        CrashUtils.init()
        // 侧滑返回，锁屏播放页除外
        SmartSwipeBack.activitySlidingBack(
            this,
            { activity ->
                activity is LockMusicActivity
            },
            SmartSwipe.dp2px(375, this),
            0,
            Int.MIN_VALUE,
            SmartSwipe.dp2px(10, this),
            0f,
            1
        )
        // Debug log under the tag pisa of whether a language has been applied through
        // LanguageUtils.
        LogUtils.dTag("pisa", LanguageUtils.isAppliedLanguage())

        // Bugly升级配置
        Beta.upgradeDialogLayoutId = R.layout.layout_upload_view
        Beta.appChannel = "product"
        Beta.upgradeListener = UpdateUtil
        // Delay in milliseconds before Bugly's upgrade check: 3 * 1000 = 3000, which is three
        // seconds.
        Beta.initDelay = 3 * 1000.toLong()
        Beta.upgradeStateListener = UpdateUtil.upgradeStateListener
        // Automatic upgrade checks follow the value UpdateUtil.isAutoUpdate returns at startup.
        Beta.autoCheckUpgrade = UpdateUtil.isAutoUpdate()
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false)

        // 忽略系统字体缩放
        val autoSizeConfig = AutoSizeConfig.getInstance()
        // Ignores the system font scale, so text is sized like other adapted dimensions.
        autoSizeConfig.isExcludeFontScale = true

        // 全局持有音乐播放器配置
        val config = StarrySkyConfig.Builder().apply {
            // The player is given an ExoCache so that played media can be cached for offline use.
            setPlayback(CommonPlayer(this@AppApplication, ExoCache(this@AppApplication)))
            isOpenNotification(true)
            setNotificationConfig(NotificationConfig.Builder().apply {
                // Tapping the media notification opens MusicDetail2Activity, which is referred to
                // by its class name.
                setTargetClass(MusicDetail2Activity::class.java.name)
                // 媒体栏的小图标
                setSmallIconRes(R.drawable.ic_small_icon)
            }.build())
            // CommonProvider supplies the play queue to StarrySky.
            setMediaQueueProvider(CommonProvider())
        }
        StarrySky.init(this@AppApplication, config.build(), null)


        //下载的配置
        FileDownloader.setupOnApplicationOnCreate(this)

        initUmeng()
        initToast()
        // The X5 core starts on an IO coroutine so that onCreate does not wait for it; both
        // callbacks are empty, so nothing acts on its outcome.
        GlobalScope.launch(Dispatchers.IO) {
            QbSdk.initX5Environment(this@AppApplication, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {}
                override fun onViewInitFinished(b: Boolean) {}
            })
        }
        // From here on, ActivityLifeCallback counts resumed activities and manages the lock-screen
        // receiver and the float window.
        registerActivityLifecycleCallbacks(ActivityLifeCallback)
        // The floating music layout is kept in musicFloat; the second apply starts the music
        // watch, which also creates MusicPlayViewModel lazily.
        musicFloat = FloatLayout().apply {
            init()
        }.apply {
            musicViewModel.startWatchMusic()
        }

    }

    private fun initToast(){
        // Each call changes the shared default toast maker, so later ToastUtils toasts are
        // centred, with these colours and a text size of 15.
        ToastUtils.getDefaultMaker().setBgColor(ColorUtils.getColor(R.color.color_333333))
        ToastUtils.getDefaultMaker().setGravity( Gravity.CENTER , 0, 0)
        ToastUtils.getDefaultMaker().setTextColor( ColorUtils.getColor(R.color.color_FFFFFF) )
        ToastUtils.getDefaultMaker().setTextSize(15)
    }


    private fun initUmeng() {
        // 初始化组件化基础库, 统计SDK/推送SDK/分享SDK都必须调用此初始化接口
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng_yayou", UMConfigure.DEVICE_TYPE_PHONE, "")
        UMConfigure.setLogEnabled(true)
        // 设置微信AppId、appSecret
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        // QQ和Qzone appid appkey 不需要可以不设置
        PlatformConfig.setQQZone("appid", "appkey")

        // Authority of the FileProvider that QQ sharing uses to pass files.
        PlatformConfig.setQQFileProvider("com.jallalor.yayou.filterProvider")

        //新浪微博（第三个参数为回调地址）
        PlatformConfig.setSinaWeibo(
            "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET",
            "http://sns.whalecloud.com"
        )

    }

    /**
     * Backs the ViewModelStoreOwner contract, so ViewModelProvider(this) above keeps its view
     * models in mViewModelStore.
     */
    override fun getViewModelStore(): ViewModelStore {
        return mViewModelStore
    }



}
