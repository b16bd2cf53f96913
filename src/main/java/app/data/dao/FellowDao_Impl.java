/*
 * Implements the Fellow DAO on a Room database. The constructor builds two statement adapters that
 * turn a Fellow into bound SQL parameters, and each public method passes a Callable to
 * CoroutinesRoom.execute, which suspends the caller until the work finishes. Insert and update
 * batches run through InsertFellowsCallable and UpdateFellowsCallable, which use the public
 * database and adapter fields and wrap the whole array in one transaction. The id lookup binds its
 * query first, then maps the first result row back into a Fellow by column name. Certificates are
 * stored as Gson JSON text, and followers as text produced by TimeFormatter, in both directions.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.tortator.ourtalk.model.Certificate;
import com.tortator.ourtalk.model.Fellow;
import com.tortator.ourtalk.model.UserSimple;
import com.google.gson.Gson;

import app.data.CertificateListToken;
import app.ui.style.TimeFormatter;

import java.lang.reflect.Type;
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
import com.google.gson.reflect.TypeToken;
import androidx.room.util.CursorUtil;


public final class FellowDao_Impl implements FellowDao{

    /**
     * Also read by InsertFellowsCallable and UpdateFellowsCallable, which begin and end their
     * transactions on it.
     */
    public final RoomDatabase database;
    /**
     * Built once in the constructor and used by InsertFellowsCallable for every insert batch.
     */
    public final EntityInsertionAdapter<Fellow> __insertionAdapterOfFellow;
    /**
     * Built once in the constructor and used by UpdateFellowsCallable, whose handleMultiple binds
     * and runs the UPDATE once for each Fellow.
     */
    public final EntityDeletionOrUpdateAdapter<Fellow> __updateAdapterOfFellow;


    /**
     * Stores the database and builds the two adapters; each adapter pairs its bind method with the
     * SQL text returned by its createQuery().
     */
    public FellowDao_Impl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfFellow = new EntityInsertionAdapter<Fellow>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Fellow value) {
                // Indexes 1 to 11 follow the column order in the SQL from createQuery(); adding or moving a
                // column means renumbering here and in the update adapter.
                statement.bindLong(1, value.getId());
                // Each nullable text field has an explicit bindNull branch, so a null getter
                // result is stored as SQL NULL; introduce and country follow the same pattern.
                if (value.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUid());
                }

                if (value.getIntroduce() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getIntroduce());
                }

                if (value.getCountry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getCountry());
                }

                // timeTaught, star, voteCount and level are bound with no null branch and are read
                // back with getLong or getInt.
                statement.bindLong(5, value.getTimeTaught());
                statement.bindLong(6, value.getStar());
                statement.bindLong(7, value.getVoteCount());
                statement.bindLong(8, (long) value.getLevel());
                ArrayList<Certificate> certificates = value.getCertificates();
                // Certificates are stored as Gson JSON text and decoded in getFellowById with
                // CertificateListToken; a new Gson is created for every bound row.
                Gson gson = new Gson();
                String certificatesJson = gson.toJson(certificates);
                // A null list serializes to the text null, which the read path's fromJson turns
                // back into null.
                if (certificatesJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, certificatesJson);
                }

                ArrayList<UserSimple> followers = value.getFollowers();
                // Followers are written with TimeFormatter.userListToString and read with
                // stringToUserList, so the two conversions have to stay in step.
                String followersJson = TimeFormatter.userListToString(followers);
                if (followersJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, followersJson);
                }

                // Stored as 1 or 0; the read path treats any non-zero value as true.
                statement.bindLong(11, value.getFellowVerified() ? 1 : 0);
            }

            @Override
            public String createQuery() {
                // OR REPLACE: when the new row conflicts with a stored row, the stored row is
                // deleted and the insert goes ahead instead of failing.
                return "INSERT OR REPLACE INTO `Fellow` (`id`,`uid`,`introduce`,`country`,`timeTaught`,`star`,`voteCount`,`level`,`certificates`,`followers`,`fellowVerified`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds the same eleven SET values, in the same order as the insert adapter, and then
        // binds the id again at index 12.
        this.__updateAdapterOfFellow = new EntityDeletionOrUpdateAdapter<Fellow>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Fellow entity) {
                statement.bindLong(1, (long) entity.getId());
                if (entity.getUid() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getUid());
                }

                if (entity.getIntroduce() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getIntroduce());
                }

                if (entity.getCountry() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getCountry());
                }

                statement.bindLong(5, entity.getTimeTaught());
                statement.bindLong(6, entity.getStar());
                statement.bindLong(7, entity.getVoteCount());
                statement.bindLong(8, entity.getLevel());
                ArrayList<Certificate> certificates = entity.getCertificates();
                Gson gson = new Gson();
                String certificatesJson = gson.toJson(certificates);
                if (certificatesJson == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, certificatesJson);
                }

                ArrayList<UserSimple> followers = entity.getFollowers();
                String followersJson = TimeFormatter.userListToString(followers);
                if (followersJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, followersJson);
                }

                statement.bindLong(11, entity.getFellowVerified() ? 1 : 0);
                // Fills WHERE `id` = ?, so the entity's id picks the row; SET writes that same id
                // back, so the key does not change.
                statement.bindLong(12, entity.getId());
            }

            @Override
            public String createQuery() {
                // OR ABORT: a constraint violation aborts this statement; a Fellow whose id has no
                // row updates nothing and raises no error.
                return "UPDATE OR ABORT `Fellow` SET `id` = ?,`uid` = ?,`introduce` = ?,`country` = ?,`timeTaught` = ?,`star` = ?,`voteCount` = ?,`level` = ?,`certificates` = ?,`followers` = ?,`fellowVerified` = ? WHERE `id` = ?";
            }
        };

    }

    @Override
    public Object insert(Fellow[] fellows, Continuation<? super Unit> continuation) {
        // The callable opens its own transaction around the whole array, so if any row throws, no
        // row of the batch is kept.
        return CoroutinesRoom.execute(this.database, true, new InsertFellowsCallable(this, fellows), continuation);
    }

    @Override
    public Object update(Fellow[] fellows, Continuation<? super Unit> continuation) {
        // As with insert, the whole array is updated in one transaction and rolled back together
        // on failure.
        return CoroutinesRoom.execute(this.database, true, new UpdateFellowsCallable(this, fellows), continuation);
    }

    @Override
    public Object getFellowById(long id, Continuation<? super Fellow> continuation) {
        // The query is acquired and bound outside the Callable and released in its finally block.
        // A bound number contains no LIKE wildcards, so id 42 matches rows whose id reads as the
        // text '42'.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from Fellow WHERE id like ?", 1);
        _statement.bindLong(1, id);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false: a plain read that CoroutinesRoom does not run as a transaction; the Callable's
        // return value becomes the result of the suspended call.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<Fellow>() {

            public Fellow call() throws Exception {
                Fellow _result;
                Cursor _cursor = DBUtil.query(FellowDao_Impl.this.database, _statement, false, null);

                Fellow fellow;
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column throws before any row is read, and finally still closes the
                    // cursor.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    int _cursorIndexOfIntroduce = CursorUtil.getColumnIndexOrThrow(_cursor, "introduce");
                    int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
                    int _cursorIndexOfTimeTaught = CursorUtil.getColumnIndexOrThrow(_cursor, "timeTaught");
                    int _cursorIndexOfStar = CursorUtil.getColumnIndexOrThrow(_cursor, "star");
                    int _cursorIndexOfVoteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "voteCount");
                    int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    int _cursorIndexOfCertificates = CursorUtil.getColumnIndexOrThrow(_cursor, "certificates");
                    int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "followers");
                    int _cursorIndexOfFellowVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "fellowVerified");
                    // Only the first row is mapped; when there is no row, the result is null.
                    if(_cursor.moveToFirst()) {
                        _result = new Fellow();
                        _result.setId(_cursor.getLong(_cursorIndexOfId));
                        // One temporary is reused for uid, introduce and country; each SQL NULL
                        // becomes a null field.
                        String _tmp;
                        if(!_cursor.isNull(_cursorIndexOfUid)) {
                            _tmp = _cursor.getString(_cursorIndexOfUid);
                        } else {
                            _tmp = null;
                        }

                        _result.setUid(_tmp);
                        if(!_cursor.isNull(_cursorIndexOfIntroduce)) {
                            _tmp = _cursor.getString(_cursorIndexOfIntroduce);
                        } else {
                            _tmp = null;
                        }

                        _result.setIntroduce(_tmp);
                        if(!_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmp = _cursor.getString(_cursorIndexOfCountry);
                        } else {
                            _tmp = null;
                        }

                        _result.setCountry(_tmp);
                        _result.setTimeTaught(_cursor.getLong(_cursorIndexOfTimeTaught));
                        _result.setStar(_cursor.getInt(_cursorIndexOfStar));
                        _result.setVoteCount(_cursor.getInt(_cursorIndexOfVoteCount));
                        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
                        String _tmpCertificates;
                        if(_cursor.isNull(_cursorIndexOfCertificates)) {
                            _tmpCertificates = null;
                        } else {
                            _tmpCertificates = _cursor.getString(_cursorIndexOfCertificates);
                        }

                        // The token supplies the full generic type ArrayList<Certificate>, which
                        // Gson needs in order to build Certificate elements rather than generic
                        // maps.
                        TypeToken<ArrayList<Certificate>> certificateList = new CertificateListToken();
                        Type _certificatesType = certificateList.getType();
                        Gson _gson = new Gson();
                        // A NULL column reaches fromJson as a null string and yields a null list.
                        ArrayList<Certificate> _tmpCertificatesList = _gson.fromJson(_tmpCertificates,_certificatesType);
                        _result.setCertificates(_tmpCertificatesList);
                        String _tmpFollowers;
                        if(_cursor.isNull(_cursorIndexOfFollowers)) {
                            _tmpFollowers = null;
                        } else {
                            _tmpFollowers = _cursor.getString(_cursorIndexOfFollowers);
                        }

                        // Decodes the text that userListToString wrote in the adapters.
                        _result.setFollowers(TimeFormatter.stringToUserList(_tmpFollowers));
                        // Any non-zero stored value reads as true; the adapters write only 1 or 0.
                        boolean _tmp_1 = _cursor.getInt(_cursorIndexOfFellowVerified) != 0;
                        _result.setFellowVerified(_tmp_1);
                    } else {
                        _result = null;
                    }

                    fellow = _result;
                } finally {
                    // Runs on every path, including a failed column lookup, so the cursor is
                    // closed and the pooled query is returned each time.
                    _cursor.close();
                    _statement.release();
                }

                return fellow;
            }
        }, continuation);
    }

}
