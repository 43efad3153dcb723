package app.account.store;

import com.jieli.jl_bt_ota.impl.OTAManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;

/**
 * Runs a firmware upgrade of the connected earbuds from a downloaded file.
 */
public final class OtaUpdater {
    public final OTAManager manager = new OTAManager();

    public final void upgrade(String firmwarePath, IUpgradeCallback callback) {
        this.manager.startOTA(firmwarePath, callback);
    }

    public final void release() {
        this.manager.release();
    }
}
