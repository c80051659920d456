package com.jallalor.yayou.room.dao.media

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.blankj.utilcode.util.SPUtils
import com.jallalor.yayou.bean.MusicsBean

/*  @describe 音乐详情表*/
@Dao
interface MusicInfoDAO {

    /**
     * REPLACE overwrites an existing row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addMusic(music: MusicsBean)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateMusic(music: MusicsBean)

    /**
     * The return type is non-null, so the caller must be sure the row exists.
     */
    @Query("SELECT * FROM MusicsBean WHERE id = :id Limit 1")
    fun findMediaById(id: String): MusicsBean

    /**
     * Room expands the vararg into the IN list, so several ids can be matched in one query.
     */
    @Query("SELECT * FROM MusicsBean WHERE id IN(:id)")
    fun findMediaById(vararg id: String): List<MusicsBean>

    @Query("SELECT * FROM MusicsBean WHERE id = :id Limit 1")
    fun findMediaByIdOb(id: String): LiveData<MusicsBean>

    /**
     * Observes the song the player shows and remembers its id as the last played one (read back by
     * DownloadMusicDAO.lastPlayMusic on the next start).
     */
    fun query(id: String): LiveData<MusicsBean> {
        SPUtils.getInstance().put("lastMusicId", id)
        return findMediaByIdOb(id)
    }

    /**
     * Saves each song: an id already stored is updated, any other is inserted.
     */
    fun insertAll(vararg musics: MusicsBean) {
        musics.forEach {
            if (queryExist(it.id) != 0) updateMusic(it) else addMusic(it)
        }
    }

    @Query("SELECT COUNT(*) FROM MusicsBean  WHERE id = :id")
    fun queryExist(id: String): Int

    /**
     * Only rows with isPlay set are matched; this returns a single bean, not a list.
     */
    @Query("SELECT * FROM MusicsBean  WHERE isPlay = 1")
    fun queryPlay(): LiveData<MusicsBean?>


    /*默认更新重要字段*/
    @Update(entity = MusicsBean::class, onConflict = OnConflictStrategy.REPLACE)
    fun updatePlay(playEntity: MusicsBean.MusicsPlay)

    /*默认更新重要字段*/
    @Update(entity = MusicsBean::class, onConflict = OnConflictStrategy.REPLACE)
    fun updateCollect(collect: MusicsBean.MusicsCollect)
}
