/*
 * Holds a list row whose layout is bound to the profile view model and a lifecycle owner. The
 * row's data-bound views take their values from the view model, not from per-position binding in
 * the adapter.
 */
package app.detail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ListItemBindingBase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BoundViewHolder extends RecyclerView.ViewHolder {
    private final ListItemBindingBase binding;

    public BoundViewHolder(
            ViewGroup parent,
            LifecycleOwner owner,
            ProfileViewModel vm,
            ListItemBindingBase binding
    ) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(vm, "vm");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;

        // Setting the lifecycle owner lets LiveData-backed binding expressions refresh the row
        // while the owner is active; without it those values would not update.
        binding.setViewModel(vm);
        binding.setLifecycleOwner(owner);
    }

    // Inflates the binding when bit 8 of the defaults mask is set.
    public BoundViewHolder(
            ViewGroup parent,
            LifecycleOwner owner,
            ProfileViewModel vm,
            ListItemBindingBase binding,
            int defaults,
            DefaultConstructorMarker marker
    ) {
        // The adapter passes null with mask 8, the bit for the fourth argument, so a new binding
        // is inflated from the parent's context. Attach is false because RecyclerView adds the
        // item view itself.
        this(parent, owner, vm, (defaults & 8) != 0 ? ListItemBindingBase.inflate(LayoutInflater.from(parent.getContext()), parent, false) : binding);
    }
}
