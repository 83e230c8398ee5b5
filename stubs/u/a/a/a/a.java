// Adapter: org.koin.android.error.MissingAndroidContextException (koin-android, final, extends Throwable) under its shortened name.
package u.a.a.a;

public final class a extends Throwable {
    public a(String message) {
        super(message);
    }
}
