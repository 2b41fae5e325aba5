package app.closeable;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton that builds a view model through its no-argument constructor. Reflection
 * failures are rethrown wrapped in a RuntimeException.
 */
public final class ViewModelCreator {
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    private ViewModelCreator() {
    }

    public final ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        try {
            return (ViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
