package app.ui.collection.photos;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to the m.c.a.c.a interface by delegating to it.
 */
public final class FunctionAdapter implements m.c.a.c.a {
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object a(Object p1) {
        return this.function.invoke(p1);
    }
}
