// Adapter: androidx.databinding.DataBindingComponent (databinding) under its shortened name.
package m.l;

import androidx.databinding.DataBindingComponent;

public interface c extends DataBindingComponent {
}
