/*
 * Stand-in for the Flutter embedding's FlutterFragmentActivity: no Dart runs and nothing is drawn
 * by Flutter. onCreate sets an empty FrameLayout as content, makes a FlutterEngine and calls
 * configureFlutterEngine. showPlatformView does what Dart does to embed a native view: creates it
 * by view type through the registry and puts it in the content, filling it.
 */
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformView;

public class FlutterFragmentActivity extends FragmentActivity {

    private FlutterEngine flutterEngine;
    private FrameLayout flutterContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterContent = new FrameLayout(this);
        setContentView(flutterContent);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    /** Called once from onCreate; subclasses register channels and view factories here. */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    /** Null before onCreate. */
    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /**
     * Creates the platform view registered as viewType with this activity as context, adds its
     * view to the content and returns it. Call after onCreate, on the main thread.
     */
    public PlatformView showPlatformView(String viewType, int viewId, Object args) {
        PlatformView view = flutterEngine.getPlatformViewsController().getRegistry()
                .createView(this, viewType, viewId, args);
        flutterContent.addView(view.getView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
