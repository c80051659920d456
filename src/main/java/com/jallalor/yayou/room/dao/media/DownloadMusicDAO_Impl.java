/*
 * Stores and reads download records in the download table, with each record's MusicsBean kept as
 * one string column through a shared MusicConverters. Each write opens a transaction, runs one
 * prepared statement or adapter, marks it successful and ends it in a finally block, so a throw
 * rolls the write back. Each read binds its arguments into a RoomSQLiteQuery, walks the cursor by
 * column index to build DownloadMusic objects, and closes the cursor and releases the query when
 * done. Two reads instead return LiveData that re-runs the query whenever the table is
 * invalidated. The table name appears in both upper and lower case; SQLite names are
 * case-insensitive, so all statements hit the same table.
 */
package com.jallalor.yayou.room.dao.media;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.room.cover.MusicConverters;
import com.jallalor.yayou.room.table.media.DownloadMusic;
import com.jallalor.yayou.room.table.media.MusicProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data-access implementation for the DOWNLOAD_MUSIC_TABLE table. Writes run inside a transaction;
 * reads return mapped DownloadMusic rows through the shared MusicConverters instance.
 */
@SuppressWarnings("unchecked")
public final class DownloadMusicDAO_Impl implements DownloadMusicDAO {
  /**
   * The database that every statement, transaction and invalidation-tracked LiveData in this class
   * runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes every column of a new row; see its query for how an existing id is handled.
   */
  private final EntityInsertionAdapter<DownloadMusic> __insertionAdapterOfDownloadMusic;

  /**
   * Rewrites every column of an existing row, found by its id.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadMusic> __updateAdapterOfDownloadMusic;

  /**
   * Rewrites only the progress-related columns of a row, taking them from a MusicProgress rather
   * than a full DownloadMusic.
   */
  private final EntityDeletionOrUpdateAdapter<MusicProgress> __updateAdapterOfMusicProgressAsDownloadMusic;

  /**
   * Reusable delete-by-id statement; each use must acquire it, bind, execute and release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that clears download state on the whole table; it takes no arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfResetDownloadStatus;

  /**
   * One converter serves both directions: set turns a MusicsBean into the stored string, get turns
   * the stored string back.
   */
  private final MusicConverters __musicConverters = new MusicConverters();

