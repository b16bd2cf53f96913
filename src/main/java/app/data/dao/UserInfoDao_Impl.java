/*
 * Implements the UserInfo DAO on a Room database. The constructor builds an insertion adapter and
 * an update adapter that map the seventeen UserInfo fields onto bound SQL parameters, and each
 * public method passes a Callable to CoroutinesRoom.execute, which suspends the caller until the
 * work finishes. Insert and update batches run through InsertUsersCallable and
 * UpdateUsersCallable, which use the public database and adapter fields and wrap the whole array
 * in one transaction. getUserByUid binds its query first, then maps the first row back through the
 * all-arguments UserInfo constructor. The fellowSub and friends lists are stored as text through
 * TimeFormatter in both directions.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.tortator.ourtalk.model.UserInfo;
import com.tortator.ourtalk.model.UserSimple;

import app.ui.style.TimeFormatter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;


public final class UserInfoDao_Impl implements UserInfoDao {

    /**
     * Shared with InsertUsersCallable and UpdateUsersCallable, which begin and end their
     * transactions on it.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and used by InsertUsersCallable for each insert batch.
     */
    public final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;
    /**
     * Used by UpdateUsersCallable, where handleMultiple binds and runs the UPDATE once for each
     * user.
     */
    public final EntityDeletionOrUpdateAdapter<UserInfo> __updateAdapterOfUserInfo;


    /**
     * Stores the database and builds both adapters; each adapter pairs its bind method with the
     * SQL returned by its createQuery().
     */
    public UserInfoDao_Impl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserInfo value) {
                // Indexes 1 to 17 track the column list in createQuery() one for one; the update adapter
                // repeats this numbering and must change with it.
                statement.bindLong(1, value.getId());
                // Every nullable String field, from uid through lastTimeOnline plus timeLearned,
                // goes through a null check, so null is stored as SQL NULL and never reaches
                // bindString.
                if (value.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUid());
                }

                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }

                if (value.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getEmail());
                }

                if (value.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvatar());
                }

                if (value.getProvider() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getProvider());
                }

                if (value.getPhoneNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPhoneNumber());
                }

                // timeCreated and lastTimeOnline are bound as the text the getters return; no date
                // conversion happens here.
                if (value.getTimeCreated() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getTimeCreated());
                }

                if (value.getLastTimeOnline() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getLastTimeOnline());
                }

                // type and level are ints widened to long for bindLong, and getInt reads them
                // back.
                statement.bindLong(10, (long) value.getType());
                statement.bindLong(11, (long) value.getLevel());
                if (value.getTimeLearned() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getTimeLearned());
                }

                // fellowSub and friends become text through TimeFormatter.userListToString;
                // getUserByUid reverses this with stringToUserList, so both sides must use the
                // same format.
                ArrayList<UserSimple> fellowSub = value.getFellowSub();
                String fellowSubJson = TimeFormatter.userListToString(fellowSub);
                if (fellowSubJson == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, fellowSubJson);
                }

                ArrayList<UserSimple> friends = value.getFriends();
                String friendsJson = TimeFormatter.userListToString(friends);
                if (friendsJson == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, friendsJson);
                }

                // fellowId is bound with no null branch and read back with getLong.
                statement.bindLong(15, value.getFellowId());
                // Booleans are stored as 1 or 0, and any non-zero value reads back as true.
                statement.bindLong(16, value.getUserIsBlocked() ? 1 : 0);
                statement.bindLong(17, value.getUserIsOnline() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR REPLACE: inserting a user that conflicts with a stored row deletes that row
                // and writes the new one instead of failing, so insert also serves to overwrite an
                // existing user.
                return "INSERT OR REPLACE INTO `UserInfo` (`id`,`uid`,`name`,`email`,`avatar`,`provider`,`phoneNumber`,`timeCreated`,`lastTimeOnline`,`type`,`level`,`timeLearned`,`fellowSub`,`friends`,`fellowId`,`userIsBlocked`,`userIsOnline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds the same seventeen values, in the same order as the insert adapter, and then binds
        // the id once more at index 18 for the WHERE clause.
        this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserInfo entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUid());
                }

                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }

                if (entity.getEmail() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getEmail());
                }

                if (entity.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getAvatar());
                }

                if (entity.getProvider() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getProvider());
                }

                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoneNumber());
                }

                if (entity.getTimeCreated() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getTimeCreated());
                }

                if (entity.getLastTimeOnline() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getLastTimeOnline());
                }

                statement.bindLong(10, (long) entity.getType());
                statement.bindLong(11, (long) entity.getLevel());
                if (entity.getTimeLearned() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getTimeLearned());
                }

                ArrayList<UserSimple> fellowSub = entity.getFellowSub();
                String _tmpFellowSub = TimeFormatter.userListToString(fellowSub);
                if (_tmpFellowSub == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, _tmpFellowSub);
                }

                ArrayList<UserSimple> friends = entity.getFriends();
                String _tmpFriends = TimeFormatter.userListToString(friends);
                if (_tmpFriends == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, _tmpFriends);
                }

                statement.bindLong(15, entity.getFellowId());
                statement.bindLong(16, entity.getUserIsBlocked() ? 1 : 0);
                statement.bindLong(17, entity.getUserIsOnline() ? 1 : 0);
                // Index 18 fills WHERE `id` = ?, so the entity's id picks the row; SET writes the
                // same id back, leaving the key unchanged.
                statement.bindLong(18, entity.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT: a constraint violation aborts the statement; a user whose id matches
                // no row updates nothing and raises no error.
                return "UPDATE OR ABORT `UserInfo` SET `id` = ?,`uid` = ?,`name` = ?,`email` = ?,`avatar` = ?,`provider` = ?,`phoneNumber` = ?,`timeCreated` = ?,`lastTimeOnline` = ?,`type` = ?,`level` = ?,`timeLearned` = ?,`fellowSub` = ?,`friends` = ?,`fellowId` = ?,`userIsBlocked` = ?,`userIsOnline` = ? WHERE `id` = ?";
            }
        };

    }

    @Override
    public Object insert(UserInfo[] userInfos, Continuation<? super Unit> continuation) {
        // InsertUsersCallable wraps the whole array in one transaction, so a failure on any user
        // keeps no row of the batch.
        return CoroutinesRoom.execute(this.database, true, new InsertUsersCallable(this, userInfos), continuation);
    }

    @Override
    public Object update(UserInfo[] userInfos, Continuation<? super Unit> continuation) {
        // Uses the same single-transaction handling as insert, through UpdateUsersCallable.
        return CoroutinesRoom.execute(this.database, true, new UpdateUsersCallable(this, userInfos), continuation);
    }

    @Override
    public Object getUserByUid(String userId, Continuation<? super UserInfo> continuation) {
        // The query is acquired and bound before execute and released in the Callable's finally
        // block. SQLite LIKE ignores ASCII case and treats % and _ as wildcards, so the uid "Ab_1"
        // also matches "aBx1".
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from UserInfo WHERE uid like ?", 1);
        // A null uid binds SQL NULL; uid LIKE NULL is never true, so the lookup finds no row and
        // returns null.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false: a plain read that is not run as a transaction; the Callable's return value
        // becomes the result of the suspended call.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<UserInfo>() {

            @Override
            public UserInfo call() throws Exception {
                UserInfo _result;
                Cursor _cursor = DBUtil.query(UserInfoDao_Impl.this.database, _statement, false, null);

                UserInfo user;
                try {
                    // Columns are located by name, so the column order of SELECT * does not
                    // matter; a missing column throws, and finally still closes the cursor and
                    // releases the query.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
                    int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
                    int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    int _cursorIndexOfTimeCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "timeCreated");
                    int _cursorIndexOfLastTimeOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "lastTimeOnline");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    int _cursorIndexOfTimeLearned = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLearned");
                    int _cursorIndexOfFellowSub = CursorUtil.getColumnIndexOrThrow(_cursor, "fellowSub");
                    int _cursorIndexOfFriends = CursorUtil.getColumnIndexOrThrow(_cursor, "friends");
                    int _cursorIndexOfFellowId = CursorUtil.getColumnIndexOrThrow(_cursor, "fellowId");
                    int _cursorIndexOfUserIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "userIsBlocked");
                    int _cursorIndexOfUserIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "userIsOnline");
                    // Only the first matching row is mapped; further rows are ignored, and an
                    // empty result gives null.
                    if(_cursor.moveToFirst()) {
                        // Each column is read into a local first because UserInfo is built in a
                        // single constructor call at the end.
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpUid;
                        // Every String column turns SQL NULL into a Java null instead of calling
                        // getString on it.
                        if(!_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = _cursor.getString(_cursorIndexOfUid);
                        } else {
                            _tmpUid = null;
                        }

                        String _tmpName;
                        if(!_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        } else {
                            _tmpName = null;
                        }

                        String _tmpEmail;
                        if(!_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        } else {
                            _tmpEmail = null;
                        }

                        String _tmpAvatar;
                        if(!_cursor.isNull(_cursorIndexOfAvatar)) {
                            _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
                        } else {
                            _tmpAvatar = null;
                        }

                        String _tmpProvider;
                        if(!_cursor.isNull(_cursorIndexOfProvider)) {
                            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
                        } else {
                            _tmpProvider = null;
                        }

                        String _tmpPhoneNumber;
                        if(!_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        } else {
                            _tmpPhoneNumber = null;
                        }

                        String _tmpTimeCreated;
                        if(!_cursor.isNull(_cursorIndexOfTimeCreated)) {
                            _tmpTimeCreated = _cursor.getString(_cursorIndexOfTimeCreated);
                        } else {
                            _tmpTimeCreated = null;
                        }

                        String _tmpLastTimeOnline;
                        if(!_cursor.isNull(_cursorIndexOfLastTimeOnline)) {
                            _tmpLastTimeOnline = _cursor.getString(_cursorIndexOfLastTimeOnline);
                        } else {
                            _tmpLastTimeOnline = null;
                        }

                        // Primitive columns are read with no null check.
                        int _tmpType = _cursor.getInt(_cursorIndexOfType);
                        int _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
                        String _tmpTimeLearned;
                        if(!_cursor.isNull(_cursorIndexOfTimeLearned)) {
                            _tmpTimeLearned = _cursor.getString(_cursorIndexOfTimeLearned);
                        } else {
                            _tmpTimeLearned = null;
                        }

                        String _tmpFellowSub;
                        if(!_cursor.isNull(_cursorIndexOfFellowSub)) {
                            _tmpFellowSub = _cursor.getString(_cursorIndexOfFellowSub);
                        } else {
                            _tmpFellowSub = null;
                        }

                        // Decodes the text that userListToString wrote in the adapters; a NULL
                        // column is passed in as null.
                        ArrayList<UserSimple> _tmpFellowSub1 = TimeFormatter.stringToUserList(_tmpFellowSub);
                        String _tmpFriends;
                        if(!_cursor.isNull(_cursorIndexOfFriends)) {
                            _tmpFriends = _cursor.getString(_cursorIndexOfFriends);
                        } else {
                            _tmpFriends = null;
                        }

                        // The friends column is decoded the same way.
                        ArrayList<UserSimple> _tmpFriends1 = TimeFormatter.stringToUserList(_tmpFriends);
                        long _tmpFellowId = _cursor.getLong(_cursorIndexOfFellowId);
                        // Non-zero means true, which matches the 1 or 0 the adapters write.
                        boolean _tmpUserIsBlocked = _cursor.getInt(_cursorIndexOfUserIsBlocked) != 0;
                        boolean _tmpUserIsOnline = _cursor.getInt(_cursorIndexOfUserIsOnline) != 0;
                        // The arguments follow the INSERT column order; reordering the UserInfo
                        // constructor parameters would silently swap fields of the same type, such
                        // as name and email.
                        _result = new UserInfo(_tmpId, _tmpUid, _tmpName, _tmpEmail, _tmpAvatar, _tmpProvider, _tmpPhoneNumber, _tmpTimeCreated, _tmpLastTimeOnline, _tmpType, _tmpLevel, _tmpTimeLearned, _tmpFellowSub1, _tmpFriends1, _tmpFellowId, _tmpUserIsBlocked, _tmpUserIsOnline);
                    } else {
                        _result = null;
                    }

                    user = _result;
                } finally {
                    // Runs on every path, so the pooled query is returned once the cursor is
                    // closed.
                    _cursor.close();
                    _statement.release();
                }

                return user;
            }
        }, continuation);
    }

}
