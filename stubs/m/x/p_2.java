// Adapter: the SingleOnSubscribe of RxRoom.createSingle (room-rxjava2) under its shortened name.
package m.x;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.concurrent.Callable;

public final class p_2<T> implements SingleOnSubscribe<T> {
    private final Callable<T> callable;

    public p_2(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleEmitter<T> emitter) throws Exception {
        emitter.onSuccess(callable.call());
    }
}
