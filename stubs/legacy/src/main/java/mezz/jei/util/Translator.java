// Stand-in for JEI 4.x / HEI's Translator.
package mezz.jei.util;

import java.util.Locale;

public final class Translator {
    public static String toLowercaseWithLocale(String text) {
        return text.toLowerCase(Locale.getDefault());
    }
}
