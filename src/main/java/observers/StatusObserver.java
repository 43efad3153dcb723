package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.zalverio.audio.R;
import com.zalverio.audio.data.response.ProductInfo;
import com.zalverio.audio.ui.DeviceSettingsActivity;
import com.zalverio.audio.ui.FirmwareUpgradeActivity;

/**
 * Firmware check result against the version on the device: 10 marks the device settings row,
 * 12 offers the upgrade on the firmware screen or says the firmware is the latest.
 */
public final class StatusObserver implements Observer {
    public final Object target;
    public final int kind;
    public final String currentVersion;

    public StatusObserver(Object target, int kind, String currentVersion) {
        this.target = target;
        this.kind = kind;
        this.currentVersion = currentVersion;
    }

    @Override
    public final void onChanged(Object value) {
        ProductInfo info = (ProductInfo) value;
        String version = info == null ? null : info.getFirmwareVersion();
        // Any server version other than the device's counts as an update.
        boolean hasUpdate = version != null && !version.isEmpty() && !version.equals(this.currentVersion);
        switch (this.kind) {
            case 10:
                ((DeviceSettingsActivity) this.target).binding.firmwareUpgradeItem.badgeView.setVisibility(hasUpdate ? View.VISIBLE : View.GONE);
                return;
            default:
                FirmwareUpgradeActivity activity = (FirmwareUpgradeActivity) this.target;
                activity.binding.tvUpgradeTip.setText(hasUpdate ? activity.getString(R.string.firmware_new_version, version) : activity.getString(R.string.firmware_latest));
                activity.binding.piUpgrade.setVisibility(hasUpdate ? View.VISIBLE : View.INVISIBLE);
                activity.binding.tvUpgrade.setVisibility(hasUpdate ? View.VISIBLE : View.INVISIBLE);
                return;
        }
    }
}
