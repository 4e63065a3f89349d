package androidx.databinding;

/**
 * The component the data-binding runtime and the binding classes pass around. The app's binding
 * adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
