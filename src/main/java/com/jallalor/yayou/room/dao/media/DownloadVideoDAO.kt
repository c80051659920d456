/*
 * Room queries over the video download table, matching the music download queries: lookups by
 * status and download id, ignoring inserts, whole-row and VideoProgress updates, a full reset,
 * counts and LiveData views.
 */
package com.jallalor.yayou.room.dao.media

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Update
import com.jallalor.yayou.room.table.media.DownloadVideo
import com.jallalor.yayou.room.table.media.VideoProgress

/*  @describe 下载视频*/
@Dao
interface DownloadVideoDAO {
    @Query("SELECT * FROM download_video_table WHERE downloadStatus IN(:status)")
    fun findMediaByStatus(vararg status: Int): List<DownloadVideo>

    /**
     * LIKE without wildcards matches downloadUrlId exactly, and several rows may share it.
     */
    @Query("SELECT * FROM download_video_table WHERE downloadUrlId LIKE :downloadId")
    fun findMediaByDownloadId(downloadId: Int): List<DownloadVideo>

    @Insert(onConflict = IGNORE)
    fun insertAll(vararg medias: DownloadVideo): Array<Long>

    @Update(onConflict = REPLACE)
    fun updateAll(vararg medias: DownloadVideo)

    @Query("DELETE FROM download_video_table WHERE id = :id")
    fun delete(id: Long): Int

    /**
     * There is no WHERE clause, so every row goes back to status 0 and progress 0.
     */
    @Query("UPDATE download_video_table SET downloadStatus = 0, fileProgress = 0")
    fun resetDownloadStatus()

    @Query("SELECT * FROM download_video_table LIMIT :limit")
    fun findAll(limit: Int): List<DownloadVideo>

    @Query("SELECT COUNT(*) FROM DOWNLOAD_VIDEO_TABLE WHERE id = :id")
    fun queryExist(id: Long): Int

    /**
     * Updates only id, localUrl, downloadStatus and fileProgress; videoBean and downloadUrlId keep
     * their stored values.
     */
    @Update(entity = DownloadVideo::class, onConflict = REPLACE)
    fun updateDownload(media: VideoProgress)


    @Query("SELECT COUNT(id) FROM DOWNLOAD_VIDEO_TABLE")
    fun countAll(): LiveData<Int>

    /**
     * Newest ids come first, and observers get a new list whenever the table changes.
     */
    @Query("SELECT * FROM download_video_table WHERE downloadStatus IN(:status) ORDER BY id DESC")
    fun findMediaByStatusLiveData(vararg status: Int): LiveData<List<DownloadVideo>>
}
