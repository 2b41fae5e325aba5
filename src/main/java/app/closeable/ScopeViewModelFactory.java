/*
 * A single shared ViewModelProvider factory; the private constructor leaves INSTANCE as its only
 * instance.
 */
package app.closeable;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.JvmClassMappingKt;

import kotlin.reflect.KClass;

public final class ScopeViewModelFactory implements ViewModelProvider.Factory {
    public static final ScopeViewModelFactory INSTANCE = new ScopeViewModelFactory();

    private ScopeViewModelFactory() {
    }

    /**
     * Ignores the creation extras and hands the Java class of the requested model to
     * ViewModelCreator to build the view model.
     */
    @Override
    public ViewModel create(KClass modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        return ViewModelCreator.INSTANCE.create(JvmClassMappingKt.getJavaClass(modelClass));
    }
}
