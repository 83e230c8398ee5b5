/*
 * Creates a DetailViewHelper for Koin. invoke takes the first definition parameter as the
 * DetailActivity, so whoever requests the helper must pass the activity as parameter 0.
 */
package app.ui.detail;

import f.z.c.k;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

public final class DetailViewHelperDefinition extends Lambda implements Function2 {
    public static final DetailViewHelperDefinition instance = new DetailViewHelperDefinition();

    public DetailViewHelperDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object params) {
        k.e((Scope) receiver, "$receiver");
        k.e((DefinitionParameters) params, "params");
        // An empty parameter list fails here on get(0), and a value of any other type fails on the
        // cast.
        DetailActivity activity = (DetailActivity) ((DefinitionParameters) params).getValues().get(0);

        return new DetailViewHelper(activity);
    }
}
