/*
 * Clears the collected flag for one music id, reading its current row and writing a collect record
 * with a count one lower.
 */
package com.jallalor.yayou.viewmodel.music

import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.room.dao.media.MusicInfoDAO
import com.briberix.ormosia.sql.AppDatabase

class DoCollectRemoveCollect(private val id: String) {
    operator fun invoke(): MusicInfoDAO {
        val dao = AppDatabase.db.musicInfoDao
        val bean = dao.findMediaById(id)
        val musicsCollect = MusicsBean.MusicsCollect()
        musicsCollect.id = id
        // A stored 5 becomes 4; a missing row is read as 0.
        musicsCollect.collect_num = (bean?.collect_num ?: 0) - 1
        musicsCollect.setIs_collect(false)
        dao.updateCollect(musicsCollect)
        return dao
    }
}
