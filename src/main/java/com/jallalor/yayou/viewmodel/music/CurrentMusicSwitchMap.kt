/*
 * Supplies a switchMap function that stores each incoming id under "lastMusicId", the key
 * CurrentMusicIdLoader reads, then returns the database's observable query for that music.
 */
package com.jallalor.yayou.viewmodel.music

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.jallalor.yayou.bean.MusicsBean
import com.briberix.ormosia.sql.AppDatabase

class CurrentMusicSwitchMap<I, O> : Function<I, LiveData<*>> {
    override fun apply(input: I): LiveData<MusicsBean> {
        // Any non-String input throws ClassCastException here.
        val currentId = input as String
        SPUtils.getInstance().put("lastMusicId",currentId)
        LogUtils.dTag("pisa",currentId)
        return AppDatabase.db.musicInfoDao.findMediaByIdOb(currentId)
    }
}
