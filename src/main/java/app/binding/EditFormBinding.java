/*
 * Data-binding base for the edit form layout. It holds fourteen typed view handles and a
 * LoginViewModel variable. The protected constructor stores the views a subclass passes in.
 * getViewModel reads the protected mViewModel field, and setViewModel is left to subclasses, which
 * decide how a new model is stored and bound. Inflation goes through
 * ViewDataBinding.inflateInternal with LayoutIds.editForm, and the three-argument overload passes
 * a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.LoginViewModel;
import app.res.LayoutIds;

public abstract class EditFormBinding extends ViewDataBinding {
    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final EditText firstInput;
    public final EditText secondInput;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView labelView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView hintView;
    public final AppCompatTextView errorView;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

    /**
     * Arguments are stored in order: three layouts, two inputs, six text views, then three
     * dividers. A subclass that passes same-typed views in another order gets them under the wrong
     * names with no error.
     */
    protected EditFormBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, EditText firstInput, EditText secondInput, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView labelView, AppCompatTextView valueView, AppCompatTextView hintView, AppCompatTextView errorView, View firstDivider, View secondDivider, View thirdDivider) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.hintView = hintView;
        this.errorView = errorView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }
    /**
     * Behaves the same as the four-argument overload with a null component.
     */
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * This holds only while LayoutIds.editForm inflates to an EditFormBinding subclass.
     */
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<EditFormBinding>inflateInternal(inflater, LayoutIds.editForm, root, attachToRoot, component);
    }
    /**
     * Returns mViewModel as it stands. It stays null until a subclass assigns it.
     */
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The base class never writes mViewModel itself, so whether a new model triggers a rebind
     * depends on the implementing subclass.
     */
    public abstract void setViewModel(@Nullable LoginViewModel v);

    /**
     * Protected so subclasses can write it. In this class only getViewModel reads it.
     */
    protected LoginViewModel mViewModel;
}
