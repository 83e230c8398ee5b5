// Adapter: kotlin.text.StringsKt (kotlin-stdlib) under its shortened name; the mask marks defaulted arguments.
package f.e0;

import java.util.List;

import kotlin.text.StringsKt;

public final class g {
    private g() {
    }

    public static List<String> y(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    public static boolean c(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }
}
