/*
 * Abstract Room database that exposes two DAO accessors, one for UserInfo rows and one for Fellow
 * rows.
 */
package com.tortator.ourtalk.room;

import androidx.room.RoomDatabase;

import app.data.dao.FellowDao;
import app.data.dao.UserInfoDao;

public abstract class RoomClient extends RoomDatabase {
    public abstract UserInfoDao userInfoDao();
    public abstract FellowDao fellowDao();
}
