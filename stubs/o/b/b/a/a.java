// Adapter: com.android.tools.r8.GeneratedOutlineSupport (R8's outlined StringBuilder calls, no library) under its
// shortened name.
package o.b.b.a;

public final class a {
    private a() {
    }

    public static String k(String first, String second) {
        return first + second;
    }

    public static String o(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String p(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder u(char first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder w(String first) {
        return new StringBuilder().append(first);
    }
}
