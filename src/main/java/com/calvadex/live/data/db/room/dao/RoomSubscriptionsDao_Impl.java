/*
 * Stores, deletes and looks up rows of the room_subscriptions table, where each row holds a room
 * id and a start time. The constructor builds one insertion adapter and one deletion adapter on
 * the same database, and the two write methods run them inside an explicit transaction. All three
 * methods pass their work to CoroutinesRoom.execute, which runs the Callable on Room's background
 * executor and resumes the continuation with the result, so callers suspend instead of blocking.
 */
package com.calvadex.live.data.db.room.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvadex.live.data.models.RoomSubscription;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RoomSubscriptionsDao_Impl implements RoomSubscriptionsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomSubscription> __insertionAdapterOfRoomSubscription;

  private final EntityDeletionOrUpdateAdapter<RoomSubscription> __deletionAdapterOfRoomSubscription;

  public RoomSubscriptionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes both columns from a RoomSubscription. OR REPLACE overwrites a row that conflicts with
    // a unique constraint instead of failing the insert.
    this.__insertionAdapterOfRoomSubscription = new EntityInsertionAdapter<RoomSubscription>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `room_subscriptions` (`room_id`,`start_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSubscription value) {
        // A null room id is bound as SQL NULL rather than causing a throw.
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
        stmt.bindLong(2, value.getStartTime());
      }
    };
    // Only room_id is bound, so a delete removes matching rows whatever their start_time. A null
    // id matches nothing, because = NULL is never true in SQL.
    this.__deletionAdapterOfRoomSubscription = new EntityDeletionOrUpdateAdapter<RoomSubscription>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `room_subscriptions` WHERE `room_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomSubscription value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
      }
    };
  }

  @Override
  public Object addToSubscriptions(final RoomSubscription roomSubscription,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomSubscription.insert(roomSubscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object remove(final RoomSubscription roomSubscription, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deletes by the entity's room_id, using the same transaction pattern as
          // addToSubscriptions.
          __deletionAdapterOfRoomSubscription.handle(roomSubscription);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object hasSubscribedToRoom(final String id, Continuation<? super Boolean> continuation) {
    // EXISTS yields one row holding 0 or 1. For example, it yields 1 when a row with room_id "abc"
    // is stored, which becomes true.
    final String _sql = "SELECT EXISTS(SELECT * FROM room_subscriptions WHERE room_id = ?)";
    // The pooled statement is bound here, before the Callable runs, and is given back in the
    // finally block after the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // The result is null only if the cursor has no row or the column is NULL, and an
            // EXISTS query produces neither.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
