/*
 * Holds a plain list row inflated from ItemBinding, with no view model or lifecycle owner
 * attached.
 */
package app.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    private final ItemBinding binding;

    public SimpleViewHolder(ViewGroup parent, ItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    // Inflates the binding when bit 2 of the defaults mask is set.
    public SimpleViewHolder(ViewGroup parent, ItemBinding binding, int defaults, DefaultConstructorMarker marker) {
        // Mask bit 2 marks the second argument, the binding, as defaulted, so a null is replaced
        // by a binding inflated without attaching to the parent.
        this(parent, (defaults & 2) != 0 ? ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) : binding);
    }
}
