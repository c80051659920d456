/*
 * Keeps a teen-mode flag in shared preferences and enforces a 40-minute usage limit while it is
 * set. openTeen stores the flag and starts a background loop that checks once a minute whether 40
 * minutes have passed since firstUseTime. When they have, it counts down five toasts and finishes
 * every activity. closeTeen clears the flag and cancels the loop.
 */
package com.jallalor.yayou.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @desc 青少年模式
 */
object TeensUtils {
    private val sp by lazy { SPUtils.getInstance(this::class.java.simpleName) }
    /**
     * Set once, when the object is first accessed, and not reset by openTeen; first touched at T
     * and opened at T+30 min, the limit is reached around T+40 min.
     */
    private val firstUseTime = System.currentTimeMillis()
    private var teenJob: Job? = null

    // 用户最大使用40分钟，多了就关闭app
    private const val maxUserTime = 40 * 60 * 1000L

    fun isTeenMode(): Boolean {
        return sp.getBoolean("is_teen_mode", false)
    }

    fun openTeen() {
        // Cancels any loop from an earlier call, so at most one timer runs.
        closeTeen()
        sp.put("is_teen_mode", true)
        teenJob = GlobalScope.launch(Dispatchers.IO) {
            // 检测是否是青少年模式
            LogUtils.dTag("pisa", "isTeenMode():${isTeenMode()}")
            // The flag is re-read every minute, so clearing it also ends the loop at its next
            // check.
            while (isTeenMode()) {
                delay(1 * 60 * 1000L)
                if (System.currentTimeMillis() >= getFirstTime() + maxUserTime) {
                    (5 downTo 1).forEach { time ->
                        delay(1 * 1000L)
                        ToastUtils.showShort("使用超时，即将关闭，${time}s")
                    }
                    // cancel() only marks this job cancelled; the activities are still finished,
                    // and the loop then stops at the next delay.
                    cancel()
                    ActivityUtils.finishAllActivities()
                }
            }
        }
    }

    fun closeTeen() {
        teenJob?.cancel()
        sp.put("is_teen_mode", false)
    }

    private val lifeCallbacks: Application.ActivityLifecycleCallbacks by lazy {
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
        }
    }

    fun getFirstTime() = firstUseTime
}
