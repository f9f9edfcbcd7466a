// Stand-in for the data-binding runtime (androidx.databinding), which no registry serves: only the members this app calls.
package androidx.databinding;

public interface DataBindingComponent {
}
