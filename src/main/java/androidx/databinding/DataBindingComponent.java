package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for each app; no artifact holds it.
 * This app has no binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
