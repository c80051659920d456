/*
 * Room queries over the music download table: lookups by status, id or download id, inserts that
 * skip stored ids, whole-row and progress-only updates, a reset of every row, counts and LiveData
 * views. The upper- and lower-case table names reach the same SQLite table.
 */
package com.jallalor.yayou.room.dao.media

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.blankj.utilcode.util.SPUtils
import com.jallalor.yayou.room.table.media.DownloadMusic
import com.jallalor.yayou.room.table.media.MusicProgress

/*  @describe 下载音乐*/
@Dao
interface DownloadMusicDAO {
    /**
     * The vararg fills the IN list, so findMediaByStatus(1, 2) returns the rows whose status is 1
     * or 2.
     */
    @Query("SELECT * FROM download_music_table WHERE downloadStatus IN(:status)")
    fun findMediaByStatus(vararg status: Int): List<DownloadMusic>

    @Query("SELECT * FROM download_music_table WHERE id LIKE :id LIMIT 1")
    fun findMediaById(id: Int): DownloadMusic

    @Query("SELECT * FROM download_music_table WHERE downloadUrlId LIKE :downloadId")
    fun findMediaByDownloadId(downloadId: Int): List<DownloadMusic>

    /**
     * A row whose id is already stored is skipped, and its entry in the returned array is -1.
     */
    @Insert(onConflict = IGNORE)
    fun insertAll(vararg medias: DownloadMusic): Array<Long>

    @Update(onConflict = REPLACE)
    fun updateAll(vararg medias: DownloadMusic)

    @Query("DELETE FROM download_music_table WHERE id = :id")
    fun delete(id: Long): Int

    /**
     * There is no WHERE clause, so every row goes back to status 0 and progress 0.
     */
    @Query("UPDATE download_music_table SET downloadStatus = 0, fileProgress = 0")
    fun resetDownloadStatus()

    @Query("SELECT * FROM download_music_table LIMIT :limit")
    fun findAll(limit: Int): List<DownloadMusic>

    @Query("SELECT COUNT(*) FROM DOWNLOAD_MUSIC_TABLE WHERE id = :id")
    fun queryExist(id: Long): Int

    /**
     * Writes only MusicProgress's columns to the row with the same id; musicBean and downloadUrlId
     * keep their stored values.
     */
    @Update(entity = DownloadMusic::class, onConflict = REPLACE)
    fun updateDownload(media: MusicProgress)

    @Query("SELECT COUNT(id) FROM DOWNLOAD_MUSIC_TABLE")
    fun countAll(): LiveData<Int>

    @Query("SELECT * FROM download_music_table WHERE downloadStatus IN(:status) ORDER BY id DESC")
    fun findMediaByStatusLiveData(vararg status: Int): LiveData<List<DownloadMusic>>

    /**
     * Id of the last played song as MusicInfoDAO.query remembered it; "" when none was played.
     */
    fun lastPlayMusic(): String = SPUtils.getInstance().getString("lastMusicId")
}
