// Adapter: androidx.lifecycle.ViewModelProvider (lifecycle-viewmodel) under its shortened name.
package m.r;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class f0 {
    private final ViewModelProvider provider;

    public f0(ViewModelStoreOwner owner) {
        provider = new ViewModelProvider(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
