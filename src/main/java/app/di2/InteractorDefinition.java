package app.di2;

import app.data.collections.CollectionService;
import app.data.collections.GetCollectionsInteractor;
import app.collections.viewmodel.NetworkErrorMapper;

import f.z.b.p_2;
import f.z.c.k;
import f.z.c.l_2;
import f.z.c.v_2;

/**
 * Builds the interactor from the registered CollectionService plus a new NetworkErrorMapper, so
 * network failures are mapped per instance.
 */
public final class InteractorDefinition extends l_2 implements p_2 {
    public static final InteractorDefinition instance =
            new InteractorDefinition();

    public InteractorDefinition() {
        super(2);
    }

    @Override
    public Object i(Object receiverArg, Object itArg) {
        u.a.c.n.a receiver = (u.a.c.n.a) receiverArg;
        u.a.c.k.a it = (u.a.c.k.a) itArg;
        k.e(receiver, "$receiver");
        k.e(it, "it");
        // The resolved object is cast, so a CollectionService binding of another type fails here
        // at resolution time.
        return new GetCollectionsInteractor(
                (CollectionService) receiver.a(v_2.a(CollectionService
                        .class), null, null), new NetworkErrorMapper());
    }
}
