// Adapter: kotlin.io.FilesKt (kotlin-stdlib) under its shortened name; the mask marks a defaulted charset (UTF-8).
package f.y;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class a {
    private a() {
    }

    private static Charset charset(Charset charset, boolean defaulted) {
        return defaulted ? Charsets.UTF_8 : charset;
    }

    public static void a(File file, String text, Charset charset, int mask) {
        FilesKt.appendText(file, text, charset(charset, (mask & 2) != 0));
    }

    public static String b(File file, Charset charset, int mask) {
        return FilesKt.readText(file, charset(charset, (mask & 1) != 0));
    }

    public static void c(File file, String text, Charset charset, int mask) {
        FilesKt.writeText(file, text, charset(charset, (mask & 2) != 0));
    }
}
