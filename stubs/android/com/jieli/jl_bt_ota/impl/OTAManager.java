// Stand-in for the JieLi OTA SDK (not served): "upgrades" the simulated earbuds to the version named in the file's first line.
package com.jieli.jl_bt_ota.impl;

import android.os.Handler;
import android.os.Looper;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Unlike the JieLi OTA SDK, which sends the firmware file to the device over Bluetooth, this stub
 * sends nothing. It reads the file's first line as the new version, reports progress in four 25%
 * steps, and then sets that version.
 */
public class OTAManager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    public void startOTA(String firmwarePath, IUpgradeCallback callback) {
        RCSPController controller = RCSPController.getInstance();
        String version;
        try (BufferedReader reader = new BufferedReader(new FileReader(firmwarePath))) {
            version = reader.readLine();
        } catch (IOException e) {
            version = null;
        }
        if (!controller.connected || version == null || version.trim().isEmpty()) {
            BaseError error = new BaseError(1, controller.connected ? "bad firmware file" : "device not connected");
            handler.post(() -> callback.onError(error));
            return;
        }
        String newVersion = version.trim();
        running = true;
        handler.post(callback::onStartOTA);
        for (int step = 1; step <= 4; step++) {
            float progress = step * 25f;
            handler.postDelayed(() -> {
                if (running) {
                    callback.onProgress(0, progress);
                }
            }, step * 100L);
        }
        handler.postDelayed(() -> {
            if (running) {
                running = false;
                controller.firmwareVersion = newVersion;
                callback.onStopOTA();
            }
        }, 500L);
    }

    public void cancelOTA(IUpgradeCallback callback) {
        if (running) {
            running = false;
            handler.post(callback::onCancelOTA);
        }
    }

    public void release() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }
}
