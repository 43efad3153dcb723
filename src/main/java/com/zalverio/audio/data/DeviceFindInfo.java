package com.zalverio.audio.data;

/**
 * The ring state of each earbud as the device reports it: byte 0 the left, byte 1 the right, each
 * a RingState value.
 */
public final class DeviceFindInfo {
    public final int leftState;
    public final int rightState;

    public DeviceFindInfo(byte[] data) {
        this.leftState = data[0];
        this.rightState = data[1];
    }

    /**
     * True while either earbud rings.
     */
    public boolean isRinging() {
        return leftState != 0 || rightState != 0;
    }
}
