// Adapter: org.koin.core.definition.BeanDefinition (Koin 2.2, final) under its shortened name; builds the real one from the project's definition.
package u.a.c.f;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class a<T> {
    public final BeanDefinition<T> real;

    // Kotlin default-argument constructor: bit 128 of mask means the properties were left at their default.
    public a(Qualifier scopeQualifier, KClass<?> primaryType, Qualifier qualifier,
             Function2<? super Scope, ? super DefinitionParameters, ? extends T> definition, Kind kind,
             List<? extends KClass<?>> secondaryTypes, Options options, Properties properties, int mask) {
        // Other mask bits are ignored, unlike Kotlin, which defaults every flagged argument.
        real = new BeanDefinition<T>(scopeQualifier, primaryType, qualifier, definition,
                kind, secondaryTypes, options, (mask & 128) != 0 ? new Properties() : properties);
    }
}
