/*
 * Defines the app's Room database with a music info table and download tables for music and video,
 * at schema version 4, plus type converters for fields SQLite cannot store directly. One shared
 * instance is built lazily the first time db is read, using the application context and the file
 * name yayou_sql. The three registered migrations upgrade an older file one step at a time, and
 * Room chains them for jumps such as 1 to 4. Room generates the DAO property implementations.
 */
package com.briberix.ormosia.sql

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.blankj.utilcode.util.Utils
import com.jallalor.yayou.bean.MusicsBean
import com.jallalor.yayou.room.cover.AlbumInfoBeanConverters
import com.jallalor.yayou.room.cover.MusicConverters
import com.jallalor.yayou.room.cover.SingerInfoBeanConverters
import com.jallalor.yayou.room.cover.VideoConverters
import com.jallalor.yayou.room.dao.media.DownloadMusicDAO
import com.jallalor.yayou.room.dao.media.DownloadVideoDAO
import com.jallalor.yayou.room.dao.media.MusicInfoDAO
import com.jallalor.yayou.room.table.media.DownloadMusic
import com.jallalor.yayou.room.table.media.DownloadVideo
import kotlin.LazyThreadSafetyMode

/**
 * Raising version needs a matching Migration added to addMigrations, since the builder sets no
 * destructive fallback and Room then fails to open an older file.
 */
@Database(entities = [MusicsBean::class, DownloadMusic::class, DownloadVideo::class], version = 4, exportSchema = false)
@TypeConverters(MusicConverters::class, VideoConverters::class, SingerInfoBeanConverters::class, AlbumInfoBeanConverters::class)
abstract class AppDatabase: RoomDatabase() {

    abstract val musicInfoDao: MusicInfoDAO

    abstract val downloadMusicDao: DownloadMusicDAO

    abstract val downloadVideoDao: DownloadVideoDAO


    companion object {

        @JvmStatic
        val db by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Room.databaseBuilder(
                Utils.getApp(),
                AppDatabase::class.java, "yayou_sql"
            ).addMigrations(v12(), v23(), v34()).build()
        }

    }

    // Schema version 1 -> 2: adds the MusicsBean table
    class v12: Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // With the later ALTERs these columns must match the MusicsBean entity, since Room
            // checks the migrated table against it.
            database.execSQL("CREATE TABLE IF NOT EXISTS MusicsBean (`id` TEXT NOT NULL, `name` TEXT, `cover` TEXT, `attribute` INTEGER NOT NULL, `price` TEXT, `price_detail_id` TEXT, `file` TEXT, `isPlay` INTEGER NOT NULL, `can_play` INTEGER NOT NULL, `pay_price` TEXT, `is_yi_song` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `lyric_file` TEXT, `status` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `listen_num` INTEGER NOT NULL, `pay_num` INTEGER NOT NULL, `collect_num` INTEGER NOT NULL, `comment_num` INTEGER NOT NULL, `like_num` INTEGER NOT NULL, `search_num` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))")
        }
        
    }

    class v23: Migration(2,3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get NULL in both new columns.
            database.execSQL("ALTER TABLE MusicsBean ADD COLUMN singer_info TEXT")
            database.execSQL("ALTER TABLE MusicsBean ADD COLUMN album_info TEXT")
        }

    }

    class v34: Migration(3,4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite needs a DEFAULT to add a NOT NULL column, so existing rows get 0.
            database.execSQL("ALTER TABLE MusicsBean ADD COLUMN is_collect INTEGER NOT NULL DEFAULT 0")
        }

    }

}
