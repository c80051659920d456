/*
 * Stores and reads download records in DOWNLOAD_VIDEO_TABLE through Room, turning each row into a
 * DownloadVideo and each DownloadVideo or VideoProgress into bound statement arguments. Write
 * methods wrap their statement in a transaction that commits only when the statement finishes
 * without throwing. Read methods bind a pooled query, map each cursor row by column name, and then
 * close the cursor and release the query. The videoBean column is written and read as a string
 * through one shared VideoConverters instance. Two reads return LiveData that reruns its query
 * whenever the table is invalidated, so writes to the table refresh observers.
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

import com.jallalor.yayou.room.cover.VideoConverters;
import com.jallalor.yayou.room.table.media.DownloadVideo;
import com.jallalor.yayou.room.table.media.VideoProgress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * DAO for the DOWNLOAD_VIDEO_TABLE table. Each synchronous method asserts it is not inside a suspending
 * transaction, then runs on the calling thread, so callers must keep it off the main thread unless
 * the database allows main-thread queries.
 */
@SuppressWarnings("unchecked")
public final class DownloadVideoDAO_Impl implements DownloadVideoDAO {
  /**
   * The database that every statement and transaction here runs against; it also supplies the
   * invalidation tracker behind the two LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Binds a full DownloadVideo into the six-column insert; built once in the constructor and
   * reused for every insert batch.
   */
  private final EntityInsertionAdapter<DownloadVideo> __insertionAdapterOfDownloadVideo;

  /**
   * Turns a VideoBean into its stored string and back; used by the insert binder, the full update
   * binder and every row mapping, but not by the progress update.
   */
  private final VideoConverters __videoConverters = new VideoConverters();

  /**
   * Writes every column of a DownloadVideo onto the row with the same id.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadVideo> __updateAdapterOfDownloadVideo;

  /**
   * Writes a VideoProgress onto the DOWNLOAD_VIDEO_TABLE row with the same id, touching only the
   * columns that type carries.
   */
  private final EntityDeletionOrUpdateAdapter<VideoProgress> __updateAdapterOfVideoProgressAsDownloadVideo;

