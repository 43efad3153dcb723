/*
 * Opens each row's screen through a real HomeActivity's mine tab and the captured start intent. It
 * then checks what the Settings and About screens show and store.
 */
package app.device.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Switch;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.zalverio.audio.R;
import com.zalverio.audio.ui.HomeActivity;
import com.zalverio.audio.ui.setting.AboutActivity;
import com.zalverio.audio.ui.setting.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The mine tab's Settings and App version rows, and what the screens they open do. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * Captured when the test instance is built, before any test nulls it, so restoreStore can put
     * it back.
     */
    private final CallbackAdapter othersStore = CallbackAdapter.instance;

    @After
    public void restoreStore() {
        CallbackAdapter.instance = othersStore;
    }

    @Test
    public void settingsRowOpensSettingsThatStoreLanguageAndRecordLocation() {
        // The preferences store is a process-wide singleton: this test's application gets its own,
        // and the other tests' store is put back after.
        CallbackAdapter.instance = null;
        SettingsActivity settings = open(R.id.ysl_settings, SettingsActivity.class);
        SharedPreferences prefs = (SharedPreferences) CallbackAdapter.getInstance().target;

        Switch recordLocation = settings.findViewById(R.id.sw_record_location);
        // A finger's tap: the switch is pressed while it clicks.
        recordLocation.setPressed(true);
        recordLocation.performClick();
        // The read defaults to true, so false proves the tap stored the preference switched off.
        assertFalse(prefs.getBoolean("is_record_location", true));
        settings.findViewById(R.id.ll_privacy_policy).performClick();
        // The privacy link carries the current language, English at this point.
        assertTrue(shadowOf(settings).getNextStartedActivity().getStringExtra("url").endsWith("privacy?lang=en"));

        settings.findViewById(R.id.ll_change_language).performClick();
        ShadowLooper.idleMainLooper();
        // Turning the wheel to position 1 and tapping OK must store "zh" under language, as
        // checked below.
        Dialog picker = settings.languagePicker.getDialog();
        ((OptionWheelLayout) picker.findViewById(R.id.wheel_option)).getWheelView().setValue(1);
        picker.findViewById(R.id.tv_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("zh", CallbackAdapter.getInstance().getStringPref("language", ""));
        // A newly built SettingsActivity picks up the stored language: its sign-out label and the
        // agreement link's lang parameter both follow it.
        SettingsActivity shown = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("退出", ((TextView) shown.findViewById(R.id.tv_sign_out)).getText().toString());
        shown.findViewById(R.id.ll_user_agreement).performClick();
        assertTrue(shadowOf(shown).getNextStartedActivity().getStringExtra("url").endsWith("serviceAgree?lang=zh"));
    }

    @Test
    public void appVersionRowOpensAboutWithTheVersion() {
        // The about screen shows the app's version name after a "Version: " label.
        AboutActivity about = open(R.id.ysl_app_version, AboutActivity.class);
        assertEquals("Version: 1.1.1", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
    }

    /** Taps the mine tab, then its row, and starts the screen the row asks for. */
    private static <T extends Activity> T open(int row, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clicking the bottom navigation item moves the pager to the mine page; idling lets that
        // page lay out its rows before they are found by id.
        home.findViewById(R.id.menu_mine).performClick();
        ShadowLooper.idleMainLooper();
        home.findViewById(row).performClick();
        // Robolectric records the intent the row fires instead of starting the screen, so the
        // screen is built here from that intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
