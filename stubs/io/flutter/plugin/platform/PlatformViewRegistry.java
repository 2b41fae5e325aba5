/*
 * Stand-in for the Flutter embedding's PlatformViewRegistry: keeps factories by view type. Since
 * no Dart runs, a test asks for a view as Dart would with createView(context, viewType, id, args)
 * and ends it with disposeView(id); FlutterFragmentActivity.showPlatformView also shows it.
 */
package io.flutter.plugin.platform;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {

    private final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<Integer, PlatformView> views = new HashMap<>();

    /** False, and nothing changes, when the view type already has a factory. */
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    // ---- the Dart side, for tests and the launcher ----

    public PlatformViewFactory getFactory(String viewTypeId) {
        return factories.get(viewTypeId);
    }

    /** Creates a view through the factory registered for viewTypeId, as Dart's request would. */
    public PlatformView createView(Context context, String viewTypeId, int viewId, Object args) {
        PlatformViewFactory factory = factories.get(viewTypeId);
        if (factory == null) {
            throw new IllegalStateException("No factory registered for view type " + viewTypeId);
        }
        if (views.containsKey(viewId)) {
            throw new IllegalStateException("View id " + viewId + " is already in use");
        }
        PlatformView view = factory.create(context, viewId, args);
        views.put(viewId, view);
        return view;
    }

    /** The live view with this id, or null. */
    public PlatformView getPlatformView(int viewId) {
        return views.get(viewId);
    }

    /** Disposes the view, as Dart does when it drops it, and takes its view off the screen. */
    public void disposeView(int viewId) {
        PlatformView view = views.remove(viewId);
        if (view == null) {
            return;
        }
        View shown = view.getView();
        view.dispose();
        if (shown != null && shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
    }
}
