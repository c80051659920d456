/*
 * Writes tracks to the local database one at a time. A track is updated when queryExist returns a
 * nonzero count for its id, and inserted otherwise.
 */
package com.jallalor.yayou.viewmodel.music

import com.jallalor.yayou.bean.MusicsBean
import com.briberix.ormosia.sql.AppDatabase

private fun saveMusic(musicBean: Array<out MusicsBean>) {
    val musicInfoDao = AppDatabase.db.musicInfoDao
    musicBean.forEach {
        if (musicInfoDao.queryExist(it.id) != 0) {//已经存在,更新数据
            musicInfoDao.updateMusic(it)
        } else//不存在则插入数据库
            musicInfoDao.addMusic(it)
    }
}
