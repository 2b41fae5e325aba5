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

/**
 * Base binding for the cardItem layout. Subclasses pass the views in constructor order, and the
 * fields never change after construction.
 */
public abstract class CardItemBinding2 extends ViewDataBinding {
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

    protected CardItemBinding2(Object bindingComponent, View view, int i, ConstraintLayout root, CardView cardView, FrameLayout frameLayout, ImageView image1, ImageView image2,  View view1, View view2) {
        super(bindingComponent, view, i);
        this.constraintLayout = root;
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.firstImage = image1;
        this.secondImage = image2;
        this.firstView = view1;
        this.secondView = view2;
        this.vEndPadding = view1;
        this.vStartPadding = view2;
    }
    /**
     * Same as the four-argument form, with a null component.
     */
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast holds only while LayoutIds.cardItem inflates to a CardItemBinding2 subclass. Any
     * other binding class for that layout fails with ClassCastException.
     */
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardItemBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.cardItem, root, attachToRoot, component);
    }

}
