/*
 * Room calls these static pairs to store an int band array and a Float gain list as comma-joined
 * text, and to rebuild them on read.
 */
package com.zalverio.audio.database;

import androidx.room.TypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the band and gain lists as comma-separated text.
 */
public final class EqConverters {
    @TypeConverter
    public static String fromBands(int[] bands) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < bands.length; i++) {
            // A comma goes before every element but the first: {100, 1000} becomes "100,1000".
            text.append(i == 0 ? "" : ",").append(bands[i]);
        }
        return text.toString();
    }

    @TypeConverter
    public static int[] toBands(String text) {
        // Empty text maps to zero parts, because "".split(",") would give one empty part that
        // parseInt rejects.
        String[] parts = text.isEmpty() ? new String[0] : text.split(",");
        int[] bands = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bands[i] = Integer.parseInt(parts[i]);
        }
        return bands;
    }

    @TypeConverter
    public static String fromGains(List<Float> gains) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < gains.size(); i++) {
            // Each Float is written in its string form, so 2f is stored as "2.0" and parsed back
            // by Float.parseFloat.
            text.append(i == 0 ? "" : ",").append(gains.get(i));
        }
        return text.toString();
    }

    @TypeConverter
    public static List<Float> toGains(String text) {
        List<Float> gains = new ArrayList<>();
        for (String part : text.isEmpty() ? new String[0] : text.split(",")) {
            gains.add(Float.parseFloat(part));
        }
        return gains;
    }
}
