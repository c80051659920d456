/*
 * Maps MusicsBean objects to and from rows of the MusicsBean SQLite table through a Room database,
 * implementing the MusicInfoDAO operations. Writes go through four adapters built in the
 * constructor: a full-row insert, a full-row update, and two partial updates. One partial update
 * touches only the collect fields and the other only the isPlay flag, and each write runs inside
 * its own transaction. Reads bind their arguments into pooled RoomSQLiteQuery objects, walk a
 * Cursor and rebuild beans column by column, turning 0/1 integers back into booleans and passing
 * the singer and album columns through the two converter fields, which also serialise those values
 * on write. The two LiveData queries keep their bound statement alive and re-run whenever Room's
 * invalidation tracker reports a change to the MusicsBean table, so writes through the same
 * database push fresh values to observers.
 */
package com.jallalor.yayou.room.dao.media;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallalor.yayou.bean.MusicsBean;
import com.jallalor.yayou.room.cover.AlbumInfoBeanConverters;
import com.jallalor.yayou.room.cover.SingerInfoBeanConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and assigned at construction, so the behaviour of an instance is fixed by
 * the RoomDatabase passed to the constructor together with the adapters and converters built
 * there.
 */
@SuppressWarnings("unchecked")
public final class MusicInfoDAO_Impl implements MusicInfoDAO {
  /**
   * The database every method works on. The blocking methods open transactions and run queries on
   * it directly, and the LiveData methods use its invalidation tracker to learn when the
   * MusicsBean table changes.
   */
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE statement for addMusic; each call binds one bean's 26 fields to the
   * placeholders in column order.
   */
  private final EntityInsertionAdapter<MusicsBean> __insertionAdapterOfMusicsBean;

  /**
   * Full-row update used by updateMusic; it rewrites all 26 columns of the row whose id matches
   * the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<MusicsBean> __updateAdapterOfMusicsBean;

  /**
   * Partial update used by updateCollect: only id, collect_num and is_collect are written, so the
   * rest of the row keeps its stored values.
   */
  private final EntityDeletionOrUpdateAdapter<MusicsBean.MusicsCollect> __updateAdapterOfMusicsCollectAsMusicsBean;

  /**
   * Partial update used by updatePlay: only id and isPlay are written, and every other column is
   * left untouched.
   */
  private final EntityDeletionOrUpdateAdapter<MusicsBean.MusicsPlay> __updateAdapterOfMusicsPlayAsMusicsBean;

  /**
   * The same converter instance turns the singer_info value into a string with set when binding
   * and back with get when reading. The two directions must stay inverse so that a bean written
   * and read back carries an equal singer_info.
   */
  private final SingerInfoBeanConverters __singerInfoBeanConverters = new SingerInfoBeanConverters();

  /**
   * Does the same for the album_info column: a bean written and then read goes through set and
   * then get on this one instance.
   */
  private final AlbumInfoBeanConverters __albumInfoBeanConverters = new AlbumInfoBeanConverters();

