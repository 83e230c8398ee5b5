package app.search.paging;

import f.z.b.l_2;

/**
 * Adapts a one-argument function to the mapping interface used for live data transforms.
 */
public final class FunctionAdapter implements androidx.arch.core.util.Function {
    public final l_2 function;

    public FunctionAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        return this.function.j(input);
    }
}
