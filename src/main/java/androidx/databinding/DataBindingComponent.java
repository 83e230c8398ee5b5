package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: it lists instance binding adapters, and
 * the app has none, so it is empty.
 */
public interface DataBindingComponent {
}
