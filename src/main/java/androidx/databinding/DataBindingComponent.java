package androidx.databinding;

/**
 * The binding component that an Android build generates for the app; it is empty, as the app has
 * no binding adapters of its own.
 */
public interface DataBindingComponent {
}
