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

/**
 * Base binding for the cardImageText layout. The six view fields are set once by a subclass
 * constructor.
 */
public abstract class CardImageTextBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView textView;
    public final View firstView;
    public final View secondView;

    protected CardImageTextBinding(Object bindingComponent, View view, int i, ConstraintLayout root, CardView cardView, ImageView imageView, TextView titleView, View view1, View view2) {
        super(bindingComponent, view, i);
        this.constraintLayout = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = titleView;
        this.firstView = view1;
        this.secondView = view2;
    }
    /**
     * Delegates with a null component.
     */
    public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast holds only while LayoutIds.cardImageText inflates to a CardImageTextBinding
     * subclass. Otherwise it throws ClassCastException.
     */
    public static CardImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CardImageTextBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.cardImageText, root, attachToRoot, component);
    }

}
