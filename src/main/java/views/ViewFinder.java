package views;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.viewbinding.ViewBindings;

import java.util.regex.Pattern;

/**
 * View and text helpers the bindings and the form screens share.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The child of rootView with the given id, or null when the layout lacks it. */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    /** Whether the whole text matches regex; null text never matches. */
    public static boolean matches(CharSequence text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    /** Shakes the view sideways to draw the eye to it. */
    public static void shake(View view) {
        TranslateAnimation animation = new TranslateAnimation(0f, 10f, 0f, 0f);
        animation.setInterpolator(new CycleInterpolator(5f));
        animation.setDuration(500L);
        view.startAnimation(animation);
    }
}
