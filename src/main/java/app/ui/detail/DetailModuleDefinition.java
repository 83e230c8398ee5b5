/*
 * Adds one DetailViewHelper definition to the DetailActivity scope. invoke builds a definition
 * under the scope's qualifier with kind Single, no secondary types and all-false options, produced
 * by DetailViewHelperDefinition. It then registers that definition in the scope's definitions
 * through BookmarksPresenter.
 */
package app.ui.detail;

import app.contract.BookmarksPresenter;

import f.z.c.k;

import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.dsl.ScopeDSL;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DetailModuleDefinition extends Lambda implements Function1 {
    public static final DetailModuleDefinition instance = new DetailModuleDefinition();

    public DetailModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        ScopeDSL scopeSet = (ScopeDSL) o;
        k.e(scopeSet, "$receiver");
        // Kind.Single within a scope gives one helper per scope instance, built the first time it
        // is requested.
        u.a.c.f.a definition = new u.a.c.f.a<>(scopeSet.getScopeQualifier(), Reflection.getOrCreateKotlinClass(DetailViewHelper.class), null, DetailViewHelperDefinition.instance, Kind.Single, EmptyList.INSTANCE, new Options(false, false, false), null, 128);
        BookmarksPresenter.INSTANCE.addDefinition(scopeSet.getDefinitions(), definition);
        return Unit.INSTANCE;
    }
}
