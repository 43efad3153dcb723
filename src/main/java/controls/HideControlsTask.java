package controls;

import com.jieli.bluetooth.impl.rcsp.RCSPController;

import app.device.ui.DeviceFragment;
import bluetooth.music.MusicInfoCallback;

/**
 * Runs 3 s after the last play or pause tap on the device page (kind 11): asks the device for its
 * music state again, so the play button shows what the device reports.
 */
public final class HideControlsTask implements Runnable {
    public final int kind;
    public final Object target;

    public HideControlsTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        DeviceFragment deviceFragment = (DeviceFragment) this.target;
        RCSPController controller = deviceFragment.deviceViewModel.model.controller;
        controller.getID3MusicInfo(controller.getUsingDevice(), new MusicInfoCallback(0));
    }
}
