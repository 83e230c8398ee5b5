package app.di2;

import app.collections.viewmodel.ViewModelHolder;

import f.z.c.k;
import f.z.c.l_2;

import kotlin.jvm.functions.Function2;

/**
 * Koin-style definition with two arguments; each resolution builds a new, empty ViewModelHolder
 * whose view model is filled in later.
 */
public final class ViewModelHolderDefinition extends l_2 implements Function2 {
    public static final ViewModelHolderDefinition instance =
            new ViewModelHolderDefinition();

    public ViewModelHolderDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        // Both arguments are cast before the null checks, so a wrong argument type fails with a
        // ClassCastException first.
        u.a.c.n.a receiver = (u.a.c.n.a) receiverArg;
        u.a.c.k.a it = (u.a.c.k.a) itArg;
        k.e(receiver, "$receiver");
        k.e(it, "it");
        return new ViewModelHolder();
    }
}
