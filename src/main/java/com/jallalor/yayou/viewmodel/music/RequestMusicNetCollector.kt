/*
 * Handles a network reply for a track request. On a success code with data, it posts the track id
 * to the view model and then runs handleMusicBean on the IO dispatcher. Any other code hands the
 * message to onError.
 */
package com.jallalor.yayou.viewmodel.music

import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.constant.NetConstant
import com.jallalor.yayou.net.Bean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

class RequestMusicNetCollector(private val viewModel: MusicPlayViewModel) : FlowCollector<Bean<*>> {
    override suspend fun emit(value: Bean<*>) {

        if (value.code == NetConstant.SUCCESS_CODE) {
            if (value.data != null) {
                // A success reply with null data does nothing. The cast assumes the data is a
                // MusicsBean.
                viewModel.currentMusicId.postValue((value.data as MusicsBean).id)
                withContext(Dispatchers.IO) { handleMusicBean(value) }
            }

        } else viewModel.onError(value.msg)
    }
}
