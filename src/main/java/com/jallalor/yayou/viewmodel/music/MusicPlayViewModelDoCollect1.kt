package com.jallalor.yayou.viewmodel.music

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

private class MusicPlayViewModelDoCollect1 constructor(private val model: MusicPlayViewModel, private val id: String) {
    suspend operator fun invoke() {
      // Errors from the request are swallowed by the empty catch, so a failed call shows no
      // message and leaves isCollect unchanged.
      model.api.musicCollect(id).flowOn(Dispatchers.IO).catch {
      }.collect {bean->
        when (bean.code) {
            // 2001 means the song is now collected and 2002 means collection was removed; any
            // other code is reported as a failure.
            2001 -> {
                withContext(Dispatchers.IO) {
                    model.isCollect=true
                    model.onSuccess("收藏成功"){}
                }
            }
            2002 -> {
                withContext(Dispatchers.IO) {
                    model.isCollect=false
                    model.onSuccess("取消收藏成功"){}
                }
            }
            else -> {
                model.onError("收藏失败")
            }
        }
    }
    }
}
