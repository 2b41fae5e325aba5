package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of a layout whose views nothing reads or binds yet.
 */
public class ItemNaviHomeMovieRecommendItemBinding extends PlainLayoutBinding {
    public ItemNaviHomeMovieRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
