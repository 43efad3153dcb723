package com.zalverio.audio.data;

import app.model.ModeInfo;

/**
 * A row of the EQ preset list: the preset and whether it is the device's current one.
 */
public final class EqPresetItem {
    private final ModeInfo eqPreset;
    private boolean checked;

    public EqPresetItem(ModeInfo eqPreset, boolean checked) {
        this.eqPreset = eqPreset;
        this.checked = checked;
    }

    public ModeInfo getEqPreset() {
        return eqPreset;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
