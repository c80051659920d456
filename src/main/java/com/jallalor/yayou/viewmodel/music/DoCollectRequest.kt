/*
 * Sends a collect request for a song id and branches on the response code: either success code
 * updates local collect state on the IO dispatcher and then reports success, and any other code
 * reports an error.
 */
package com.jallalor.yayou.viewmodel.music

import com.jallalor.yayou.constant.NetConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

suspend fun doCollectRequest(model: MusicPlayViewModel, id: String) {
      // Errors from the request go to the view model's error handler and leave the stored song
      // unchanged.
      model.api.musicCollect(id).flowOn(Dispatchers.IO).catch {
          DoCollectErrorHandler(model)(it)
      }.collect {bean->
        when (bean.code) {
            // Only the response code decides whether the id is added or removed locally.
            NetConstant.COLLECT_SUCCESS_CODE -> {
                // The local update runs before onSuccess, so the message follows the stored
                // change.
                withContext(Dispatchers.IO) {
                    DoCollectAddCollect(id)()
                    model.onSuccess("收藏成功"){}
                }
            }
            NetConstant.UN_COLLECT_SUCCESS_CODE -> {
                withContext(Dispatchers.IO) {
                    DoCollectRemoveCollect(id)()
                    model.onSuccess("取消收藏成功"){}
                }
            }
            else -> {
                // Local collect state is left untouched here.
                model.onError("收藏失败")
            }
        }
    }
    }
