/*
 * Connects the RCSP controller's earbuds through the real scan screen, then reads connection,
 * battery and work mode back through DeviceModelViewModel's LiveData. connectEarbuds is also
 * called from the device page tests, and it leaves the store's handler and SDK callback
 * registered.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.data.BatteryInfo;
import com.zalverio.audio.ui.DeviceAddActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.account.store.DeviceManager;
import bluetooth.device.RcspActionCallback;
import options.AudioMode;

@RunWith(RobolectricTestRunner.class)
public class DeviceModelViewModelTest {

    /** The simulated earbuds, found by the scan and tapped, connect; the device view model shows their battery and work mode. */
    @Test
    public void tappedEarbudsConnectAndShowTheirBatteryAndMode() {
        // The scan screen finishes itself once the tapped earbuds connect.
        assertTrue(connectEarbuds().isFinishing());
        assertTrue(DeviceManager.INSTANCE.getCurrentDevice().isConnected());

        DeviceModelViewModel viewModel = new DeviceModelViewModel();
        viewModel.getConnectStatusLiveData();
        viewModel.getBatteryLiveData();
        viewModel.getAudioModeLiveData();
        viewModel.refreshConnectStatus();
        viewModel.refreshBattery();
        RCSPController controller = viewModel.model.controller;
        // The settings query for 32, answered through an RcspActionCallback of kind 1 on the view
        // model's own model, is what fills audioMode here. It is repeated after the switch to read
        // the new mode back.
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 32, new RcspActionCallback(viewModel.model, 1));
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, viewModel.connectStatus.getValue());
        BatteryInfo battery = (BatteryInfo) viewModel.battery.getValue();
        // 80, 75 and 60 are the left, right and case levels the earbuds report.
        assertEquals(80, battery.getLeftBattery());
        assertEquals(75, battery.getRightBattery());
        assertEquals(60, battery.getCaseBattery());
        assertEquals(AudioMode.NORMAL, viewModel.audioMode.getValue());

        // The new mode is read back from the earbuds by the repeated query below rather than taken
        // from this call.
        viewModel.setAudioMode(AudioMode.GAME);
        ShadowLooper.idleMainLooper();
        controller.getDeviceSettingsInfo(controller.getUsingDevice(), 32, new RcspActionCallback(viewModel.model, 1));
        ShadowLooper.idleMainLooper();
        assertEquals(AudioMode.GAME, viewModel.audioMode.getValue());
    }

    /** Connects the simulated earbuds as the user does: tapped in the scan list, which it returns. */
    public static DeviceAddActivity connectEarbuds() {
        // The device store's thread and SDK callback, as SplashActivity.initSdks starts them.
        DeviceManager.INSTANCE.handler = new Handler(Looper.getMainLooper());
        RCSPController.getInstance().addBTRcspEventCallback(DeviceManager.INSTANCE.rcspEventCallback);
        DeviceAddActivity activity = Robolectric.buildActivity(DeviceAddActivity.class).setup().get();
        // One second lets the scan find the earbuds and fill the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = activity.binding.rvDeviceList;
        // The list is laid out at 1080x1920 so it binds rows; the first row, the earbuds, is then
        // tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
