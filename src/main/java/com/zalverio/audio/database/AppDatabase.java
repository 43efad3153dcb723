/*
 * Room database at schema version 1 that holds the single EqInfoEntity table; Room generates the
 * class and its eqInfoDao implementation.
 */
package com.zalverio.audio.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.zalverio.audio.database.dao.EqInfoDao;
import com.zalverio.audio.database.entity.EqInfoEntity;

/**
 * The app's database.
 */
@Database(entities = {EqInfoEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract EqInfoDao eqInfoDao();
}
