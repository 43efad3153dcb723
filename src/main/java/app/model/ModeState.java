package app.model;

/**
 * The device's current EQ: its mode (a preset below 6, custom slot 6 or 7), the preset it names
 * (null for a custom EQ) and the ten band gains.
 */
public final class ModeState {
    public final int mode;
    public final ModeInfo modeInfo;
    public final float[] gains;

    public ModeState(int mode, float[] gains) {
        this.mode = mode;
        this.gains = gains;
        ModeInfo preset = null;
        for (ModeInfo info : ModeInfo.values()) {
            if (info.getMode() == mode) {
                preset = info;
            }
        }
        this.modeInfo = preset;
    }
}
