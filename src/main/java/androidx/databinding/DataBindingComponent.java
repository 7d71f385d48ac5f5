package androidx.databinding;

/**
 * The app's binding component, which Android's build generates. The app has no binding adapters
 * of its own, so it is empty.
 */
public interface DataBindingComponent {
}
