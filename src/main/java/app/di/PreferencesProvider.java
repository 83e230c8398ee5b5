/*
 * Koin provider that resolves the Android Context from the scope and returns that context's
 * default SharedPreferences. If the lookup fails, it throws a MissingAndroidContextException that
 * tells the app to call androidContext() in its Koin setup. That exception goes out without a
 * throws clause.
 */
package app.di;

import android.content.Context;
import android.preference.PreferenceManager;

import f.z.c.k;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PreferencesProvider extends Lambda implements Function2 {

    public final static PreferencesProvider INSTANCE = new PreferencesProvider();

    public PreferencesProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object obj) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) obj;
        k.e(scope, "$receiver");
        k.e(parameters, "it");
        k.e(scope, "$this$androidContext");

        Context context;
        try {
            // Any exception from this lookup is reported as a missing Context.
            context = (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        } catch (Exception e) {
            throw sneakyThrow(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
        }
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the inferred T lets the compiler accept throwing any Throwable. The
        // RuntimeException return type exists only so callers can write throw in front of the
        // call.
        throw (T) thrown;
    }
}
