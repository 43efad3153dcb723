package app.device.ui;

import static app.viewmodel.DeviceModelViewModelTest.connectEarbuds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.HomeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.ControlsBinding;
import app.dialog.OptionPickerFragment;
import options.AncMode;
import options.AudioMode;

@RunWith(RobolectricTestRunner.class)
public class DevicePageTest {

    /** The simulated earbuds are shared by every test: back in the work mode they start in. */
    @After
    public void resetWorkMode() {
        RCSPController.getInstance().workModel = AudioMode.NORMAL.value;
    }

    /**
     * On the device tab, noise cancelling and game mode reach the earbuds and show; the home icon
     * goes back to the device list.
     */
    @Test
    public void ancAndGameModeReachTheEarbudsAndHomeReturnsToTheList() {
        connectEarbuds();
        RCSPController earbuds = RCSPController.getInstance();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigationView.setSelectedItemId(R.id.menu_device);
        ShadowLooper.idleMainLooper();
        ControlsBinding page = home.deviceFragment.binding;

        page.btAnc.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AncMode.ANC.value, earbuds.voiceMode.getMode());
        assertTrue(page.btAnc.isSelected());

        page.llModeSwitch.performClick();
        pick(home.deviceFragment.modePicker, 1);
        assertEquals(AudioMode.GAME.value, earbuds.workModel);
        assertEquals(home.getString(R.string.game_mode), page.tvModeSwitch.getText().toString());

        page.ivBack.performClick();
        assertEquals(home.fragments.indexOf(home.deviceListFragment), home.binding.pager.getCurrentItem());
    }

    /**
     * Earbuds that drop while the device page shows send it back to the device list, as does the
     * device tab opened from another tab after; while another tab shows (the device page kept
     * unseen beside it), the tab stays.
     */
    @Test
    public void disconnectingLeavesTheDevicePageOnly() {
        connectEarbuds();
        RCSPController earbuds = RCSPController.getInstance();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.binding.navigationView.setSelectedItemId(R.id.menu_device);
        ShadowLooper.idleMainLooper();
        earbuds.disconnectDevice(earbuds.getUsingDevice());
        ShadowLooper.idleMainLooper();
        assertEquals(home.fragments.indexOf(home.deviceListFragment), home.binding.pager.getCurrentItem());
        home.binding.navigationView.setSelectedItemId(R.id.menu_mine);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.binding.navigationView.setSelectedItemId(R.id.menu_device);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(home.fragments.indexOf(home.deviceListFragment), home.binding.pager.getCurrentItem());

        home.binding.navigationView.setSelectedItemId(R.id.menu_home);
        earbuds.connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(earbuds.edrAddress));
        ShadowLooper.idleMainLooper();
        earbuds.disconnectDevice(earbuds.getUsingDevice());
        ShadowLooper.idleMainLooper();
        assertEquals(home.fragments.indexOf(home.homeFragment), home.binding.pager.getCurrentItem());
    }

    /**
     * The connect pop-up shown over the device list is still up when another tab shows; the device
     * page rebuilt on return restores it without its info, and it closes itself.
     */
    @Test
    public void connectPopUpLeftUpClosesAfterATabHop() {
        connectEarbuds();
        RCSPController earbuds = RCSPController.getInstance();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DeviceFragment page = home.deviceFragment;
        home.binding.navigationView.setSelectedItemId(R.id.menu_device);
        ShadowLooper.idleMainLooper();
        earbuds.disconnectDevice(earbuds.getUsingDevice());
        ShadowLooper.idleMainLooper();
        earbuds.connectDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(earbuds.edrAddress));
        ShadowLooper.idleMainLooper();
        assertTrue(page.deviceDialog.isAdded());

        home.binding.navigationView.setSelectedItemId(R.id.menu_mine);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home.binding.navigationView.setSelectedItemId(R.id.menu_device);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(home.fragments.indexOf(page), home.binding.pager.getCurrentItem());
        assertTrue(page.getChildFragmentManager().getFragments().isEmpty());
    }

    /** Turns the shown picker's wheel to a position and taps OK. */
    public static void pick(OptionPickerFragment picker, int position) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = picker.getDialog();
        ((OptionWheelLayout) dialog.findViewById(R.id.wheel_option)).getWheelView().setValue(position);
        dialog.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
    }
}
