/*
 * Holds the header row. It binds the profile view model and lifecycle owner to the layout and
 * sizes the title and subtitle text from the screen width.
 */
package app.detail;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import binding.ItemBinding;

import util.ScreenUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextViewHolder(
            ViewGroup parent,
            LifecycleOwner owner,
            ProfileViewModel vm,
            ItemBinding binding
    ) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(vm, "vm");
        Intrinsics.checkNotNullParameter(binding, "binding");

        binding.setViewModel(vm);
        binding.setLifecycleOwner(owner);

        // Sizes are set in raw pixels, so they scale with the screen width and not with the user's
        // font-size setting.
        int width = ScreenUtils.INSTANCE.getWidth();
        // Integer division truncates before the float conversion: a 1080-pixel width gives 51 px
        // title text and 33 px subtitle text.
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 21);
        binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, width / 32);
    }

    // Inflates the binding when bit 8 of the defaults mask is set.
    public TextViewHolder(
            ViewGroup parent,
            LifecycleOwner owner,
            ProfileViewModel vm,
            ItemBinding binding,
            int defaults,
            DefaultConstructorMarker marker
    ) {
        this(parent, owner, vm, (defaults & 8) != 0 ? ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) : binding);
    }
}
