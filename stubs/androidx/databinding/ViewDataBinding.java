/*
 * Stand-in for the androidx.databinding runtime's ViewDataBinding (the runtime is not served).
 * Keeps the root view, finds a layout's views for a generated-style binding (mapBindings), and
 * runs executeBindings on the main thread after requestRebind, waiting while the lifecycle owner
 * is not started. LiveData registered with updateLiveDataRegistration is observed with the
 * lifecycle owner; a change goes to onFieldChange and, when that says so, to a rebind.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding {

    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout";

    private final DataBindingComponent bindingComponent;
    private final View root;
    private final LiveDataRegistration[] liveDataRegistrations;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebindTask = () -> {
        synchronized (this) {
            rebindPosted = false;
        }
        executePendingBindings();
    };
    private final LifecycleEventObserver onStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    private LifecycleOwner lifecycleOwner;
    private boolean rebindPosted;
    private boolean executing;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.liveDataRegistrations = new LiveDataRegistration[localFieldCount];
    }

    /** Inflates layoutId and returns its binding, made by the app's mapper. */
    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Collects a layout's views into an array of numBindings: the root, when its tag starts with
     * "layout", goes to index 0; a view tagged "binding_N" to index N; any other view whose id is a
     * key of viewsWithIds to that key's index. Views that are roots of another binding are not
     * entered. Included layouts are not supported: includes must be null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        if (includes != null) {
            throw new UnsupportedOperationException("Included layouts are not supported by this stand-in");
        }
        Object[] bindings = new Object[numBindings];
        mapView(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapView(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!isRoot && DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && isRoot && ((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    /** Marks root as this binding's root, so DataBindingUtil.getBinding(root) finds it. */
    protected void setRootTag(View view) {
        DataBindingUtil.setBinding(view, this);
    }

    /** The layout's outermost view. */
    public View getRoot() {
        return root;
    }

    protected DataBindingComponent getBindingComponent() {
        return bindingComponent;
    }

    /** Sets every flag so that all expressions are evaluated again; generated bindings override it. */
    public void invalidateAll() {
        requestRebind();
    }

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    /** Says whether a change of the observed object in localFieldId needs a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Runs executePendingBindings on the main thread soon; while the lifecycle owner is not
     * started, it waits for ON_START instead.
     */
    protected void requestRebind() {
        LifecycleOwner owner = lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        mainHandler.post(rebindTask);
    }

    /** Runs executeBindings now when something is pending. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Bound LiveData is observed with this owner, and rebinds wait until it is started. Null
     * stops observing.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (lifecycleOwner == owner) {
            return;
        }
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(onStart);
        }
        lifecycleOwner = owner;
        if (owner != null) {
            owner.getLifecycle().addObserver(onStart);
        }
        for (LiveDataRegistration registration : liveDataRegistrations) {
            if (registration != null) {
                registration.observeWith(owner);
            }
        }
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /**
     * Observes liveData as local field localFieldId (replacing what was there); returns false
     * when it was already registered there.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataRegistration current = liveDataRegistrations[localFieldId];
        if (current != null && current.liveData == liveData) {
            return false;
        }
        if (current != null) {
            current.observeWith(null);
            liveDataRegistrations[localFieldId] = null;
        }
        if (liveData != null) {
            LiveDataRegistration registration = new LiveDataRegistration(localFieldId, liveData);
            liveDataRegistrations[localFieldId] = registration;
            registration.observeWith(lifecycleOwner);
        }
        return true;
    }

    private final class LiveDataRegistration implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> liveData;
        private boolean observing;

        LiveDataRegistration(int localFieldId, LiveData<?> liveData) {
            this.localFieldId = localFieldId;
            this.liveData = liveData;
        }

        @SuppressWarnings("unchecked")
        void observeWith(LifecycleOwner owner) {
            if (observing) {
                liveData.removeObserver(this);
                observing = false;
            }
            if (owner != null) {
                ((LiveData<Object>) liveData).observe(owner, this);
                observing = true;
            }
        }

        @Override
        public void onChanged(Object value) {
            if (onFieldChange(localFieldId, liveData, 0)) {
                requestRebind();
            }
        }
    }
}