  /**
   * One compiled statement shared across calls; each use must acquire it and release it afterwards
   * so the next caller can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfResetDownloadStatus;

  /**
   * Builds all adapters and shared statements once, so each method call only binds arguments and
   * runs.
   */
  public DownloadVideoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadVideo = new EntityInsertionAdapter<DownloadVideo>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a duplicate primary key skips that entity; the rest of the batch is
        // stored and the skipped entity's slot in the returned ids is -1.
        return "INSERT OR IGNORE INTO `DOWNLOAD_VIDEO_TABLE` (`id`,`downloadUrlId`,`videoBean`,`localUrl`,`downloadStatus`,`fileProgress`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadVideo value) {
        // Bind indexes follow the order of the column list: id is 1, downloadUrlId 2, videoBean 3,
        // localUrl 4, downloadStatus 5 and fileProgress 6.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDownloadUrlId());
        final String _tmp;
        // A null string from the converter is bound as SQL NULL, because bindString does not
        // accept null.
        _tmp = __videoConverters.set(value.getVideoBean());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // localUrl may be absent, so it is stored as NULL rather than passed to bindString.
        if (value.getLocalUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalUrl());
        }
        stmt.bindLong(5, value.getDownloadStatus());
        stmt.bindLong(6, value.getFileProgress());
      }
    };
    this.__updateAdapterOfDownloadVideo = new EntityDeletionOrUpdateAdapter<DownloadVideo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `DOWNLOAD_VIDEO_TABLE` SET `id` = ?,`downloadUrlId` = ?,`videoBean` = ?,`localUrl` = ?,`downloadStatus` = ?,`fileProgress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadVideo value) {
        // Indexes 1 to 6 are bound exactly as in the insert binder.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDownloadUrlId());
        final String _tmp;
        _tmp = __videoConverters.set(value.getVideoBean());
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
        stmt.bindLong(5, value.getDownloadStatus());
        stmt.bindLong(6, value.getFileProgress());
        // Index 7 fills the WHERE clause with the same id that index 1 sets, so the row keeps its
        // id; an entity with no matching row changes nothing, because UPDATE never inserts.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__updateAdapterOfVideoProgressAsDownloadVideo = new EntityDeletionOrUpdateAdapter<VideoProgress>(__db) {
      @Override
      public String createQuery() {
        // This partial update writes only id, localUrl, downloadStatus and fileProgress.
        // downloadUrlId and videoBean keep their stored values, so a progress update cannot
        // clear the bean.
        return "UPDATE OR REPLACE `DOWNLOAD_VIDEO_TABLE` SET `id` = ?,`localUrl` = ?,`downloadStatus` = ?,`fileProgress` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoProgress value) {
        // The id is bound at 1 and again at 5, so the WHERE clause matches the same row whose id
        // it rewrites to an unchanged value.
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
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The returned count from delete is 0 or 1, since ids are unique.
        final String _query = "DELETE FROM download_video_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfResetDownloadStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row is set to status 0 with progress 0 in one statement.
        final String _query = "UPDATE download_video_table SET downloadStatus = 0, fileProgress = 0";
        return _query;
      }
    };
  }

  @Override
  public Long[] insertAll(final DownloadVideo... downloadVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one boxed row id per input entity, in input order; for example, two entities give
      // a two-element array.
      Long[] _result = __insertionAdapterOfDownloadVideo.insertAndReturnIdsArrayBox(downloadVideo);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction in the finally block rolls back the whole batch.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final DownloadVideo... downloadVideo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per entity inside one transaction, so a failure partway undoes the
      // earlier updates too; the affected-row count it returns is dropped.
      __updateAdapterOfDownloadVideo.handleMultiple(downloadVideo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDownload(final VideoProgress media) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates only the row whose id equals media's id; no row is added when none matches.
      __updateAdapterOfVideoProgressAsDownloadVideo.handle(media);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final long id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends;
    // binding index 1 replaces whatever id the previous caller left on the shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void resetDownloadStatus() {
    __db.assertNotSuspendingTransaction();
    // The reset statement has no placeholders, so nothing is bound before running it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfResetDownloadStatus.acquire();
    __db.beginTransaction();
    try {
      // The number of rows reset is discarded; the method returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfResetDownloadStatus.release(_stmt);
    }
  }

  @Override
  public int queryExist(final long id) {
    final String _sql = "SELECT COUNT(*) FROM DOWNLOAD_VIDEO_TABLE WHERE id = ?";
    // Takes a query object sized for one argument from Room's shared pool; release in the finally
    // block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false flag keeps the cursor unwrapped rather than copied into memory, and the null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count of rows with that id: 1 when it exists, 0 when not.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released back to the pool, and both run even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadVideo> findMediaByDownloadId(int downloadId) {
    // The int is bound as a long; with no wildcard characters, LIKE matches only rows whose
    // downloadUrlId reads as that same number, so 42 matches 42 but not 420.
    final String _sql = "SELECT * FROM download_video_table WHERE downloadUrlId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, downloadId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop; a missing column throws here
      // instead of letting a row read the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrlId");
      final int _cursorIndexOfVideoBean = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBean");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfFileProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgress");
      // The list is presized to the cursor's row count, so adding rows never grows it.
      final List<DownloadVideo> _result = new ArrayList<DownloadVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadVideo _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDownload_url_id;
        _tmpDownload_url_id = _cursor.getLong(_cursorIndexOfDownloadUrlId);
        final com.jallalor.yayou.bean.VideoBean _tmpVideoBean;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVideoBean);
        // The stored string is turned back into a VideoBean by the converter; what a NULL column
        // yields is up to the converter.
        _tmpVideoBean = __videoConverters.get(_tmp);
        final String _tmpLocal_url;
        _tmpLocal_url = _cursor.getString(_cursorIndexOfLocalUrl);
        final int _tmpDownload_status;
        _tmpDownload_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final int _tmpFile_progress;
        _tmpFile_progress = _cursor.getInt(_cursorIndexOfFileProgress);
        // Constructor arguments follow the table's column order: id, downloadUrlId, videoBean,
        // localUrl, downloadStatus, fileProgress.
        _item = new DownloadVideo(_tmpId,_tmpDownload_url_id,_tmpVideoBean,_tmpLocal_url,_tmpDownload_status,_tmpFile_progress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadVideo> findMediaByStatus(int... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM download_video_table WHERE downloadStatus IN(");
    // One placeholder is emitted per status; for example, statuses {1, 3} build "IN(?,?)" with an
    // argument count of 2.
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Bind indexes start at 1, so for {1, 3} the value 1 goes to index 1 and the value 3 to index
    // 2.
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them; mapping
    // matches findMediaByDownloadId.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrlId");
      final int _cursorIndexOfVideoBean = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBean");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfFileProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgress");
      final List<DownloadVideo> _result = new ArrayList<DownloadVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadVideo _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDownload_url_id;
        _tmpDownload_url_id = _cursor.getLong(_cursorIndexOfDownloadUrlId);
        final com.jallalor.yayou.bean.VideoBean _tmpVideoBean;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVideoBean);
        _tmpVideoBean = __videoConverters.get(_tmp);
        final String _tmpLocal_url;
        _tmpLocal_url = _cursor.getString(_cursorIndexOfLocalUrl);
        final int _tmpDownload_status;
        _tmpDownload_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final int _tmpFile_progress;
        _tmpFile_progress = _cursor.getInt(_cursorIndexOfFileProgress);
        _item_1 = new DownloadVideo(_tmpId,_tmpDownload_url_id,_tmpVideoBean,_tmpLocal_url,_tmpDownload_status,_tmpFile_progress);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DownloadVideo>> findMediaByStatusLiveData(int... status) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM download_video_table WHERE downloadStatus IN(");
    final int _inputSize = status.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Newest ids come first; stored ids 3, 7 and 5 come back as 7, 5, 3.
    _stringBuilder.append(") ORDER BY id DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : status) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The query reruns whenever the download table is invalidated, on Room's query executor.
    // The same bound statement is reused for every run, so the status values are fixed at call
    // time.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DOWNLOAD_VIDEO_TABLE"}, false, new Callable<List<DownloadVideo>>() {
      @Override
      public List<DownloadVideo> call() throws Exception {
        // Each rerun reads the table afresh; only the cursor is closed here, because the bound
        // statement must stay open for later reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDownloadUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrlId");
          final int _cursorIndexOfVideoBean = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBean");
          final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfFileProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgress");
          final List<DownloadVideo> _result = new ArrayList<DownloadVideo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadVideo _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpDownload_url_id;
            _tmpDownload_url_id = _cursor.getLong(_cursorIndexOfDownloadUrlId);
            final com.jallalor.yayou.bean.VideoBean _tmpVideoBean;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfVideoBean);
            _tmpVideoBean = __videoConverters.get(_tmp);
            final String _tmpLocal_url;
            _tmpLocal_url = _cursor.getString(_cursorIndexOfLocalUrl);
            final int _tmpDownload_status;
            _tmpDownload_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
            final int _tmpFile_progress;
            _tmpFile_progress = _cursor.getInt(_cursorIndexOfFileProgress);
            _item_1 = new DownloadVideo(_tmpId,_tmpDownload_url_id,_tmpVideoBean,_tmpLocal_url,_tmpDownload_status,_tmpFile_progress);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage-collected, since the
      // LiveData may rerun the query at any time before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> countAll() {
    // COUNT(id) counts rows whose id is not NULL; it has no placeholders, so the pooled statement
    // is acquired with zero arguments.
    final String _sql = "SELECT COUNT(id) FROM DOWNLOAD_VIDEO_TABLE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DOWNLOAD_VIDEO_TABLE"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is delivered as a boxed Integer; it is null only when the cursor has no row
          // or the column holds NULL.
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
        _statement.release();
      }
    });
  }

  @Override
  public List<DownloadVideo> findAll(final int limit) {
    // Rows come back in table order. A negative limit means no limit in SQLite.
    final String _sql = "SELECT * FROM download_video_table LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a number; for example, a limit of 10 returns at most 10 rows, fewer
    // when the table holds fewer.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDownloadUrlId = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadUrlId");
      final int _cursorIndexOfVideoBean = CursorUtil.getColumnIndexOrThrow(_cursor, "videoBean");
      final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "localUrl");
      final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
      final int _cursorIndexOfFileProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "fileProgress");
      final List<DownloadVideo> _result = new ArrayList<DownloadVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadVideo _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpDownload_url_id;
        _tmpDownload_url_id = _cursor.getLong(_cursorIndexOfDownloadUrlId);
        final com.jallalor.yayou.bean.VideoBean _tmpVideoBean;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfVideoBean);
        _tmpVideoBean = __videoConverters.get(_tmp);
        final String _tmpLocal_url;
        _tmpLocal_url = _cursor.getString(_cursorIndexOfLocalUrl);
        final int _tmpDownload_status;
        _tmpDownload_status = _cursor.getInt(_cursorIndexOfDownloadStatus);
        final int _tmpFile_progress;
        _tmpFile_progress = _cursor.getInt(_cursorIndexOfFileProgress);
        // Each row is mapped into a fresh DownloadVideo, in the same column order as the other
        // reads.
        _item = new DownloadVideo(_tmpId,_tmpDownload_url_id,_tmpVideoBean,_tmpLocal_url,_tmpDownload_status,_tmpFile_progress);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
