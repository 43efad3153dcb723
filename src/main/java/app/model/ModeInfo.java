package app.model;

import com.zalverio.audio.R;

/**
 * The device's EQ presets. mode is the preset's EQ mode number (below 6; 6 and 7 are the custom
 * slots); name is its label.
 */
public enum ModeInfo {
    CLASSIC_MUSIC(3, R.string.eq_classic_music),
    ROCK_ROLL(1, R.string.eq_rock_roll),
    NATURE(0, R.string.eq_nature),
    POP_MUSIC(2, R.string.eq_pop_music),
    JAZZ(4, R.string.eq_jazz),
    COUNTRY_MUSIC(5, R.string.eq_country_music);

    private final int mode;
    private final int name;

    ModeInfo(int mode, int name) {
        this.mode = mode;
        this.name = name;
    }

    public int getMode() {
        return mode;
    }

    public int getName() {
        return name;
    }
}
