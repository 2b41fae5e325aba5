/*
 * Declares typed handles for a card layout with one image and one text, plus two plain views, and
 * inflates LayoutIds.cardImageText through data binding. The protected constructor only stores the
 * views a subclass passes in. Both inflate overloads reach ViewDataBinding.inflateInternal, the
 * shorter one with a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class CardImageTextBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView textView;
    public final View firstView;
    public final View secondView;

    /**
     * In CardImageTextBindingImpl, firstView receives the bottomView slot and secondView the
     * topView slot. A subclass that passes same-typed views in another order gets them under the
     * wrong names with no error.
     */
    protected CardImageTextBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, CardView cardView, ImageView imageView, TextView textView, View firstView, View secondView) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
        this.firstView = firstView;
        this.secondView = secondView;
    }
    /**
     * Behaves the same as the four-argument overload with a null component.
     */
    public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This holds only while LayoutIds.cardImageText inflates to a CardImageTextBinding
     * subclass. Otherwise it throws ClassCastException.
     */
    public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CardImageTextBinding>inflateInternal(inflater, LayoutIds.cardImageText, root, attachToRoot, component);
    }

}
