package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of a layout whose views nothing reads or binds yet.
 */
public class ItemNaviDramaHistoryBinding extends PlainLayoutBinding {
    public ItemNaviDramaHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
