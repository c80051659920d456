/*
 * Opens the lock-screen music screen when the display turns off while audio is playing. The
 * companion keeps one lazily created receiver and one filter, so registerReceiver and unRegister
 * always act on the same instance. unRegister must come after registerReceiver; Android throws for
 * a receiver that is not registered.
 */
package com.jallalor.yayou.brodcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.blankj.utilcode.util.Utils
import com.jallalor.yayou.ui.activity.music.LockMusicActivity
import com.jallalor.yayou.utils.music.MusicUtil

// 屏幕锁屏广播
class LockScreenBroadcast : BroadcastReceiver() {
    
    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_SCREEN_OFF -> {
                // Playback state is checked at screen-off time, so nothing is shown when music is
                // paused.
                if (MusicUtil.isPlaying()) {
                    // 开启音频播放,跳转到锁屏界面
                    val intent = Intent(Utils.getApp(),LockMusicActivity::class.java)
                    // NEW_TASK is required because the receiver's context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    context?.startActivity(intent)
                }
            }
        }
    }
    
    companion object {
        // 延迟初始化
        private val broadcast by lazy {
            LockScreenBroadcast()
        }
        private val filter by lazy {
            IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_OFF)
                // USER_PRESENT intents reach onReceive but match no branch, so they do nothing.
                addAction(Intent.ACTION_USER_PRESENT)
            }
        }
        
        fun registerReceiver(context: Context?) {
            context?.registerReceiver(broadcast, filter)
        }
        
        fun unRegister(context: Context?) {
            context?.unregisterReceiver(broadcast)
        }
        
    }
    
    
}
