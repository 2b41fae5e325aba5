/*
 * Declares typed handles for the card item with an image, a text and a linear layout, and inflates
 * LayoutIds.cardImageLinear through data binding. A subclass such as CardLinearBindingImpl finds
 * the views and passes them to the protected constructor, which stores them in public final
 * fields. The shorter inflate overload passes a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class CardImageLinearBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final TextView textView;

    /**
     * Parameter order is cardView, imageView, linearLayout, textView. Each value is stored once
     * with no null check.
     */
    protected CardImageLinearBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
    }
    /**
     * Behaves the same as the four-argument overload with a null component.
     */
    public static CardImageLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This requires LayoutIds.cardImageLinear to inflate to a CardImageLinearBinding subclass.
     */
    public static CardImageLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardImageLinearBinding>inflateInternal(inflater, LayoutIds.cardImageLinear, root, attachToRoot, component);
    }

}
