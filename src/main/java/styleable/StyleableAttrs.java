package styleable;

import com.zalverio.audio.R;

/**
 * Attribute arrays of the app's custom views, indexed in declaration order (res/values/attrs.xml).
 */
public final class StyleableAttrs {
    public static final int[] TITLE_BAR = R.styleable.TitleBarLayout;
    public static final int[] PASSWORD_CUSTOM = R.styleable.PasswordCustomLayout;
    public static final int[] ITEM_BAR = R.styleable.YscocoItemRelativiLayout;

    private StyleableAttrs() {
    }
}
