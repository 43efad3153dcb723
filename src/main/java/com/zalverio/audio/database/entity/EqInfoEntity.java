package com.zalverio.audio.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import com.zalverio.audio.database.EqConverters;

import java.util.List;

/**
 * A custom EQ saved for one device: its mode slot, the name it is saved under ("custom" plus the
 * mode), the band frequencies and their gains.
 */
@Entity(tableName = "eq_info", primaryKeys = {"mac", "name"})
@TypeConverters(EqConverters.class)
public final class EqInfoEntity {
    @NonNull
    public String mac;
    @NonNull
    public String name;
    public int mode;
    public int[] bands;
    public List<Float> gain;

    public EqInfoEntity(@NonNull String mac, int mode, @NonNull String name, int[] bands, List<Float> gain) {
        this.mac = mac;
        this.mode = mode;
        this.name = name;
        this.bands = bands;
        this.gain = gain;
    }

    public List<Float> getGain() {
        return gain;
    }
}
