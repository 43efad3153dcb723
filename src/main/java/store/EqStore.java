package store;

import androidx.room.Room;

import com.zalverio.audio.database.AppDatabase;
import com.zalverio.audio.database.entity.EqInfoEntity;

import java.util.HashMap;

/**
 * Keeps the custom EQs in the app's database, with the ones already read or saved in cache (keyed
 * by MAC and name).
 */
public final class EqStore {
    public static final HashMap cache = new HashMap();
    private static AppDatabase database;

    private static AppDatabase database() {
        if (database == null) {
            database = Room.databaseBuilder(com.bumptech.glide.AppContext.context, AppDatabase.class, "app.db").build();
        }
        return database;
    }

    /**
     * The EQ saved for this device under this name, or null. Reads the database, so not on the
     * main thread.
     */
    public static synchronized EqInfoEntity load(String mac, String name) {
        String key = mac + "/" + name;
        EqInfoEntity entity = (EqInfoEntity) cache.get(key);
        if (entity == null) {
            entity = database().eqInfoDao().find(mac, name);
            if (entity != null) {
                cache.put(key, entity);
            }
        }
        return entity;
    }

    /**
     * Saves the EQ, replacing one saved before for the same device and name.
     */
    public static synchronized void save(EqInfoEntity entity) {
        database().eqInfoDao().save(entity);
        cache.put(entity.mac + "/" + entity.name, entity);
    }
}
