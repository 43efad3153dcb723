package locale;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

import app.device.ui.CallbackAdapter;

/**
 * The app's language: the one stored under "language" and "area" (which BaseActivity applies to
 * every screen), or the system's when none is stored.
 */
public final class LocaleUtil {
    private LocaleUtil() {
    }

    /** The locale the context shows its resources in. */
    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /** Stores the language and area for the screens created from now on; empty ones follow the system. */
    public static void applyLanguage(Context context, String language, String country) {
        CallbackAdapter.getInstance().putStringPref("language", language);
        CallbackAdapter.getInstance().putStringPref("area", country);
    }
}
