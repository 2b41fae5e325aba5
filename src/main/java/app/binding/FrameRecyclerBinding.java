/*
 * Declares the two handles of the frame-and-recycler layout, a FrameLayout and a RecyclerView, and
 * inflates LayoutIds.frameRecycler through data binding. The protected constructor stores the
 * views a subclass finds, and the shorter inflate overload passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;

    /**
     * FrameRecyclerBindingImpl fills frameLayout from the containerFrame id and recyclerView from
     * the itemsRecycler id, with localFieldCount 0.
     */
    protected FrameRecyclerBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Behaves the same as the four-argument overload with a null component.
     */
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This requires LayoutIds.frameRecycler to inflate to a FrameRecyclerBinding subclass.
     */
    public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FrameRecyclerBinding>inflateInternal(inflater, LayoutIds.frameRecycler, root, attachToRoot, component);
    }

}
