package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of a layout whose views nothing reads or binds yet.
 */
public class ItemNaviDramaNewWorksBinding extends PlainLayoutBinding {
    public ItemNaviDramaNewWorksBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
