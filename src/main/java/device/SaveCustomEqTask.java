/*
 * When run, saves a device's EQ to EqStore under the given mode and name, boxing the float gains
 * into the list the entity takes.
 */
package device;

import com.zalverio.audio.database.entity.EqInfoEntity;

import java.util.ArrayList;
import java.util.List;

import store.EqStore;

/**
 * Saves a custom EQ for a device.
 */
public final class SaveCustomEqTask implements Runnable {
    public final String mac;
    public final int mode;
    public final String name;
    /**
     * Both arrays are stored by reference, so changes made to them before run are what gets saved.
     */
    public final int[] bands;
    public final float[] gains;

    public SaveCustomEqTask(String mac, int mode, String name, int[] bands, float[] gains) {
        this.mac = mac;
        this.mode = mode;
        this.name = name;
        this.bands = bands;
        this.gains = gains;
    }

    @Override
    public final void run() {
        // The boxed copy is taken at run time; bands is passed on as the same array.
        List<Float> gain = new ArrayList<>();
        for (float value : gains) {
            gain.add(value);
        }
        EqStore.save(new EqInfoEntity(mac, mode, name, bands, gain));
    }
}
