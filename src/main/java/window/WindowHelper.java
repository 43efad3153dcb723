/*
 * Makes the window draw its own transparent status bar over content laid out beneath it, with dark
 * icons suited to a light screen.
 */
package window;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lays a screen out under a transparent status bar with dark icons.
 */
public final class WindowHelper {
    private WindowHelper() {
    }

    public static void configure(Window window) {
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and
        // isn't translucent, hence these two flag changes first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
