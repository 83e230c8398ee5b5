package app.search.paging2;

import kotlin.jvm.functions.Function1;

// Wraps a function object so it can be used where m.c.a.c.a is expected
public final class FunctionAdapter implements m.c.a.c.a {
    /**
     * Calls are forwarded unchanged, and the function's result is returned as-is.
     */
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object a(Object input) {
        return function.invoke(input);
    }
}
