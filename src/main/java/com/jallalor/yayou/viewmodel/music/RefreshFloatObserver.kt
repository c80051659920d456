/*
 * Shared observer that ignores the emitted bean, even null, and refreshes the float layout.
 */
package com.jallalor.yayou.viewmodel.music

import androidx.lifecycle.Observer

import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.utils.music.MusicUtil

object RefreshFloatObserver : Observer<MusicsBean> {
    override fun onChanged(bean: MusicsBean?) {
        // 触发浮层刷新
        MusicUtil.refreshFloatLayout()
    }

}
