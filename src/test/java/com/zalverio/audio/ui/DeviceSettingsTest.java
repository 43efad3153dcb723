/*
 * Checks that changes made on the device settings screens reach the simulated earbuds through
 * RCSPController. Every test starts with the earbuds connected by the Before method and shares the
 * one controller instance held in the earbuds field. The After method puts the work mode back
 * because gameModeReachesTheEarbuds changes it. The public touch helper sends a down, move and up
 * event sequence through the view's root view, so hit testing and slider dragging run as they do
 * for a real finger. FirmwareUpgradeTest also uses touch.
 */
package com.zalverio.audio.ui;

import static app.viewmodel.DeviceModelViewModelTest.connectEarbuds;
import static app.device.ui.DevicePageTest.pick;
import static app.viewmodel.LoginUserInfoTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.SeekBar;

import java.util.concurrent.TimeUnit;

import com.jieli.bluetooth.bean.device.eq.EqInfo;
import com.jieli.bluetooth.bean.response.ADVInfoResponse;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.zalverio.audio.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.account.store.DeviceManager;
import app.model.ModeInfo;
import eq.EqConstants;
import options.AudioMode;
import options.KeyUiFunction;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    /**
     * This is the same singleton the app's screens talk to, so its fields show what the app sent.
     */
    private final RCSPController earbuds = RCSPController.getInstance();

    /** The simulated earbuds are shared by every test: back in the work mode they start in. */
    @After
    public void resetWorkMode() {
        // gameModeReachesTheEarbuds sets this to GAME, and a later test would otherwise start in
        // that mode.
        RCSPController.getInstance().workModel = AudioMode.NORMAL.value;
    }

    @Before
    public void connect() {
        connectEarbuds();
    }

    /** The game mode switch reaches the earbuds and shows selected. */
    @Test
    public void gameModeReachesTheEarbuds() {
        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        // Idling lets the screen's first reads from the earbuds finish, so the click is not
        // overwritten by their replies.
        ShadowLooper.idleMainLooper();
        settings.binding.gameModeView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(AudioMode.GAME.value, earbuds.workModel);
        assertTrue(settings.binding.gameModeView.isSelected());
    }

    /**
     * The name typed on the rename screen and confirmed is the earbuds' and the store's name; an
     * empty one is not sent and the screen stays.
     */
    @Test
    public void renameReachesTheEarbudsAndTheStore() {
        DeviceSettingsActivity settings = Robolectric.buildActivity(DeviceSettingsActivity.class).setup().get();
        settings.binding.editNameItem.performClick();
        DeviceNameActivity rename = Robolectric.buildActivity(DeviceNameActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        String before = earbuds.deviceName;
        // An empty name submitted with the Done action must not reach the earbuds, and the screen
        // must not finish.
        rename.binding.editText.setText("");
        rename.binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertEquals(before, earbuds.deviceName);
        assertFalse(rename.isFinishing());

        rename.binding.editText.setText("Buds X");
        rename.binding.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        ShadowLooper.idleMainLooper();
        assertEquals("Buds X", earbuds.deviceName);
        assertEquals("Buds X", DeviceManager.INSTANCE.getCurrentDevice().getDeviceName());
        // The device store keeps its list as text under "device_list", and the quoted name shows
        // the new name was saved there.
        assertTrue(com.bumptech.glide.AppContext.context.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE)
                .getString("device_list", "").contains("\"Buds X\""));
        assertTrue(rename.isFinishing());
    }

    /** A function picked for a key gesture reaches the earbuds and shows in its row. */
    @Test
    public void pickedKeyFunctionReachesTheEarbuds() {
        KeySettingActivity keys = Robolectric.buildActivity(KeySettingActivity.class).setup().get();
        keys.binding.rlDouble.performClick();
        // pick selects by index, so the enum ordinal is taken as the option's position in the
        // dialog.
        pick(keys.optionDialog, KeyUiFunction.PREVIOUS.ordinal());
        // Only some key setting needs to carry the PREVIOUS function value; which gesture slot
        // holds it is not checked.
        assertTrue(earbuds.keySettings.stream().anyMatch(
                (ADVInfoResponse.KeySettings key) -> key.getFunction() == KeyUiFunction.PREVIOUS.value));
        assertEquals(keys.getString(R.string.previous_song), keys.binding.tvDoubleClick.getText().toString());
    }

    /** A tapped preset, then a slider moved in Custom 2, reach the earbuds, under the custom mode. */
    @Test
    public void presetAndSliderReachTheEarbuds() {
        // Starting in NATURE with ten flat bands makes the preset change and the later band value
        // unambiguous.
        earbuds.eqInfo = new EqInfo(ModeInfo.NATURE.getMode(), new float[10]);
        EqSettingsActivity eq = Robolectric.buildActivity(EqSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The asserts expect the mode number to equal the list position, so child 1 is the
        // ROCK_ROLL preset.
        eq.binding.rvEqPreset.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ModeInfo.ROCK_ROLL.getMode(), earbuds.eqInfo.getMode());
        assertEquals(ModeInfo.ROCK_ROLL.getMode(), eq.presetAdapter.selectedPosition);

        // Opens the mode dialog.
        eq.binding.tvEqMode.performClick();
        ((View) eq.modeDialog.f).performClick();
        // A tap 1 pixel in from the left edge of Custom 2, where fromX equals toX.
        touch(eq.binding.clEqCustom2, 1, 1);
        await(eq.binding.ivEqCustom2Checked::isSelected);
        SeekBar slider = eq.binding.icEqAdjust.sbEq1;
        // The drag runs from 1 pixel to 1 pixel short of the slider's right end, moving band 0 to
        // its top, which is expected to be 10. The mode then switches to EQ_MODE.
        touch(slider, 1, slider.getWidth() - 1);
        assertEquals(10f, earbuds.eqInfo.getValue()[0], 0.01f);
        assertEquals(EqConstants.EQ_MODE, earbuds.eqInfo.getMode());
    }

    /** A finger on the screen where the view shows, moved from x fromX to toX of it (a tap when equal). */
    public static void touch(View view, float fromX, float toX) {
        // Idling first lets pending layout finish, so the location and size read below are
        // current.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        int[] at = new int[2];
        // Window coordinates are used because the events are dispatched to the root view, which
        // hit-tests in those coordinates.
        view.getLocationInWindow(at);
        // The finger stays at the view's vertical middle for the whole gesture.
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View screen = view.getRootView();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + fromX, y, 0));
        // The events are 100 ms apart and share one down time, so they form a single gesture. For
        // example, touch(v, 1, 1) is a tap 1 pixel in from the view's left edge.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, at[0] + toX, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, at[0] + toX, y, 0));
        // Idling afterwards runs the click or change handlers the gesture posted.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
