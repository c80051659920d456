/*
 * Upserts the song in the response into the music table, inserting when queryExist returns 0 for
 * its id and updating otherwise, then returns the DAO for further queries.
 */
package com.jallalor.yayou.viewmodel.music

import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.net.Bean
import com.jallalor.yayou.room.dao.media.MusicInfoDAO
import com.briberix.ormosia.sql.AppDatabase

suspend fun handleMusicBean(bean: Bean<*>): MusicInfoDAO {
        val dao = AppDatabase.db.musicInfoDao
        // The cast throws if data is not a MusicsBean.
        with(bean.data as MusicsBean) {
            val exist = dao.queryExist(this.id)
            if (exist == 0) {
                dao.addMusic(this)
            } else {
                dao.updateMusic(this)
            }
        }
        return dao
    }
