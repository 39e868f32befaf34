package android.databinding;

/**
 * What the data-binding compiler generates for this app: the component that would hand out the
 * instances of binding adapters. The app declares no instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
