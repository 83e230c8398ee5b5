package app.di2;

import app.ui.collection.photos.CollectionViewModel;

import f.z.c.k;
import f.z.c.l_2;

import kotlin.jvm.functions.Function2;

/**
 * Despite the class name, this returns a CollectionViewModel for the photos screen, not an error
 * mapper.
 */
public final class ErrorMapperDefinition extends l_2 implements Function2 {
    public static final ErrorMapperDefinition instance =
            new ErrorMapperDefinition();

    public ErrorMapperDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiverArg, Object itArg) {
        u.a.c.n.a receiver = (u.a.c.n.a) receiverArg;
        u.a.c.k.a it = (u.a.c.k.a) itArg;
        k.e(receiver, "$receiver");
        k.e(it, "it");
        return new CollectionViewModel();
    }
}
