/*
 * Runs the firmware upgrade screen three times against a server started by startStandInServer over
 * a temporary data folder. First the folder holds only content.txt, so the upgrade fails. Then the
 * firmware file is added, the upgrade succeeds, and the earbuds report the new version. Finally a
 * third screen offers no update. After each test, the server is stopped and the api.base.url
 * property is cleared.
 */
package com.zalverio.audio.ui;

import static app.viewmodel.DeviceModelViewModelTest.connectEarbuds;
import static app.viewmodel.LoginUserInfoTest.await;
import static app.viewmodel.LoginUserInfoTest.startStandInServer;
import static com.zalverio.audio.ui.DeviceSettingsTest.touch;
import static org.junit.Assert.assertEquals;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;

import java.io.File;
import java.nio.file.Files;

import apiserver.ApiServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpgradeTest {
    private ApiServer server;

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps a later test in the same JVM from using this server's
        // address.
        System.clearProperty("api.base.url");
    }

    /**
     * The check offers the server's version; tapping Upgrade while the server lacks the file
     * fails, and once it has the file, puts it on the earbuds, and then no update is offered.
     */
    @Test
    public void upgradeBringsTheEarbudsToTheServersVersion() throws Exception {
        // The folder starts with content.txt but no files directory, so the first upgrade tap has
        // no firmware to download.
        File data = Files.createTempDirectory("server").toFile();
        Files.copy(new File("stubs/server/content.txt").toPath(), new File(data, "content.txt").toPath());
        server = startStandInServer(data);
        connectEarbuds();
        RCSPController earbuds = RCSPController.getInstance();
        // The earbuds report an older version than the server's 1.0.2, so an update is offered.
        earbuds.firmwareVersion = "V.1.0.0";
        FirmwareUpgradeActivity first = Robolectric.buildActivity(FirmwareUpgradeActivity.class).setup().get();
        // The tip text stays empty until the version check answers.
        await(() -> first.binding.tvUpgradeTip.length() > 0);
        // Tapping at the button's horizontal centre, with equal from and to, makes a plain tap.
        touch(first.binding.tvUpgrade, first.binding.tvUpgrade.getWidth() / 2f, first.binding.tvUpgrade.getWidth() / 2f);
        await(() -> first.getString(R.string.upgrade_failed).equals(first.binding.tvUpgradeTip.getText().toString()));

        new File(data, "files").mkdir();
        Files.copy(new File("stubs/server/files/firmware.ufw").toPath(), new File(data, "files/firmware.ufw").toPath());
        // A fresh screen runs the check again now that the file exists.
        FirmwareUpgradeActivity screen = Robolectric.buildActivity(FirmwareUpgradeActivity.class).setup().get();
        await(() -> screen.binding.tvUpgradeTip.length() > 0);
        assertEquals(screen.getString(R.string.firmware_new_version, "1.0.2"), screen.binding.tvUpgradeTip.getText().toString());
        touch(screen.binding.tvUpgrade, screen.binding.tvUpgrade.getWidth() / 2f, screen.binding.tvUpgrade.getWidth() / 2f);
        await(() -> screen.getString(R.string.upgrade_success).equals(screen.binding.tvUpgradeTip.getText().toString()));
        assertEquals("V.1.0.2", earbuds.firmwareVersion);

        // After the upgrade, the check compares 1.0.2 with 1.0.2 and offers nothing.
        FirmwareUpgradeActivity again = Robolectric.buildActivity(FirmwareUpgradeActivity.class).setup().get();
        await(() -> again.binding.tvUpgradeTip.length() > 0);
        assertEquals(again.getString(R.string.current_firmware_version, "1.0.2"), again.binding.tvFirmwareVersion.getText().toString());
        assertEquals(again.getString(R.string.firmware_latest), again.binding.tvUpgradeTip.getText().toString());
    }
}
