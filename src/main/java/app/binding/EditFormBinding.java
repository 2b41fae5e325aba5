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

/**
 * Base binding for the editForm layout. It holds fourteen views and the LoginViewModel bound to
 * them.
 */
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
     * Views are assigned by position. The three ConstraintLayouts fill firstLayout to thirdLayout,
     * the two EditTexts fill the inputs, the six AppCompatTextViews fill titleView through
     * errorView, and the three Views fill the dividers. Swapping two arguments of the same type
     * compiles and silently swaps fields.
     */
    protected EditFormBinding(Object bindingComponent, View view, int i, ConstraintLayout root, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EditText editText, EditText editText2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, View view1, View view2, View view3) {
        super(bindingComponent, view, i);
        this.firstLayout = root;
        this.secondLayout = constraintLayout;
        this.thirdLayout = constraintLayout2;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.labelView = appCompatTextView3;
        this.valueView = appCompatTextView4;
        this.hintView = appCompatTextView5;
        this.errorView = appCompatTextView6;
        this.firstDivider = view1;
        this.secondDivider = view2;
        this.thirdDivider = view3;
    }
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast holds only while LayoutIds.editForm inflates to an EditFormBinding subclass.
     */
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.editForm, root, attachToRoot, component);
    }
    /**
     * Returns whatever mViewModel holds, which is null before any model is assigned.
     */
    @Nullable
    public LoginViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable LoginViewModel v);

    protected LoginViewModel mViewModel;
}
