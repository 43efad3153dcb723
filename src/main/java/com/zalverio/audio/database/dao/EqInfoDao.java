package com.zalverio.audio.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.zalverio.audio.database.entity.EqInfoEntity;

/**
 * Saves and reads custom EQs; saving again under the same device and name replaces the old one.
 */
@Dao
public interface EqInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(EqInfoEntity entity);

    @Query("SELECT * FROM eq_info WHERE mac = :mac AND name = :name")
    EqInfoEntity find(String mac, String name);
}
