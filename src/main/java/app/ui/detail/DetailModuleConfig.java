/*
 * Configures the detail module. invoke creates a scope qualified by the DetailActivity type, lets
 * DetailModuleDefinition fill that scope with its definitions, and then records the qualifier in
 * the module.
 */
package app.ui.detail;

import f.z.c.k;

import org.koin.core.qualifier.TypeQualifier;
import org.koin.dsl.ScopeDSL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import net.oblelia.simplewallpapers.ui.detail.DetailActivity;

public final class DetailModuleConfig extends Lambda implements Function1 {
    public static final DetailModuleConfig instance = new DetailModuleConfig();

    public DetailModuleConfig() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        u.a.c.j.a module = (u.a.c.j.a) receiver;
        k.e(module, "$receiver");
        // The qualifier names the DetailActivity class, so the definitions made below belong to
        // that activity's scope.
        TypeQualifier qualifier = new TypeQualifier(Reflection.getOrCreateKotlinClass(DetailActivity.class));
        DetailModuleDefinition definition = DetailModuleDefinition.instance;
        k.e(qualifier, "qualifier");
        k.e(definition, "scopeSet");
        definition.invoke(new ScopeDSL(qualifier, module.d));
        // The qualifier is recorded only after the scope set has run, so it is added even when no
        // definitions were made.
        module.c.add(qualifier);
        return Unit.INSTANCE;
    }
}
