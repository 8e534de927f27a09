package androidx.databinding;

/**
 * What the data-binding compiler generates for an app: the layouts name no binding adapters, so
 * the component has no members.
 */
public interface DataBindingComponent {
}
