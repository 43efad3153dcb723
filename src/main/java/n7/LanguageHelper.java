package n7;

import java.util.Locale;

/**
 * The language number the verification-code requests send: 1 Chinese, 2 any other language.
 */
public final class LanguageHelper {
    private LanguageHelper() {
    }

    public static int getLanguageCode(Locale locale) {
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? 1 : 2;
    }
}
