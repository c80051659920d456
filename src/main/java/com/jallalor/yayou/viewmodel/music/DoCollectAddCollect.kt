/*
 * Marks one music id as collected by reading its current row, then writing a collect record with a
 * count one higher and the flag set.
 */
package com.jallalor.yayou.viewmodel.music

import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.room.dao.media.MusicInfoDAO
import com.briberix.ormosia.sql.AppDatabase

class DoCollectAddCollect(private val id: String) {
    operator fun invoke(): MusicInfoDAO {
        val dao = AppDatabase.db.musicInfoDao
        val bean = dao.findMediaById(id)
        val musicsCollect = MusicsBean.MusicsCollect()
        musicsCollect.id = id
        // A missing row counts as 0, so the count becomes 1; a stored 4 becomes 5.
        musicsCollect.collect_num = (bean?.collect_num ?: 0) + 1
        musicsCollect.setIs_collect(true)
        dao.updateCollect(musicsCollect)
        return dao
    }
}
