// Adapter: androidx.lifecycle.AndroidViewModel (lifecycle-viewmodel) under its shortened name.
package m.r;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class b_2 extends AndroidViewModel {
    public b_2(Application application) {
        super(application);
    }
}
