// Adapter: androidx.fragment.app.FragmentActivity (fragment) under its shortened name.
package m.o.b;

import androidx.fragment.app.FragmentActivity;

public class n_2 extends FragmentActivity {
}
