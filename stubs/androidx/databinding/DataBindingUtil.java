/*
 * Stand-in for the androidx.databinding runtime's DataBindingUtil (the runtime is not served).
 * Inflates or binds a layout and asks the mappers for its binding: the app's
 * movie.mov.app.DataBinderMapperImpl, loaded by name, and the mappers it names as dependencies.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class DataBindingUtil {

    private static final String APP_MAPPER = "movie.mov.app.DataBinderMapperImpl";

    private static List<DataBinderMapper> mappers;
    private static DataBindingComponent defaultComponent;
    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();

    private DataBindingUtil() {
    }

    public static void setDefaultComponent(DataBindingComponent component) {
        defaultComponent = component;
    }

    public static DataBindingComponent getDefaultComponent() {
        return defaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
    }

    /** When attached, the binding is made for the views the layout added to parent. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean attach = parent != null && attachToParent;
        int before = attach ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (!attach) {
            return (T) bind(component, view, layoutId);
        }
        int added = parent.getChildCount() - before;
        if (added == 1) {
            return (T) bind(component, parent.getChildAt(before), layoutId);
        }
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
            roots[i] = parent.getChildAt(before + i);
        }
        return (T) bind(component, roots, layoutId);
    }

    public static <T extends ViewDataBinding> T bind(View root) {
        return bind(root, defaultComponent);
    }

    /**
     * Binds an inflated layout whose root carries the tag "layout/NAME_0"; the layout id is found
     * by NAME. An already bound root returns its binding.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent component) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        String name = (String) tag;
        name = name.substring("layout/".length(), name.lastIndexOf('_') > 0 ? name.lastIndexOf('_') : name.length());
        // This stub finds the layout id by passing the tag's name to Resources.getIdentifier; the
        // androidx runtime instead asks its generated mapper's getLayoutId for the tag.
        int layoutId = root.getResources().getIdentifier(name, "layout", root.getContext().getPackageName());
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return (T) bind(component, root, layoutId);
    }

    /** The binding whose root is view, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        // This stub looks bindings up in a weak map filled by setBinding; the androidx runtime
        // reads the binding from a tag on the root view.
        synchronized (BOUND_ROOTS) {
            return (T) BOUND_ROOTS.get(view);
        }
    }

    static void setBinding(View root, ViewDataBinding binding) {
        synchronized (BOUND_ROOTS) {
            BOUND_ROOTS.put(root, binding);
        }
    }

    static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    static ViewDataBinding bind(DataBindingComponent component, View[] roots, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, roots, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    /** The app's mapper and, depth first, every mapper it depends on, each class once. */
    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> found = new ArrayList<>();
            try {
                DataBinderMapper app = (DataBinderMapper) Class.forName(APP_MAPPER)
                        .getDeclaredConstructor().newInstance();
                collect(app, found, new HashSet<>());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load " + APP_MAPPER, e);
            }
            mappers = found;
        }
        return mappers;
    }

    private static void collect(DataBinderMapper mapper, List<DataBinderMapper> into, Set<Class<?>> seen) {
        if (!seen.add(mapper.getClass())) {
            return;
        }
        into.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            collect(dependency, into, seen);
        }
    }
}
