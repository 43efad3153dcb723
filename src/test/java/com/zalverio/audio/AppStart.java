package com.zalverio.audio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.work.WorkManager;
import apiserver.ApiServer;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import network.ApiClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start in Robolectric, its host here (not a test: surefire runs it only when named, see
 * README). Starts the stand-in API server on the port of api.base.url, builds SplashActivity,
 * runs the main looper, follows each activity started and finished (a result goes to the screen
 * below), prints the screen shown with its visible texts (and a new toast) and
 * writes a PNG of it to target/screens. The system property "steps" lists steps done in order,
 * separated by ";": "tap:NAME" taps (as a finger) the view with that id name or shown text (or hint),
 * "type:NAME=TEXT" types TEXT into that field, "done:NAME" presses the keyboard's Done key in it,
 * "pick:TEXT" turns the wheel that offers TEXT to it, "slide:NAME=PERCENT" drags that slider,
 * "wait:MINUTES" lets that time pass, "back" presses the Back key, "earbuds:off" switches the
 * simulated earbuds off. An intent for another app is printed with the step, not started.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// WorkManager instrumented, so that it reads the host phone's clock, which "wait:" moves on.
@Config(qualifiers = "w360dp-h640dp-mdpi", instrumentedPackages = "androidx.work")
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<ActivityController<? extends Activity>, Integer> requestCodes = new HashMap<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private int volume;
    private final List<String> handedOn = new ArrayList<>();
    private Toast toast;

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(new File("stubs/server"));
        // On the port of the server setting (api.base.url), 8086 unless set.
        int port = URI.create(ApiClient.baseUrl()).getPort();
        try {
            server.start(port);
        } catch (BindException alreadyRunning) {
            System.out.println("the API server already runs on port " + port);
        }
        // The host phone has Bluetooth and location on, and the app's permissions granted.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The app's process is named as on a phone (WorkManager runs work only in that process).
        app.getApplicationInfo().processName = app.getPackageName();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(true);
        // It has a fix on where it is (while the app runs, see settle), and it plays sounds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(
                app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Its music volume is half way, and it tells a change of it as a phone does.
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, 0);
        volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        startActivity(new Intent().setClassName(app, "com.zalverio.audio.ui.SplashActivity"), -1);
        settle();
        show(0, "start");
        String steps = System.getProperty("steps", "").trim();
        int n = 0;
        for (String step : steps.isEmpty() ? new String[0] : steps.split(";")) {
            step = step.trim();
            if (step.startsWith("tap:")) {
                View view = find(step.substring(4));
                if (view == null) throw new IllegalArgumentException("no view " + step);
                if (!touch(view)) {
                    // Beyond the window's edge: the nearest clickable view holding it is clicked.
                    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                    view.setPressed(true);
                    view.performClick();
                    view.setPressed(false);
                }
            } else if (step.startsWith("type:")) {
                String[] field = step.substring(5).split("=", 2);
                View view = find(field[0]);
                if (!(view instanceof EditText)) throw new IllegalArgumentException("no field " + step);
                ((EditText) view).setText(field.length > 1 ? field[1] : "");
            } else if (step.startsWith("done:")) {
                View view = find(step.substring(5));
                if (!(view instanceof EditText)) throw new IllegalArgumentException("no field " + step);
                ((EditText) view).onEditorAction(EditorInfo.IME_ACTION_DONE);
            } else if (step.startsWith("pick:")) {
                List<View> windows = windows();
                boolean picked = false;
                for (int i = windows.size() - 1; i >= 0 && !picked; i--) picked = pick(step.substring(5), windows.get(i));
                if (!picked) throw new IllegalArgumentException("no wheel offers " + step);
            } else if (step.startsWith("slide:")) {
                String[] slide = step.substring(6).split("=", 2);
                View view = find(slide[0]);
                if (!(view instanceof SeekBar)) throw new IllegalArgumentException("no slider " + step);
                slide((SeekBar) view, Integer.parseInt(slide[1]));
            } else if (step.startsWith("wait:")) {
                // The app's queued WorkManager operations finish first (a query returns only after
                // those queued before it), so a delay counts from before the clock moves. Then
                // minutes pass on the phone's clock at once; what comes due (delayed work among it)
                // runs as the step settles.
                WorkManager.getInstance(app).getWorkInfosByTag("").get();
                ShadowSystemClock.advanceBy(Duration.ofMinutes(Long.parseLong(step.substring(5))));
            } else if (step.equals("back")) {
                stack.peek().get().onBackPressed();
            } else if (step.equals("earbuds:off")) {
                RCSPController earbuds = RCSPController.getInstance();
                earbuds.disconnectDevice(earbuds.getUsingDevice());
            } else {
                throw new IllegalArgumentException("unknown step " + step);
            }
            settle();
            show(++n, step);
        }
    }

    /** The host phone's fix: a fixed place, at the time now (its listeners take one each 2 s at most). */
    private static Location here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return here;
    }

    private void startActivity(Intent intent, int requestCode) throws ClassNotFoundException {
        // One that names no screen of the app is for another app (a page, a video), which a phone
        // would open: it is told with the step.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            handedOn.add(intent.getAction() + " " + intent.getDataString() + (intent.getType() == null ? "" : " " + intent.getType()));
            return;
        }
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        requestCodes.put(stack.peek(), requestCode);
    }

    /** Runs the main looper (with its delayed tasks) and follows activities started or finished. */
    private void settle() throws Exception {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here());
            int volume = app.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC);
            if (volume != this.volume) {
                this.volume = volume;
                app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(app).getNextStartedActivityForResult()) != null) {
                startActivity(next.intent, next.requestCode);
                changed = true;
            }
            // Every finished screen closes; one started for a result hands it to the screen below.
            List<ActivityController<? extends Activity>> screens = new ArrayList<>(stack);
            for (int i = 0; i < screens.size(); i++) {
                ActivityController<? extends Activity> screen = screens.get(i);
                Activity activity = screen.get();
                if (!activity.isFinishing()) continue;
                stack.remove(screen);
                (i == 0 ? screen.pause().stop() : screen).destroy();
                if (requestCodes.remove(screen) >= 0 && i + 1 < screens.size()) {
                    shadowOf(screens.get(i + 1).get()).receiveResult(screen.getIntent(),
                            shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                changed = true;
            }
            if (!stack.isEmpty() && !screens.isEmpty() && screens.get(0) != stack.peek()) {
                stack.peek().restart().resume();
            }
            if (!changed && round > 2) return;
        }
    }

    /** Turns the wheel that offers this choice to it, as a finger does; false if none offers it. */
    private static boolean pick(String choice, View view) throws Exception {
        if (view instanceof NumberPicker && ((NumberPicker) view).getDisplayedValues() != null) {
            NumberPicker wheel = (NumberPicker) view;
            int at = Arrays.asList(wheel.getDisplayedValues()).indexOf(choice);
            if (at >= 0) {
                Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
                turn.setAccessible(true);
                turn.invoke(wheel, wheel.getMinValue() + at, true);
                return true;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (pick(choice, ((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** A finger's tap on the middle of the view, in its window; false if nothing there takes it. */
    private static boolean touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        if (x >= window.getWidth() || y >= window.getHeight()) return false;
        long now = SystemClock.uptimeMillis();
        if (!window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))) return false;
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return true;
    }

    /** Drags the slider's thumb to this percent of its track. */
    private static void slide(SeekBar slider, int percent) {
        int[] at = new int[2];
        slider.getLocationInWindow(at);
        int track = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
        float from = at[0] + slider.getPaddingLeft() + track * (slider.getProgress() - slider.getMin())
                / (float) (slider.getMax() - slider.getMin());
        float to = at[0] + slider.getPaddingLeft() + track * percent / 100f;
        float y = at[1] + slider.getHeight() / 2f;
        View window = slider.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, to, y, 0));
    }

    private List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> behind = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller != stack.peek()) behind.add(controller.get().getWindow().getDecorView());
        }
        List<View> shown = new ArrayList<>();
        for (Object view : new ArrayList<>((List<?>) views.get(instance))) {
            // Screens under the top one keep their windows; only the top screen's are shown.
            if (((View) view).isShown() && !behind.contains(view)) shown.add((View) view);
        }
        return shown;
    }

    /** The view with this id name or shown text, looked for from the top window down. */
    private View find(String name) throws Exception {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), id, name);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, int id, String text) {
        if (!view.isShown()) return null;
        if ((id != 0 && view.getId() == id)
                || (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                        || text.equals(String.valueOf(((TextView) view).getHint()))))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(int n, String step) throws Exception {
        Activity activity = stack.isEmpty() ? null : stack.peek().get();
        System.out.println("== " + n + " " + step + ": "
                + (activity == null ? "no screen (the app closed)" : activity.getClass().getSimpleName()));
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (String intent : handedOn) System.out.println("   to another app: " + intent);
        handedOn.clear();
        List<View> windows = windows();
        if (windows.isEmpty()) return;
        for (View window : windows) {
            List<String> texts = new ArrayList<>();
            texts(window, texts);
            System.out.println("   window: " + String.join(" | ", texts));
        }
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        base.draw(canvas);
        for (View window : windows.subList(1, windows.size())) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((base.getWidth() - window.getWidth()) / 2f,
                    (base.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens/" + n + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }

    private void texts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString().trim();
            String name = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                    ? app.getResources().getResourceEntryName(view.getId()) : null;
            if (view instanceof EditText) {
                texts.add("[" + (name == null ? "field" : name) + ": "
                        + (shown.isEmpty() ? "(" + text.getHint() + ")" : shown) + "]");
            } else if (!shown.isEmpty()) {
                texts.add(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), texts);
        }
    }
}
