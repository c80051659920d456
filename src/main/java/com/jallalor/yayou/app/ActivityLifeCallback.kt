/*
 * Tracks how many activities are currently resumed. When a pause brings that count to zero, it
 * registers the lock-screen broadcast receiver and hides the floating window. onActivityResumed
 * increments and onActivityPaused decrements the shared counter, so the two must stay paired.
 * lockRegistered stops registration and unregistration from repeating. On creation,
 * MusicDetail2Activity gets a translucent navigation bar and every other activity a dark one.
 */
package com.jallalor.yayou.app

import android.app.Activity
import android.app.Application
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import com.jallalor.yayou.brodcast.LockScreenBroadcast
import com.jallalor.yayou.ui.activity.music.MusicDetail2Activity
import com.yhao.floatwindow.FloatWindow

object ActivityLifeCallback: Application.ActivityLifecycleCallbacks {
    /**
     * Resumed minus paused activities; zero means none is in the foreground.
     */
    private var aliveCount = 0
    // Whether the lock-screen receiver is registered: one registration at a time.
    private var lockRegistered = false
    override fun onActivityPaused(activity: Activity) {
        aliveCount--
        if(aliveCount == 0) {
            //所有页面不可见 应用在后台运行
            if (!lockRegistered) LockScreenBroadcast.registerReceiver(Utils.getApp())
            lockRegistered = true
            FloatWindow.get()?.hide()
                }
    }

    override fun onActivityResumed(activity: Activity) {
        aliveCount++
    }

    override fun onActivityStarted(activity: Activity) {

    }

    /**
     * Destroying an activity while none is resumed drops the receiver, for example when the last
     * activity finishes after pausing.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if(aliveCount == 0 && lockRegistered){
            LockScreenBroadcast.unRegister(Utils.getApp())
            lockRegistered = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (activity) {
            is MusicDetail2Activity -> {
                //歌曲详情的 透明导航栏
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            }
            else -> {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    //修改底部导航栏颜色
                    activity.window.navigationBarColor = Color.parseColor("#1F1F1F")
                }
            }
        }
    }
}
