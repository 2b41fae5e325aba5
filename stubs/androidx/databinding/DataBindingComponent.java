/*
 * Stand-in for the androidx.databinding runtime's DataBindingComponent (the runtime is not served).
 * No binding adapters are generated here, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