  /**
   * Builds the four write adapters once per DAO. Each pairs a SQL string from createQuery with a
   * bind method that fills its placeholders, and the DAO methods below reuse them on every call.
   */
  public MusicInfoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery for the SQL text and then bind once for each bean being inserted.
    this.__insertionAdapterOfMusicsBean = new EntityInsertionAdapter<MusicsBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the 26 placeholders are positional, so bind below must fill index 1
        // with id, 2 with name and so on up to 26 with is_collect; adding or reordering a column
        // means changing both in step. OR REPLACE makes a row that clashes on a uniqueness
        // constraint get deleted and replaced by the new one, instead of the insert failing.
        return "INSERT OR REPLACE INTO `MusicsBean` (`id`,`name`,`cover`,`attribute`,`price`,`price_detail_id`,`file`,`isPlay`,`can_play`,`pay_price`,`singer_info`,`album_info`,`is_yi_song`,`duration`,`lyric_file`,`status`,`sort`,`listen_num`,`pay_num`,`collect_num`,`comment_num`,`like_num`,`search_num`,`created_at`,`updated_at`,`is_collect`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicsBean value) {
        // Each nullable String field needs its own branch because a null must be bound with
        // bindNull; a null id is stored as SQL NULL rather than skipped.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        // attribute comes from a primitive int, so it is bound directly as a long and has no null
        // case.
        stmt.bindLong(4, value.getAttribute());
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        if (value.getPrice_detail_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrice_detail_id());
        }
        if (value.getFile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read methods map any nonzero value back to true.
        final int _tmp;
        _tmp = value.isPlay() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCan_play() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getPay_price() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPay_price());
        }
        final String _tmp_2;
        // The converter's string form of singer_info goes into column 11. When set returns null
        // the column is stored as NULL, and on read that null is what get receives.
        _tmp_2 = __singerInfoBeanConverters.set(value.getSinger_info());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __albumInfoBeanConverters.set(value.getAlbum_info());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // is_yi_song, duration and the status, sort and counter columns below all come from
        // primitive ints, so each is bound as a long with no null branch.
        stmt.bindLong(13, value.getIs_yi_song());
        stmt.bindLong(14, value.getDuration());
        if (value.getLyric_file() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLyric_file());
        }
        stmt.bindLong(16, value.getStatus());
        stmt.bindLong(17, value.getSort());
        stmt.bindLong(18, value.getListen_num());
        stmt.bindLong(19, value.getPay_num());
        stmt.bindLong(20, value.getCollect_num());
        stmt.bindLong(21, value.getComment_num());
        stmt.bindLong(22, value.getLike_num());
        stmt.bindLong(23, value.getSearch_num());
        if (value.getCreated_at() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdated_at());
        }
        // is_collect is written as 1 or 0 at position 26, the last column in the INSERT list.
        final int _tmp_4;
        _tmp_4 = value.getIs_collect() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
      }
    };
    // UPDATE OR REPLACE: a row that would clash on a unique column is replaced instead of failing
    // the statement.
    this.__updateAdapterOfMusicsBean = new EntityDeletionOrUpdateAdapter<MusicsBean>(__db) {
      @Override
      public String createQuery() {
        // There are 27 placeholders: 26 in SET, in the same column order as the insert, plus one
        // in WHERE. The row is found by the bean's id and id is rewritten with that same value, so
        // a row's id never changes through this statement.
        return "UPDATE OR REPLACE `MusicsBean` SET `id` = ?,`name` = ?,`cover` = ?,`attribute` = ?,`price` = ?,`price_detail_id` = ?,`file` = ?,`isPlay` = ?,`can_play` = ?,`pay_price` = ?,`singer_info` = ?,`album_info` = ?,`is_yi_song` = ?,`duration` = ?,`lyric_file` = ?,`status` = ?,`sort` = ?,`listen_num` = ?,`pay_num` = ?,`collect_num` = ?,`comment_num` = ?,`like_num` = ?,`search_num` = ?,`created_at` = ?,`updated_at` = ?,`is_collect` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicsBean value) {
        // Positions 1 to 26 are bound exactly as in the insert adapter, so the two bind methods
        // must be edited together whenever a column changes.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        stmt.bindLong(4, value.getAttribute());
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrice());
        }
        if (value.getPrice_detail_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrice_detail_id());
        }
        if (value.getFile() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFile());
        }
        final int _tmp;
        _tmp = value.isPlay() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCan_play() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getPay_price() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPay_price());
        }
        final String _tmp_2;
        _tmp_2 = __singerInfoBeanConverters.set(value.getSinger_info());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __albumInfoBeanConverters.set(value.getAlbum_info());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        stmt.bindLong(13, value.getIs_yi_song());
        stmt.bindLong(14, value.getDuration());
        if (value.getLyric_file() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLyric_file());
        }
        stmt.bindLong(16, value.getStatus());
        stmt.bindLong(17, value.getSort());
        stmt.bindLong(18, value.getListen_num());
        stmt.bindLong(19, value.getPay_num());
        stmt.bindLong(20, value.getCollect_num());
        stmt.bindLong(21, value.getComment_num());
        stmt.bindLong(22, value.getLike_num());
        stmt.bindLong(23, value.getSearch_num());
        if (value.getCreated_at() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getUpdated_at());
        }
        final int _tmp_4;
        _tmp_4 = value.getIs_collect() ? 1 : 0;
        stmt.bindLong(26, _tmp_4);
        // Position 27 is the WHERE id. If the id is null, "id = NULL" is never true in SQL, so no
        // row is updated and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getId());
        }
      }
    };
    // Adapter for the MusicsCollect partial type, which writes into the MusicsBean table rather
    // than a table of its own.
    this.__updateAdapterOfMusicsCollectAsMusicsBean = new EntityDeletionOrUpdateAdapter<MusicsBean.MusicsCollect>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: three in SET and the id again in WHERE. Columns other than
        // collect_num and is_collect are left as stored.
        return "UPDATE OR REPLACE `MusicsBean` SET `id` = ?,`collect_num` = ?,`is_collect` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicsBean.MusicsCollect value) {
        // The id is bound twice, at position 1 for SET and at position 4 for WHERE. Both come from
        // the same getter, so the matched row keeps its id.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // collect_num is bound as given rather than incremented in SQL, so the caller must pass
        // the new total; for example, passing 5 stores 5 whatever the row held before.
        stmt.bindLong(2, value.getCollect_num());
        final int _tmp;
        // The collect flag is stored as 1 or 0, read through the isIs_collect getter of the
        // partial type.
        _tmp = value.isIs_collect() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
    // Adapter for the MusicsPlay partial type, which also writes into the MusicsBean table.
    this.__updateAdapterOfMusicsPlayAsMusicsBean = new EntityDeletionOrUpdateAdapter<MusicsBean.MusicsPlay>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: id and isPlay in SET, then the id in WHERE; every other column of
        // the row is kept.
        return "UPDATE OR REPLACE `MusicsBean` SET `id` = ?,`isPlay` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MusicsBean.MusicsPlay value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // The play flag becomes 1 or 0, and queryPlay below selects rows where this column equals
        // 1.
        final int _tmp;
        _tmp = value.isPlay() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Same id in WHERE as in SET, so a null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
      }
    };
  }

  /**
   * assertNotSuspendingTransaction first checks that no suspending transaction is open on this
   * thread, which Room rejects for these blocking calls. setTransactionSuccessful is reached only
   * if insert returns normally, so an exception skips it and endTransaction in finally rolls the
   * insert back.
   */
  @Override
  public void addMusic(MusicsBean musics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The bean's fields are read and bound at this moment, so later changes to the object do not
      // reach the stored row.
      __insertionAdapterOfMusicsBean.insert(musics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle returns the number of rows changed, but that count is dropped here. Updating an id that
   * is not in the table therefore does nothing and reports nothing, and a new row has to come from
   * addMusic.
   */
  @Override
  public void updateMusic(MusicsBean musics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the bean into the 27-placeholder UPDATE and runs it; the row changed is the
      // one whose id equals the bean's id.
      __updateAdapterOfMusicsBean.handle(musics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as updateMusic, applied to the three-column collect update; a missing
   * id changes no row and raises no error.
   */
  @Override
  public void updateCollect(MusicsBean.MusicsCollect collect) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMusicsCollectAsMusicsBean.handle(collect);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same pattern for the isPlay-only update. It changes only the row with the given id and does
   * not clear isPlay on any other row.
   */
  @Override
  public void updatePlay(MusicsBean.MusicsPlay play) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMusicsPlayAsMusicsBean.handle(play);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows have this id, so 0 means absent and a caller can test the result with >
   * 0. A null id binds NULL, "id = NULL" is never true, and the count comes back 0.
   */
  @Override
  public int queryExist(String id) {
    final String _sql = "SELECT COUNT(*) FROM MusicsBean  WHERE id = ?";
    // acquire takes a query object from Room's shared pool sized for one argument; it must be
    // handed back with release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // false means the rows are not copied into memory first, and null means no cancellation
    // signal; the cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the else branch only guards an empty cursor; with no
      // matching ids the single row holds 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, and neither may be
      // used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row with that id, or null when there is none.
   */
  @Override
  public MusicsBean findMediaById(String id) {
    // LIMIT 1 asks SQLite for at most one row, so if several rows shared an id, only the first
    // SQLite yields would come back.
    final String _sql = "SELECT * FROM MusicsBean WHERE id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, because SELECT *
      // fixes no order in the code. getColumnIndexOrThrow throws if the table lacks any of these
      // 26 columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "price_detail_id");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlay");
      final int _cursorIndexOfCanPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "can_play");
      final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_price");
      final int _cursorIndexOfSingerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "singer_info");
      final int _cursorIndexOfAlbumInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "album_info");
      final int _cursorIndexOfIsYiSong = CursorUtil.getColumnIndexOrThrow(_cursor, "is_yi_song");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLyricFile = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric_file");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfListenNum = CursorUtil.getColumnIndexOrThrow(_cursor, "listen_num");
      final int _cursorIndexOfPayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_num");
      final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_num");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "like_num");
      final int _cursorIndexOfSearchNum = CursorUtil.getColumnIndexOrThrow(_cursor, "search_num");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      final MusicsBean _result;
      if(_cursor.moveToFirst()) {
        _result = new MusicsBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _result.setCover(_tmpCover);
        final int _tmpAttribute;
        // Integer columns are read with getInt and passed to primitive setters, so the bean never
        // receives null for them.
        _tmpAttribute = _cursor.getInt(_cursorIndexOfAttribute);
        _result.setAttribute(_tmpAttribute);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final String _tmpPrice_detail_id;
        _tmpPrice_detail_id = _cursor.getString(_cursorIndexOfPriceDetailId);
        _result.setPrice_detail_id(_tmpPrice_detail_id);
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        _result.setFile(_tmpFile);
        final boolean _tmpIsPlay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPlay);
        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false, matching
        // how the write adapters bind the flag.
        _tmpIsPlay = _tmp != 0;
        _result.setPlay(_tmpIsPlay);
        final boolean _tmpCan_play;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanPlay);
        _tmpCan_play = _tmp_1 != 0;
        _result.setCan_play(_tmpCan_play);
        final String _tmpPay_price;
        _tmpPay_price = _cursor.getString(_cursorIndexOfPayPrice);
        _result.setPay_price(_tmpPay_price);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSingerInfo);
        // get reverses the converter's set: the string stored by the insert or update adapters is
        // turned back into the singer_info value before the setter runs.
        _result.setSinger_info(__singerInfoBeanConverters.get(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAlbumInfo);
        _result.setAlbum_info(__albumInfoBeanConverters.get(_tmp_3));
        final int _tmpIs_yi_song;
        _tmpIs_yi_song = _cursor.getInt(_cursorIndexOfIsYiSong);
        _result.setIs_yi_song(_tmpIs_yi_song);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
        final String _tmpLyric_file;
        _tmpLyric_file = _cursor.getString(_cursorIndexOfLyricFile);
        _result.setLyric_file(_tmpLyric_file);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _result.setSort(_tmpSort);
        final int _tmpListen_num;
        _tmpListen_num = _cursor.getInt(_cursorIndexOfListenNum);
        _result.setListen_num(_tmpListen_num);
        final int _tmpPay_num;
        _tmpPay_num = _cursor.getInt(_cursorIndexOfPayNum);
        _result.setPay_num(_tmpPay_num);
        final int _tmpCollect_num;
        _tmpCollect_num = _cursor.getInt(_cursorIndexOfCollectNum);
        _result.setCollect_num(_tmpCollect_num);
        final int _tmpComment_num;
        _tmpComment_num = _cursor.getInt(_cursorIndexOfCommentNum);
        _result.setComment_num(_tmpComment_num);
        final int _tmpLike_num;
        _tmpLike_num = _cursor.getInt(_cursorIndexOfLikeNum);
        _result.setLike_num(_tmpLike_num);
        final int _tmpSearch_num;
        _tmpSearch_num = _cursor.getInt(_cursorIndexOfSearchNum);
        _result.setSearch_num(_tmpSearch_num);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result.setUpdated_at(_tmpUpdated_at);
        final boolean _tmpIs_collect;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollect);
        _tmpIs_collect = _tmp_4 != 0;
        _result.setIs_collect(_tmpIs_collect);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData that re-runs the by-id query each time the MusicsBean table is invalidated.
   * It publishes the current row, or null once the row is gone. The id is bound here, once, so the
   * id this LiveData observes cannot change afterwards.
   */
  @Override
  public LiveData<MusicsBean> findMediaByIdOb(String id) {
    // Same SQL as the blocking lookup, so both return at most one row for a given id.
    final String _sql = "SELECT * FROM MusicsBean WHERE id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The table-name array tells the invalidation tracker which changes trigger a re-query, and
    // false means the query is not wrapped in a transaction. Room runs the callable off the
    // calling thread when the LiveData becomes active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicsBean"}, false, new Callable<MusicsBean>() {
      @Override
      public MusicsBean call() throws Exception {
        // The cursor is closed after each run, but the statement is not released here because it
        // is reused on every later re-query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The 26 column lookups are repeated on every run because each run opens a fresh cursor.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "price_detail_id");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlay");
          final int _cursorIndexOfCanPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "can_play");
          final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_price");
          final int _cursorIndexOfSingerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "singer_info");
          final int _cursorIndexOfAlbumInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "album_info");
          final int _cursorIndexOfIsYiSong = CursorUtil.getColumnIndexOrThrow(_cursor, "is_yi_song");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLyricFile = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric_file");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfListenNum = CursorUtil.getColumnIndexOrThrow(_cursor, "listen_num");
          final int _cursorIndexOfPayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_num");
          final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
          final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_num");
          final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "like_num");
          final int _cursorIndexOfSearchNum = CursorUtil.getColumnIndexOrThrow(_cursor, "search_num");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
          final MusicsBean _result;
          // Zero rows makes this run publish null, which happens for an unknown id or after the
          // row has been deleted.
          if(_cursor.moveToFirst()) {
            _result = new MusicsBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _result.setCover(_tmpCover);
            final int _tmpAttribute;
            _tmpAttribute = _cursor.getInt(_cursorIndexOfAttribute);
            _result.setAttribute(_tmpAttribute);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final String _tmpPrice_detail_id;
            _tmpPrice_detail_id = _cursor.getString(_cursorIndexOfPriceDetailId);
            _result.setPrice_detail_id(_tmpPrice_detail_id);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            _result.setFile(_tmpFile);
            final boolean _tmpIsPlay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPlay);
            _tmpIsPlay = _tmp != 0;
            _result.setPlay(_tmpIsPlay);
            final boolean _tmpCan_play;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanPlay);
            _tmpCan_play = _tmp_1 != 0;
            _result.setCan_play(_tmpCan_play);
            final String _tmpPay_price;
            _tmpPay_price = _cursor.getString(_cursorIndexOfPayPrice);
            _result.setPay_price(_tmpPay_price);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSingerInfo);
            _result.setSinger_info(__singerInfoBeanConverters.get(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAlbumInfo);
            _result.setAlbum_info(__albumInfoBeanConverters.get(_tmp_3));
            final int _tmpIs_yi_song;
            _tmpIs_yi_song = _cursor.getInt(_cursorIndexOfIsYiSong);
            _result.setIs_yi_song(_tmpIs_yi_song);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final String _tmpLyric_file;
            _tmpLyric_file = _cursor.getString(_cursorIndexOfLyricFile);
            _result.setLyric_file(_tmpLyric_file);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _result.setSort(_tmpSort);
            final int _tmpListen_num;
            _tmpListen_num = _cursor.getInt(_cursorIndexOfListenNum);
            _result.setListen_num(_tmpListen_num);
            final int _tmpPay_num;
            _tmpPay_num = _cursor.getInt(_cursorIndexOfPayNum);
            _result.setPay_num(_tmpPay_num);
            final int _tmpCollect_num;
            _tmpCollect_num = _cursor.getInt(_cursorIndexOfCollectNum);
            _result.setCollect_num(_tmpCollect_num);
            final int _tmpComment_num;
            _tmpComment_num = _cursor.getInt(_cursorIndexOfCommentNum);
            _result.setComment_num(_tmpComment_num);
            final int _tmpLike_num;
            _tmpLike_num = _cursor.getInt(_cursorIndexOfLikeNum);
            _result.setLike_num(_tmpLike_num);
            final int _tmpSearch_num;
            _tmpSearch_num = _cursor.getInt(_cursorIndexOfSearchNum);
            _result.setSearch_num(_tmpSearch_num);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreated_at(_tmpCreated_at);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdated_at(_tmpUpdated_at);
            final boolean _tmpIs_collect;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollect);
            _tmpIs_collect = _tmp_4 != 0;
            _result.setIs_collect(_tmpIs_collect);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is finalized, once the garbage
      // collector reclaims it after the LiveData is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every row whose id is one of ids.
   */
  @Override
  public List<MusicsBean> findMediaById(String... ids) {
    // The IN list is built at call time because the number of placeholders depends on how many ids
    // are passed.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM MusicsBean WHERE id IN(");
    // A null ids array throws here. An empty array produces "id IN()", which SQLite accepts and
    // which matches no rows.
    final int _inputSize = ids.length;
    // Adds one "?" per id joined by commas; for three ids the SQL ends with "IN(?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per id, so for three ids the query object is acquired with room for
    // three.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in array order starting at index 1. A null element binds NULL, which IN never
    // matches, so it adds no row.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved once for the whole result and then reused for every row in the
      // loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfPriceDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "price_detail_id");
      final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
      final int _cursorIndexOfPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlay");
      final int _cursorIndexOfCanPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "can_play");
      final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_price");
      final int _cursorIndexOfSingerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "singer_info");
      final int _cursorIndexOfAlbumInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "album_info");
      final int _cursorIndexOfIsYiSong = CursorUtil.getColumnIndexOrThrow(_cursor, "is_yi_song");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfLyricFile = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric_file");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
      final int _cursorIndexOfListenNum = CursorUtil.getColumnIndexOrThrow(_cursor, "listen_num");
      final int _cursorIndexOfPayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_num");
      final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
      final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_num");
      final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "like_num");
      final int _cursorIndexOfSearchNum = CursorUtil.getColumnIndexOrThrow(_cursor, "search_num");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
      // The list is pre-sized to the cursor's row count. Rows arrive in the order SQLite returns
      // them, not the order of ids, and an id given twice still yields its row once because IN
      // tests membership.
      final List<MusicsBean> _result = new ArrayList<MusicsBean>(_cursor.getCount());
      // The cursor starts before the first row, so this loop visits every row, and with zero rows
      // the method returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final MusicsBean _item_1;
        _item_1 = new MusicsBean();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        _item_1.setCover(_tmpCover);
        final int _tmpAttribute;
        _tmpAttribute = _cursor.getInt(_cursorIndexOfAttribute);
        _item_1.setAttribute(_tmpAttribute);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item_1.setPrice(_tmpPrice);
        final String _tmpPrice_detail_id;
        _tmpPrice_detail_id = _cursor.getString(_cursorIndexOfPriceDetailId);
        _item_1.setPrice_detail_id(_tmpPrice_detail_id);
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        _item_1.setFile(_tmpFile);
        final boolean _tmpIsPlay;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPlay);
        _tmpIsPlay = _tmp != 0;
        _item_1.setPlay(_tmpIsPlay);
        final boolean _tmpCan_play;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCanPlay);
        _tmpCan_play = _tmp_1 != 0;
        _item_1.setCan_play(_tmpCan_play);
        final String _tmpPay_price;
        _tmpPay_price = _cursor.getString(_cursorIndexOfPayPrice);
        _item_1.setPay_price(_tmpPay_price);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfSingerInfo);
        _item_1.setSinger_info(__singerInfoBeanConverters.get(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAlbumInfo);
        _item_1.setAlbum_info(__albumInfoBeanConverters.get(_tmp_3));
        final int _tmpIs_yi_song;
        _tmpIs_yi_song = _cursor.getInt(_cursorIndexOfIsYiSong);
        _item_1.setIs_yi_song(_tmpIs_yi_song);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item_1.setDuration(_tmpDuration);
        final String _tmpLyric_file;
        _tmpLyric_file = _cursor.getString(_cursorIndexOfLyricFile);
        _item_1.setLyric_file(_tmpLyric_file);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        _item_1.setSort(_tmpSort);
        final int _tmpListen_num;
        _tmpListen_num = _cursor.getInt(_cursorIndexOfListenNum);
        _item_1.setListen_num(_tmpListen_num);
        final int _tmpPay_num;
        _tmpPay_num = _cursor.getInt(_cursorIndexOfPayNum);
        _item_1.setPay_num(_tmpPay_num);
        final int _tmpCollect_num;
        _tmpCollect_num = _cursor.getInt(_cursorIndexOfCollectNum);
        _item_1.setCollect_num(_tmpCollect_num);
        final int _tmpComment_num;
        _tmpComment_num = _cursor.getInt(_cursorIndexOfCommentNum);
        _item_1.setComment_num(_tmpComment_num);
        final int _tmpLike_num;
        _tmpLike_num = _cursor.getInt(_cursorIndexOfLikeNum);
        _item_1.setLike_num(_tmpLike_num);
        final int _tmpSearch_num;
        _tmpSearch_num = _cursor.getInt(_cursorIndexOfSearchNum);
        _item_1.setSearch_num(_tmpSearch_num);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item_1.setCreated_at(_tmpCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item_1.setUpdated_at(_tmpUpdated_at);
        final boolean _tmpIs_collect;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollect);
        _tmpIs_collect = _tmp_4 != 0;
        _item_1.setIs_collect(_tmpIs_collect);
        // Each row becomes a new bean, so no bean object is shared between list entries.
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes the row flagged as playing. The LiveData publishes a bean for the first row with
   * isPlay = 1, or null when no row has it, and re-runs after every change to MusicsBean.
   */
  @Override
  public LiveData<MusicsBean> queryPlay() {
    // If several rows have isPlay = 1, the first row SQLite yields is returned; no ORDER BY fixes
    // which one.
    final String _sql = "SELECT * FROM MusicsBean  WHERE isPlay = 1";
    // The query has no arguments, so the pooled object is acquired with size 0 and nothing is
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"MusicsBean"}, false, new Callable<MusicsBean>() {
      @Override
      public MusicsBean call() throws Exception {
        // Each invalidation re-executes the isPlay = 1 query against the current contents of the
        // table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfAttribute = CursorUtil.getColumnIndexOrThrow(_cursor, "attribute");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfPriceDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "price_detail_id");
          final int _cursorIndexOfFile = CursorUtil.getColumnIndexOrThrow(_cursor, "file");
          final int _cursorIndexOfPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "isPlay");
          final int _cursorIndexOfCanPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "can_play");
          final int _cursorIndexOfPayPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_price");
          final int _cursorIndexOfSingerInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "singer_info");
          final int _cursorIndexOfAlbumInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "album_info");
          final int _cursorIndexOfIsYiSong = CursorUtil.getColumnIndexOrThrow(_cursor, "is_yi_song");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfLyricFile = CursorUtil.getColumnIndexOrThrow(_cursor, "lyric_file");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfListenNum = CursorUtil.getColumnIndexOrThrow(_cursor, "listen_num");
          final int _cursorIndexOfPayNum = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_num");
          final int _cursorIndexOfCollectNum = CursorUtil.getColumnIndexOrThrow(_cursor, "collect_num");
          final int _cursorIndexOfCommentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_num");
          final int _cursorIndexOfLikeNum = CursorUtil.getColumnIndexOrThrow(_cursor, "like_num");
          final int _cursorIndexOfSearchNum = CursorUtil.getColumnIndexOrThrow(_cursor, "search_num");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "is_collect");
          final MusicsBean _result;
          // Only the first row is turned into a bean, and any further rows with isPlay = 1 are
          // ignored.
          if(_cursor.moveToFirst()) {
            _result = new MusicsBean();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _result.setCover(_tmpCover);
            final int _tmpAttribute;
            _tmpAttribute = _cursor.getInt(_cursorIndexOfAttribute);
            _result.setAttribute(_tmpAttribute);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            _result.setPrice(_tmpPrice);
            final String _tmpPrice_detail_id;
            _tmpPrice_detail_id = _cursor.getString(_cursorIndexOfPriceDetailId);
            _result.setPrice_detail_id(_tmpPrice_detail_id);
            final String _tmpFile;
            _tmpFile = _cursor.getString(_cursorIndexOfFile);
            _result.setFile(_tmpFile);
            final boolean _tmpIsPlay;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPlay);
            _tmpIsPlay = _tmp != 0;
            _result.setPlay(_tmpIsPlay);
            final boolean _tmpCan_play;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanPlay);
            _tmpCan_play = _tmp_1 != 0;
            _result.setCan_play(_tmpCan_play);
            final String _tmpPay_price;
            _tmpPay_price = _cursor.getString(_cursorIndexOfPayPrice);
            _result.setPay_price(_tmpPay_price);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSingerInfo);
            _result.setSinger_info(__singerInfoBeanConverters.get(_tmp_2));
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfAlbumInfo);
            _result.setAlbum_info(__albumInfoBeanConverters.get(_tmp_3));
            final int _tmpIs_yi_song;
            _tmpIs_yi_song = _cursor.getInt(_cursorIndexOfIsYiSong);
            _result.setIs_yi_song(_tmpIs_yi_song);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final String _tmpLyric_file;
            _tmpLyric_file = _cursor.getString(_cursorIndexOfLyricFile);
            _result.setLyric_file(_tmpLyric_file);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _result.setSort(_tmpSort);
            final int _tmpListen_num;
            _tmpListen_num = _cursor.getInt(_cursorIndexOfListenNum);
            _result.setListen_num(_tmpListen_num);
            final int _tmpPay_num;
            _tmpPay_num = _cursor.getInt(_cursorIndexOfPayNum);
            _result.setPay_num(_tmpPay_num);
            final int _tmpCollect_num;
            _tmpCollect_num = _cursor.getInt(_cursorIndexOfCollectNum);
            _result.setCollect_num(_tmpCollect_num);
            final int _tmpComment_num;
            _tmpComment_num = _cursor.getInt(_cursorIndexOfCommentNum);
            _result.setComment_num(_tmpComment_num);
            final int _tmpLike_num;
            _tmpLike_num = _cursor.getInt(_cursorIndexOfLikeNum);
            _result.setLike_num(_tmpLike_num);
            final int _tmpSearch_num;
            _tmpSearch_num = _cursor.getInt(_cursorIndexOfSearchNum);
            _result.setSearch_num(_tmpSearch_num);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreated_at(_tmpCreated_at);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdated_at(_tmpUpdated_at);
            final boolean _tmpIs_collect;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCollect);
            _tmpIs_collect = _tmp_4 != 0;
            _result.setIs_collect(_tmpIs_collect);
          } else {
            // When no row is playing, observers receive null and must handle it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in findMediaByIdOb, the statement is released only when this callable is reclaimed,
      // since every re-query needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