  /**
   * Nothing runs against the database here; each adapter and shared statement only holds its SQL
   * and bind logic until a method uses it.
   */
  public DownloadMusicDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Used only by insertAll; it binds one DownloadMusic per row of the batch.
    this.__insertionAdapterOfDownloadMusic = new EntityInsertionAdapter<DownloadMusic>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE: a row whose id already exists is skipped and the rest of the batch is
        // kept; the skipped row's slot in the returned ids is -1.
        return "INSERT OR IGNORE INTO `DOWNLOAD_MUSIC_TABLE` (`id`,`downloadUrlId`,`musicBean`,`localUrl`,`localLyricFile`,`downloadStatus`,`fileProgress`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadMusic value) {
        // Bind order must match the column list above: 1 id, 2 downloadUrlId, 3 musicBean, 4
        // localUrl, 5 localLyricFile, 6 downloadStatus, 7 fileProgress.
        stmt.bindLong(1, value.getId());
        // downloadUrlId and id are bound as longs with no null case, since their getters feed
        // bindLong directly.
        stmt.bindLong(2, value.getDownloadUrlId());
        // The MusicsBean is turned into a string first; a null result is stored as SQL NULL rather
        // than as text.
        final String _tmp;
        _tmp = __musicConverters.set(value.getMusicBean());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // A missing local file path is stored as NULL, which reads back as a null String.
        if (value.getLocalUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalUrl());
        }
        if (value.getLocalLyricFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalLyricFile());
        }
        // Status and progress are stored as plain integers, so they can never be NULL in rows
        // written here.
        stmt.bindLong(6, value.getDownloadStatus());
        stmt.bindLong(7, value.getFileProgress());
      }
    };
    // Used by updateAll. The id goes to both position 1 and position 8, so SET id writes back the
    // same value and a row is never moved to another id; an object whose id has no row changes
    // nothing.
    this.__updateAdapterOfDownloadMusic = new EntityDeletionOrUpdateAdapter<DownloadMusic>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `DOWNLOAD_MUSIC_TABLE` SET `id` = ?,`downloadUrlId` = ?,`musicBean` = ?,`localUrl` = ?,`localLyricFile` = ?,`downloadStatus` = ?,`fileProgress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadMusic value) {
        // Positions 1 to 7 follow the SET column order of the query; position 8 is the WHERE id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDownloadUrlId());
        final String _tmp;
        _tmp = __musicConverters.set(value.getMusicBean());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalUrl());
        }
        if (value.getLocalLyricFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalLyricFile());
        }
        stmt.bindLong(6, value.getDownloadStatus());
        stmt.bindLong(7, value.getFileProgress());
        // WHERE key: the same id as position 1.
        stmt.bindLong(8, value.getId());
      }
    };
    // Used by updateDownload, for writing download progress onto a row that already exists.
    this.__updateAdapterOfMusicProgressAsDownloadMusic = new EntityDeletionOrUpdateAdapter<MusicProgress>(__db) {
      @Override
      public String createQuery() {
        // Partial update for a MusicProgress: only id, localUrl, downloadStatus and
        // fileProgress are written, so downloadUrlId, musicBean and localLyricFile keep their
        // stored values.
        return "UPDATE OR REPLACE `DOWNLOAD_MUSIC_TABLE` SET `id` = ?,`localUrl` = ?,`downloadStatus` = ?,`fileProgress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicProgress value) {
        // Positions 1 to 4 follow the SET column order; position 5 is the WHERE id, again the same
        // id.
        stmt.bindLong(1, value.getId());
        if (value.getLocalUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalUrl());
        }
        stmt.bindLong(3, value.getDownloadStatus());
        stmt.bindLong(4, value.getFileProgress());
        stmt.bindLong(5, value.getId());
      }
    };
    // Used by delete; one placeholder, the id.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM download_music_table WHERE id = ?";
        return _query;
      }
    };
    // Used by resetDownloadStatus; it binds nothing and touches every row in the table.
    this.__preparedStmtOfResetDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row is set to status 0 with progress 0 in one statement.
        final String _query = "UPDATE download_music_table SET downloadStatus = 0, fileProgress = 0";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertAll(final DownloadMusic... musics) {
    // Room's check against mixing this blocking call with a suspending transaction runs before the
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    // If any insert in the batch throws, setTransactionSuccessful is never reached and
    // endTransaction rolls back the whole batch, so none of the rows is kept.
    __db.beginTransaction();
    try {
      // All inserts share one transaction. The returned array has one row id per input, in
      // order.
      Long[] _result = __insertionAdapterOfDownloadMusic.insertAndReturnIdsArrayBox(musics);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final DownloadMusic... musics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each object is bound and run in turn against its own id; objects with no matching row are
      // passed over without an error.
      __updateAdapterOfDownloadMusic.handleMultiple(musics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownload(final MusicProgress musicProgress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMusicProgressAsDownloadMusic.handle(musicProgress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // The id is bound before the transaction opens; the statement is held from acquire until
    // release in the finally block.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release runs after the transaction ends and also on failure, so the shared statement is
      // free for the next delete.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void resetDownloadStatus() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDownloadStatus.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetDownloadStatus.release(_stmt);
    }
  }

  @Override
  public int queryExist(final long id) {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOAD_MUSIC_TABLE WHERE id = ?";
    // The query object comes from Room's pool, sized by its one argument; release in the finally
    // block hands it back, so it must not be used after.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields one row, so the else branch only covers a cursor with no rows and then
      // gives 0.
      if(_cursor.moveToFirst()) {
        // The count of rows with that id: 1 when it exists, 0 when not.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadMusic> findMediaByDownloadId(final int downloadId) {
    // downloadUrlId is not unique here, so several rows may come back; an empty list means no
    // match.
    final String _sql = "SELECT * FROM download_music_table WHERE downloadUrlId LIKE ?";
    // LIKE compares the bound number as text and there are no wildcards in it, so 42 matches a
    // downloadUrlId of 42 but not 420. The int argument is widened to long for binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop; a missing column throws
      // IllegalArgumentException rather than reading a wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrlId");
      final int _cursorIndexOfMusicBean = CursorUtil.getColumnIndexOrThrow(_cursor, "musicBean");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfLocalLyricFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localLyricFile");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfFileProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgress");
      // The list is sized to the cursor's row count, so it grows no further while rows are added.
      final List<DownloadMusic> _result = new ArrayList<DownloadMusic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadMusic _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDownloadUrlId;
        _tmpDownloadUrlId = _cursor.getLong(_cursorIndexOfDownloadUrlId);
        final MusicsBean _tmpMusicBean;
        final String _tmp;
        // The stored string, which may be null, goes back through the same converter that wrote
        // it.
        _tmp = _cursor.getString(_cursorIndexOfMusicBean);
        _tmpMusicBean = __musicConverters.get(_tmp);
        final String _tmpLocalUrl;
        _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        final String _tmpLocalLyricFile;
        _tmpLocalLyricFile = _cursor.getString(_cursorIndexOfLocalLyricFile);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final int _tmpFileProgress;
        _tmpFileProgress = _cursor.getInt(_cursorIndexOfFileProgress);
        // Every column of the row is passed to the constructor in table order: id, downloadUrlId,
        // musicBean, localUrl, localLyricFile, downloadStatus, fileProgress.
        _item = new DownloadMusic(_tmpId,_tmpDownloadUrlId,_tmpMusicBean,_tmpLocalUrl,_tmpLocalLyricFile,_tmpDownloadStatus,_tmpFileProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DownloadMusic findMediaById(final int id) {
    final String _sql = "SELECT * FROM download_music_table WHERE id LIKE ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrlId");
      final int _cursorIndexOfMusicBean = CursorUtil.getColumnIndexOrThrow(_cursor, "musicBean");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfLocalLyricFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localLyricFile");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfFileProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgress");
      final DownloadMusic _result;
      // Only the first row is read; with no match the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDownloadUrlId;
        _tmpDownloadUrlId = _cursor.getLong(_cursorIndexOfDownloadUrlId);
        final MusicsBean _tmpMusicBean;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMusicBean);
        _tmpMusicBean = __musicConverters.get(_tmp);
        final String _tmpLocalUrl;
        _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        final String _tmpLocalLyricFile;
        _tmpLocalLyricFile = _cursor.getString(_cursorIndexOfLocalLyricFile);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final int _tmpFileProgress;
        _tmpFileProgress = _cursor.getInt(_cursorIndexOfFileProgress);
        _result = new DownloadMusic(_tmpId,_tmpDownloadUrlId,_tmpMusicBean,_tmpLocalUrl,_tmpLocalLyricFile,_tmpDownloadStatus,_tmpFileProgress);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadMusic> findMediaByStatus(final int... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM download_music_table WHERE downloadStatus IN(");
    final int _inputSize = status.length;
    // One placeholder is added per status: for status 1 and 3 the SQL ends "IN(?,?)" and 1 then 3
    // are bound at positions 1 and 2. With no statuses the list is empty; SQLite allows "IN()" and
    // it matches nothing, giving an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of statuses, since the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrlId");
      final int _cursorIndexOfMusicBean = CursorUtil.getColumnIndexOrThrow(_cursor, "musicBean");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfLocalLyricFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localLyricFile");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfFileProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgress");
      final List<DownloadMusic> _result = new ArrayList<DownloadMusic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadMusic _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDownloadUrlId;
        _tmpDownloadUrlId = _cursor.getLong(_cursorIndexOfDownloadUrlId);
        final MusicsBean _tmpMusicBean;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMusicBean);
        _tmpMusicBean = __musicConverters.get(_tmp);
        final String _tmpLocalUrl;
        _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        final String _tmpLocalLyricFile;
        _tmpLocalLyricFile = _cursor.getString(_cursorIndexOfLocalLyricFile);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final int _tmpFileProgress;
        _tmpFileProgress = _cursor.getInt(_cursorIndexOfFileProgress);
        _item_1 = new DownloadMusic(_tmpId,_tmpDownloadUrlId,_tmpMusicBean,_tmpLocalUrl,_tmpLocalLyricFile,_tmpDownloadStatus,_tmpFileProgress);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DownloadMusic>> findMediaByStatusLiveData(final int... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM download_music_table WHERE downloadStatus IN(");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY id DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The statement is bound once, here, and reused by every re-run of the query when the
    // download table changes, so the status list is fixed for the life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DOWNLOAD_MUSIC_TABLE"}, false, new Callable<List<DownloadMusic>>() {
      @Override
      public List<DownloadMusic> call() throws Exception {
        // Runs each time the LiveData reloads, on Room's query executor rather than the caller's
        // thread, reusing the one bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrlId");
          final int _cursorIndexOfMusicBean = CursorUtil.getColumnIndexOrThrow(_cursor, "musicBean");
          final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
          final int _cursorIndexOfLocalLyricFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localLyricFile");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfFileProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgress");
          final List<DownloadMusic> _result = new ArrayList<DownloadMusic>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadMusic _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDownloadUrlId;
            _tmpDownloadUrlId = _cursor.getLong(_cursorIndexOfDownloadUrlId);
            final MusicsBean _tmpMusicBean;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMusicBean);
            _tmpMusicBean = __musicConverters.get(_tmp);
            final String _tmpLocalUrl;
            _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            final String _tmpLocalLyricFile;
            _tmpLocalLyricFile = _cursor.getString(_cursorIndexOfLocalLyricFile);
            final int _tmpDownloadStatus;
            _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final int _tmpFileProgress;
            _tmpFileProgress = _cursor.getInt(_cursorIndexOfFileProgress);
            _item_1 = new DownloadMusic(_tmpId,_tmpDownloadUrlId,_tmpMusicBean,_tmpLocalUrl,_tmpLocalLyricFile,_tmpDownloadStatus,_tmpFileProgress);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement lives on for the next reload.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when this callable is garbage-collected, not
        // when observers stop watching.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> countAll() {
    final String _sql = "SELECT COUNT(id) FROM DOWNLOAD_MUSIC_TABLE";
    // No placeholders, so the query is acquired with zero arguments and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DOWNLOAD_MUSIC_TABLE"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT returns a single non-null row, so the result is a number in practice: 0 for an
          // empty table, 3 for three rows.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As with the status LiveData, the query object is released only when this callable is
        // collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<DownloadMusic> findAll(final int limit) {
    // Rows come back in table order. The limit is bound as a parameter; in SQLite a negative
    // limit means no limit.
    final String _sql = "SELECT * FROM download_music_table LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A limit of 5 yields up to five rows; a limit of 0 yields an empty list.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrlId");
      final int _cursorIndexOfMusicBean = CursorUtil.getColumnIndexOrThrow(_cursor, "musicBean");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfLocalLyricFile = CursorUtil.getColumnIndexOrThrow(_cursor, "localLyricFile");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfFileProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgress");
      final List<DownloadMusic> _result = new ArrayList<DownloadMusic>(_cursor.getCount());
      // Each row is read into a new DownloadMusic; no row is shared between calls.
      while(_cursor.moveToNext()) {
        final DownloadMusic _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDownloadUrlId;
        _tmpDownloadUrlId = _cursor.getLong(_cursorIndexOfDownloadUrlId);
        final MusicsBean _tmpMusicBean;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfMusicBean);
        _tmpMusicBean = __musicConverters.get(_tmp);
        final String _tmpLocalUrl;
        _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
        final String _tmpLocalLyricFile;
        _tmpLocalLyricFile = _cursor.getString(_cursorIndexOfLocalLyricFile);
        final int _tmpDownloadStatus;
        _tmpDownloadStatus = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final int _tmpFileProgress;
        _tmpFileProgress = _cursor.getInt(_cursorIndexOfFileProgress);
        _item = new DownloadMusic(_tmpId,_tmpDownloadUrlId,_tmpMusicBean,_tmpLocalUrl,_tmpLocalLyricFile,_tmpDownloadStatus,_tmpFileProgress);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if mapping a row throws, so nothing is
      // leaked on failure.
      _cursor.close();
      _statement.release();
    }
  }
}
