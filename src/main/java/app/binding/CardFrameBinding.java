/*
 * Declares typed handles for the views of the card item layout and the static entry points that
 * inflate it through data binding. A concrete subclass finds the views and passes them to the
 * protected constructor, which stores each one in a public final field. Both inflate overloads end
 * in ViewDataBinding.inflateInternal with LayoutIds.cardItem; the three-argument form passes a
 * null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class CardFrameBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final CardView cardView;
    public final FrameLayout frameLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final View firstView;
    public final View secondView;

    /** The two views under the names the holders use: end is firstView, start is secondView. */
    public final View vEndPadding;
    public final View vStartPadding;

    /**
     * localFieldCount is the number of observed fields for change tracking, and
     * CardFrameBindingImpl passes 0. Each view is stored as given, with no null check.
     */
    protected CardFrameBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, CardView cardView, FrameLayout frameLayout, ImageView firstImage, ImageView secondImage, View firstView, View secondView) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstView = firstView;
        this.secondView = secondView;
        // All fields are final, so each alias stays the same object as its source field for the
        // life of the binding.
        this.vEndPadding = firstView;
        this.vStartPadding = secondView;
    }
    /**
     * Behaves the same as the four-argument overload called with a null component.
     */
    public static CardFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This holds only while LayoutIds.cardItem inflates to a CardFrameBinding subclass. Any
     * other binding class for that layout fails with ClassCastException.
     */
    public static CardFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardFrameBinding>inflateInternal(inflater, LayoutIds.cardItem, root, attachToRoot, component);
    }

}
