/*
 * Receives either EQ info as an entity or a failure signal.
 */
package bluetooth.device;

import com.zalverio.audio.database.entity.EqInfoEntity;

public interface EqSettingsListener {
    void onFailure();

    void onEqInfo(EqInfoEntity eqInfoEntity);
}
