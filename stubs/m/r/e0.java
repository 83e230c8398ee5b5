// Adapter: androidx.lifecycle.ViewModel (lifecycle-viewmodel) under its shortened name; a() is onCleared().
package m.r;

import androidx.lifecycle.ViewModel;

public abstract class e0 extends ViewModel {
    @Override
    protected void onCleared() {
        a();
    }

    public void a() {
    }
}
