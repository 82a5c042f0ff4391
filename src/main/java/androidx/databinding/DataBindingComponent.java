package androidx.databinding;

/**
 * Normally generated: the app has no binding adapters that need a component.
 */
public interface DataBindingComponent {
}
