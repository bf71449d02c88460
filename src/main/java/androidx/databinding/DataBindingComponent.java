package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for each app. Every binding
 * adapter the layouts use is static, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
