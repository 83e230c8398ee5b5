package app.search.paging2;

import f.z.b.l_2;

// Wraps a function object so it can be used where an arch-core Function is expected
public final class FunctionAdapter implements androidx.arch.core.util.Function {
    /**
     * Calls are forwarded unchanged, and the function's result is returned as-is.
     */
    public final l_2 function;

    public FunctionAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        return function.j(input);
    }
}
