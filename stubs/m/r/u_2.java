// Adapter: androidx.lifecycle.MutableLiveData (lifecycle-livedata) under its shortened name; a MediatorLiveData so switchMap results can be one too.
package m.r;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;

public class u_2<T> extends MediatorLiveData<T> {
    public void i(T value) {
        postValue(value);
    }

    public void e(LifecycleOwner owner, v_2<? super T> observer) {
        observe(owner, observer);
    }
}
