/*
 * Finds the last played song by reading the id saved under "lastMusicId" and loading it from the
 * music table, or returns null when none is stored.
 */
package com.jallalor.yayou.viewmodel.music

import com.blankj.utilcode.util.SPUtils
import com.briberix.ormosia.sql.AppDatabase

private class MusicPlayViewModelLastPlayMusic2 constructor() {
    suspend operator fun invoke() = run {
    val lastMusic=SPUtils.getInstance().getString("lastMusicId")
        if(lastMusic.isNullOrEmpty()){
            null
        }else{
            AppDatabase.db.musicInfoDao.findMediaById(lastMusic)
        }
    }
}
