package com.jallalor.yayou.room.dao.media

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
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
    @Query("SELECT * FROM MUSICS_TABLE WHERE mId = :id Limit 1")
    fun findMediaById(id: String): MusicsBean

    /**
     * Room expands the vararg into the IN list, so several ids can be matched in one query.
     */
    @Query("SELECT * FROM MUSICS_TABLE WHERE mId IN(:id)")
    fun findMediaById(vararg id: String): List<MusicsBean>

    @Query("SELECT * FROM MUSICS_TABLE WHERE mId = :id Limit 1")
    fun findMediaByIdOb(id: String): LiveData<MusicsBean>

    @Query("SELECT COUNT(*) FROM musics_table  WHERE mId = :id")
    fun queryExist(id: String): Int

    /**
     * Only rows with musicsPlay set are matched; this returns a single bean, not a list.
     */
    @Query("SELECT * FROM musics_table  WHERE musicsPlay IS NOT NULL")
    fun queryPlay(): LiveData<MusicsBean?>


    /*默认更新重要字段*/
    @Update(entity = MusicsBean::class, onConflict = OnConflictStrategy.REPLACE)
    fun updatePlay(playEntity: MusicsBean.MusicsPlay)

    /*默认更新重要字段*/
    @Update(entity = MusicsBean::class, onConflict = OnConflictStrategy.REPLACE)
    fun updateCollect(collect: MusicsBean.MusicsCollect)
}
