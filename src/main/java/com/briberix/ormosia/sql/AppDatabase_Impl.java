/*
 * Provides a Room database over three tables, DOWNLOAD_MUSIC_TABLE, DOWNLOAD_VIDEO_TABLE and
 * MusicsBean, covering table creation, schema checks, change tracking and DAO access.
 * createOpenHelper gives RoomOpenHelper a delegate that creates or drops the tables, checks the
 * on-disk schema against the expected columns and passes lifecycle events on to registered
 * callbacks. createInvalidationTracker names the same three tables for observers, and
 * clearAllTables empties them in one transaction. Each DAO getter builds its implementation once
 * and then reuses it. The CREATE statements and the expected TableInfo columns must describe the
 * same schema, because onValidateSchema compares the database only against its own expected list.
 */
package com.briberix.ormosia.sql;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.jallalor.yayou.room.dao.media.DownloadMusicDAO;
import com.jallalor.yayou.room.dao.media.DownloadMusicDAO_Impl;
import com.jallalor.yayou.room.dao.media.DownloadVideoDAO;
import com.jallalor.yayou.room.dao.media.DownloadVideoDAO_Impl;
import com.jallalor.yayou.room.dao.media.MusicInfoDAO;
import com.jallalor.yayou.room.dao.media.MusicInfoDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * This class implements the AppDatabase DAO getters over three tables: DOWNLOAD_MUSIC_TABLE,
 * DOWNLOAD_VIDEO_TABLE and MusicsBean.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Created lazily by the matching getter. It is volatile so that a DAO assigned under the lock
     * is seen fully constructed by threads that read it without locking; the two fields below
     * follow the same rule.
     */
    private volatile DownloadMusicDAO _downloadMusicDAO;

    private volatile DownloadVideoDAO _downloadVideoDAO;

    private volatile MusicInfoDAO _musicInfoDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 4 is the schema version given to the delegate. The two strings after the delegate are
        // the identity and legacy hashes that RoomOpenHelper checks against room_master_table, and
        // the first equals the value createAllTables writes there.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run on a file that already holds some of the tables. The
                // column names, types and NOT NULL flags here must match the TableInfo entries in
                // onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DOWNLOAD_MUSIC_TABLE` (`id` INTEGER NOT NULL, `downloadUrlId` INTEGER NOT NULL, `musicBean` TEXT NOT NULL, `localUrl` TEXT, `localLyricFile` TEXT, `downloadStatus` INTEGER NOT NULL, `fileProgress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DOWNLOAD_VIDEO_TABLE` (`id` INTEGER NOT NULL, `downloadUrlId` INTEGER NOT NULL, `videoBean` TEXT NOT NULL, `localUrl` TEXT, `downloadStatus` INTEGER NOT NULL, `fileProgress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `MusicsBean` (`id` TEXT NOT NULL, `name` TEXT, `cover` TEXT, `attribute` INTEGER NOT NULL, `price` TEXT, `price_detail_id` TEXT, `file` TEXT, `isPlay` INTEGER NOT NULL, `can_play` INTEGER NOT NULL, `pay_price` TEXT, `singer_info` TEXT, `album_info` TEXT, `is_yi_song` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `lyric_file` TEXT, `status` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `listen_num` INTEGER NOT NULL, `pay_num` INTEGER NOT NULL, `collect_num` INTEGER NOT NULL, `comment_num` INTEGER NOT NULL, `like_num` INTEGER NOT NULL, `search_num` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `is_collect` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // INSERT OR REPLACE on a fixed id overwrites the single identity row, so running
                // this again never adds a second row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6736f8467b15fcfff383a56ad7cb6bdd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the three data tables and keeps room_master_table. The callbacks are
                // told through onDestructiveMigration only after the tables are gone.
                _db.execSQL("DROP TABLE IF EXISTS `DOWNLOAD_MUSIC_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `DOWNLOAD_VIDEO_TABLE`");
                _db.execSQL("DROP TABLE IF EXISTS `MusicsBean`");
                // Each callback loop here skips work when mCallbacks is null and otherwise calls
                // the callbacks in list order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored first, then the invalidation tracker is set up on it,
                // and only then are callbacks notified, so they run after tracking is in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Clears FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // No work is needed after a migration.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 7 equals the column count. Each Column gives the name, SQL type,
                // NOT NULL flag, primary-key position (1 for id, 0 otherwise) and no default
                // value.
                final HashMap<String, TableInfo.Column> _columnsDownloadMusic = new HashMap<String, TableInfo.Column>(7);
                _columnsDownloadMusic.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadMusic.put("downloadUrlId", new TableInfo.Column("downloadUrlId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadMusic.put("musicBean", new TableInfo.Column("musicBean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadMusic.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadMusic.put("localLyricFile", new TableInfo.Column("localLyricFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadMusic.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadMusic.put("fileProgress", new TableInfo.Column("fileProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadMusic = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloadMusic = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownloadMusic = new TableInfo("DOWNLOAD_MUSIC_TABLE", _columnsDownloadMusic, _foreignKeysDownloadMusic, _indicesDownloadMusic);
                // Reads the live table's columns, foreign keys and indices; equals then makes a
                // missing, extra or retyped column count as a mismatch.
                final TableInfo _existingDownloadMusic = TableInfo.read(_db, "DOWNLOAD_MUSIC_TABLE");
                // The first table that differs stops the check and returns a failure whose message
                // shows the expected and found descriptions; tables after it are not examined.
                if (! _infoDownloadMusic.equals(_existingDownloadMusic)) {
                    return new RoomOpenHelper.ValidationResult(false, "DOWNLOAD_MUSIC_TABLE(com.jallalor.yayou.room.table.media.DownloadMusic).\n"
                            + " Expected:\n" + _infoDownloadMusic + "\n"
                            + " Found:\n" + _existingDownloadMusic);
                }
                // The same check for the video table: six columns, videoBean in place of musicBean
                // and no lyric column.
                final HashMap<String, TableInfo.Column> _columnsDownloadVideo = new HashMap<String, TableInfo.Column>(6);
                _columnsDownloadVideo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadVideo.put("downloadUrlId", new TableInfo.Column("downloadUrlId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadVideo.put("videoBean", new TableInfo.Column("videoBean", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadVideo.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadVideo.put("downloadStatus", new TableInfo.Column("downloadStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadVideo.put("fileProgress", new TableInfo.Column("fileProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloadVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownloadVideo = new TableInfo("DOWNLOAD_VIDEO_TABLE", _columnsDownloadVideo, _foreignKeysDownloadVideo, _indicesDownloadVideo);
                final TableInfo _existingDownloadVideo = TableInfo.read(_db, "DOWNLOAD_VIDEO_TABLE");
                if (! _infoDownloadVideo.equals(_existingDownloadVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "DOWNLOAD_VIDEO_TABLE(com.jallalor.yayou.room.table.media.DownloadVideo).\n"
                            + " Expected:\n" + _infoDownloadVideo + "\n"
                            + " Found:\n" + _existingDownloadVideo);
                }
                // Twenty-six columns; here id is TEXT, unlike the INTEGER ids of the two download
                // tables, and it is the only primary-key column.
                final HashMap<String, TableInfo.Column> _columnsMusicsBean = new HashMap<String, TableInfo.Column>(26);
                _columnsMusicsBean.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("attribute", new TableInfo.Column("attribute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("price_detail_id", new TableInfo.Column("price_detail_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("file", new TableInfo.Column("file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("isPlay", new TableInfo.Column("isPlay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("can_play", new TableInfo.Column("can_play", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("pay_price", new TableInfo.Column("pay_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("singer_info", new TableInfo.Column("singer_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("album_info", new TableInfo.Column("album_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("is_yi_song", new TableInfo.Column("is_yi_song", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("lyric_file", new TableInfo.Column("lyric_file", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("listen_num", new TableInfo.Column("listen_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("pay_num", new TableInfo.Column("pay_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("collect_num", new TableInfo.Column("collect_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("comment_num", new TableInfo.Column("comment_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("like_num", new TableInfo.Column("like_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("search_num", new TableInfo.Column("search_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMusicsBean.put("is_collect", new TableInfo.Column("is_collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMusicsBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMusicsBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMusicsBean = new TableInfo("MusicsBean", _columnsMusicsBean, _foreignKeysMusicsBean, _indicesMusicsBean);
                final TableInfo _existingMusicsBean = TableInfo.read(_db, "MusicsBean");
                if (! _infoMusicsBean.equals(_existingMusicsBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "MusicsBean(com.jallalor.yayou.bean.MusicsBean).\n"
                            + " Expected:\n" + _infoMusicsBean + "\n"
                            + " Found:\n" + _existingMusicsBean);
                }
                // Reached only when all three tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "6736f8467b15fcfff383a56ad7cb6bdd", "dbb5c981c75a8546326fa8b7c107737a");
        // The file name comes from the configuration, and the callback built above receives the
        // create, upgrade and open events from the helper the factory returns.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables or views, so both maps are empty; the three names listed are
        // the tables whose changes observers can be told about.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DOWNLOAD_MUSIC_TABLE","DOWNLOAD_VIDEO_TABLE","MusicsBean");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below
        // all run synchronously.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction; if any fails, setTransactionSuccessful is never
            // reached and endTransaction rolls every table back.
            super.beginTransaction();
            // DELETE removes rows only and keeps the tables and their schema.
            _db.execSQL("DELETE FROM `DOWNLOAD_MUSIC_TABLE`");
            _db.execSQL("DELETE FROM `DOWNLOAD_VIDEO_TABLE`");
            _db.execSQL("DELETE FROM `MusicsBean`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DownloadMusicDAO getDownloadMusicDao() {
        // Double-checked locking: the unlocked read returns a DAO that is already built, and the
        // second null check under the lock stops two threads from each building one.
        if (_downloadMusicDAO != null) {
            return _downloadMusicDAO;
        } else {
            synchronized(this) {
                if(_downloadMusicDAO == null) {
                    _downloadMusicDAO = new DownloadMusicDAO_Impl(this);
                }
                return _downloadMusicDAO;
            }
        }
    }

    @Override
    public DownloadVideoDAO getDownloadVideoDao() {
        // The same lazy, locked construction as getDownloadMusicDao, here for the video DAO.
        if (_downloadVideoDAO != null) {
            return _downloadVideoDAO;
        } else {
            synchronized(this) {
                if(_downloadVideoDAO == null) {
                    _downloadVideoDAO = new DownloadVideoDAO_Impl(this);
                }
                return _downloadVideoDAO;
            }
        }
    }

    @Override
    public MusicInfoDAO getMusicInfoDao() {
        // The same lazy, locked construction, here for the music info DAO; all three getters lock
        // on this database object.
        if (_musicInfoDAO != null) {
            return _musicInfoDAO;
        } else {
            synchronized(this) {
                if(_musicInfoDAO == null) {
                    _musicInfoDAO = new MusicInfoDAO_Impl(this);
                }
                return _musicInfoDAO;
            }
        }
    }
}
