/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry serves. */
package androidx.databinding;

/** Generated per app when instance binding adapters exist; this app has none, so it is empty. */
public interface DataBindingComponent {
}
