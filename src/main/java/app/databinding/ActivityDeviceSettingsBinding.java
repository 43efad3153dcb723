/*
 * Keeps the device settings screen's views as final fields, each assigned once by the constructor.
 * The constructor takes its twenty-one parameters in the same order as the fields, and getRoot
 * returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalverio.audio.view.BatteryView;
import com.zalverio.audio.view.YscocoItemRelativiLayout;

/**
 * Views of the device settings screen, in constructor order.
 */
public final class ActivityDeviceSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Three BatteryView fields: an unsuffixed one, plus left and right ones.
     */
    public final BatteryView batteryLevelView;
    public final BatteryView batteryLevelLeftView;
    public final BatteryView batteryLevelRightView;
    public final ImageView deviceImage;
    public final ImageView gameModeView;
    public final RelativeLayout eqSettingLayout;
    /**
     * Case, left and right each come as a title and text pair of TextViews.
     */
    public final TextView caseBatteryText;
    public final TextView caseBatteryTitle;
    public final TextView leftBatteryText;
    public final TextView leftBatteryTitle;
    public final TextView rightBatteryText;
    public final TextView rightBatteryTitle;
    public final TextView nameText;
    /**
     * topView is typed as a plain View, so only View methods reach it without a cast.
     */
    public final View topView;
    /**
     * Six settings rows share the YscocoItemRelativiLayout type.
     */
    public final YscocoItemRelativiLayout editNameItem;
    public final YscocoItemRelativiLayout eqEffectItem;
    public final YscocoItemRelativiLayout findDeviceItem;
    public final YscocoItemRelativiLayout firmwareUpgradeItem;
    public final YscocoItemRelativiLayout keyCustomItem;
    public final YscocoItemRelativiLayout realTimeControlItem;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Many parameters share a type, such as the six TextView pairs and the six rows. Swapping two
     * of the same type compiles without error but binds the wrong view, so callers must keep this
     * exact order.
     */
    public ActivityDeviceSettingsBinding(ConstraintLayout root, BatteryView batteryLevelView, BatteryView batteryLevelLeftView, BatteryView batteryLevelRightView, ImageView deviceImage, ImageView gameModeView, RelativeLayout eqSettingLayout, TextView caseBatteryText, TextView caseBatteryTitle, TextView leftBatteryText, TextView leftBatteryTitle, TextView rightBatteryText, TextView rightBatteryTitle, TextView nameText, View topView, YscocoItemRelativiLayout editNameItem, YscocoItemRelativiLayout eqEffectItem, YscocoItemRelativiLayout findDeviceItem, YscocoItemRelativiLayout firmwareUpgradeItem, YscocoItemRelativiLayout keyCustomItem, YscocoItemRelativiLayout realTimeControlItem) {
        this.root = root;
        this.batteryLevelView = batteryLevelView;
        this.batteryLevelLeftView = batteryLevelLeftView;
        this.batteryLevelRightView = batteryLevelRightView;
        this.deviceImage = deviceImage;
        this.gameModeView = gameModeView;
        this.eqSettingLayout = eqSettingLayout;
        this.caseBatteryText = caseBatteryText;
        this.caseBatteryTitle = caseBatteryTitle;
        this.leftBatteryText = leftBatteryText;
        this.leftBatteryTitle = leftBatteryTitle;
        this.rightBatteryText = rightBatteryText;
        this.rightBatteryTitle = rightBatteryTitle;
        this.nameText = nameText;
        this.topView = topView;
        this.editNameItem = editNameItem;
        this.eqEffectItem = eqEffectItem;
        this.findDeviceItem = findDeviceItem;
        this.firmwareUpgradeItem = firmwareUpgradeItem;
        this.keyCustomItem = keyCustomItem;
        this.realTimeControlItem = realTimeControlItem;
    }
}
