/*
 * Lets a Kotlin one-argument function stand in for an androidx Function: apply passes its input
 * straight to invoke and returns the result.
 */
package app.search.paging;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements androidx.arch.core.util.Function {
    public final Function1 function;

    public FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object input) {
        return this.function.invoke(input);
    }
}
