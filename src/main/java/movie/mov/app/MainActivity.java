/*
 * Hosts the Flutter UI and links it to native code over two method channels.
 * configureFlutterEngine opens one channel that answers setSecureScreen and getFlavor. It keeps a
 * second, page-event channel in methodChannel and registers the "page-view" platform view factory.
 * onCreate restores the stored auth token and subscribes to HomeViewModel click and jump events;
 * each handler forwards its event to Dart on methodChannel and skips the call while that field is
 * still null.
 */
package movie.mov.app;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.lifecycle.ViewModelProvider;

import app.pageview.HomeViewModel;
import app.pageview.PageViewFactory;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import repository.AuthRepository;

public final class MainActivity extends FlutterFragmentActivity {
    /**
     * Page-event channel, set in configureFlutterEngine; every event handler reads it and sends
     * nothing while it is null.
     */
    private MethodChannel methodChannel;
    private HomeViewModel viewModel;

    private final String secureScreenChannel = "com.mov.app/secure_screen";

    /**
     * Dispatches on the method name. setSecureScreen reads a Boolean argument, treating a missing
     * or non-Boolean one as false, applies it and replies with null. getFlavor replies with the
     * fixed string "prod". Any other name gets notImplemented.
     */
    private static final void handleSecureScreenCall(MainActivity activity, MethodCall call, MethodChannel.Result result) {
        if (Intrinsics.areEqual(call.method, "setSecureScreen")) {
            Object obj = call.arguments;
            activity.setSecureScreen(obj instanceof Boolean ? ((Boolean) obj).booleanValue() : false);
            result.success(null);
        } else if (Intrinsics.areEqual(call.method, "getFlavor")) {
            result.success("prod");
        } else {
            result.notImplemented();
        }
    }

    /**
     * Only logs the incoming method name.
     */
    private static final void handlePageEventCall(MethodCall call, MethodChannel.Result result) {
        Log.d("abc", "page_event_channel call.method = " + call.method);
    }

    /**
     * Each LiveData is observed with this activity as lifecycle owner, so the callbacks stop when
     * the activity is destroyed. Every event is wrapped in FunctionObserver and routed to a static
     * handler that forwards it to Dart.
     */
    private final void observeViewModel() {
        HomeViewModel homeViewModel = (HomeViewModel) new ViewModelProvider(this).get(HomeViewModel.class);
        this.viewModel = homeViewModel;
        // The casts fix what each LiveData is expected to carry: Integer ids, Map payloads, Unit
        // events and a String banner id.
        homeViewModel.getDramaClick().observe(this, new FunctionObserver(value -> onDramaClick(this, (Integer) value)));
        homeViewModel.getComingSoonClick().observe(this, new FunctionObserver(value -> onDramaComingSoonClick(this, (Integer) value)));
        homeViewModel.getMenuClick().observe(this, new FunctionObserver(value -> onMoreClick(this, (Map) value)));
        homeViewModel.getCategoryClick().observe(this, new FunctionObserver(value -> onMoreCategoryClick(this, (Map) value)));
        homeViewModel.getJumpLoginEvent().observe(this, new FunctionObserver(value -> onJumpLogin(this, (Unit) value)));
        homeViewModel.getJumpSearchEvent().observe(this, new FunctionObserver(value -> onJumpSearch(this, (Unit) value)));
        homeViewModel.getBannerClick().observe(this, new FunctionObserver(value -> onBannerClick(this, (String) value)));
    }

    /**
     * Sends the id as text under "dramaId". Example: id 42 reaches Dart as naviDramaClick with the
     * map {dramaId: "42"}.
     */
    private static final Unit onDramaClick(MainActivity activity, int dramaId) {
        Log.d("abc", "click dramaId =: " + dramaId);
        MethodChannel methodChannel = activity.methodChannel;
        if (methodChannel != null) {
            methodChannel.invokeMethod("naviDramaClick", MapsKt.mapOf(TuplesKt.to("dramaId", String.valueOf(dramaId))));
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as onDramaClick, under naviDramaComingSoonClick; String.valueOf on the Integer
     * turns a null id into the text "null".
     */
    private static final Unit onDramaComingSoonClick(MainActivity activity, Integer dramaId) {
        MethodChannel methodChannel = activity.methodChannel;
        if (methodChannel != null) {
            methodChannel.invokeMethod("naviDramaComingSoonClick", MapsKt.mapOf(TuplesKt.to("dramaId", String.valueOf(dramaId))));
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the view model's map on as the call arguments without changing it.
     */
    private static final Unit onMoreClick(MainActivity activity, Map map) {
        Log.d("abc", "click more type: " + map);
        MethodChannel methodChannel = activity.methodChannel;
        if (methodChannel != null) {
            methodChannel.invokeMethod("naviMoreClick", map);
        }
        return Unit.INSTANCE;
    }

    private static final Unit onMoreCategoryClick(MainActivity activity, Map map) {
        Log.d("abc", "click more cate type: " + map);
        MethodChannel methodChannel = activity.methodChannel;
        if (methodChannel != null) {
            methodChannel.invokeMethod("naviMoreCategoryClick", map);
        }
        return Unit.INSTANCE;
    }

    /**
     * The Unit payload carries no data, so Dart gets a fixed one-entry map keyed "login".
     */
    private static final Unit onJumpLogin(MainActivity activity, Unit event) {
        Log.d("abc", "click logon type: " + event);
        MethodChannel methodChannel = activity.methodChannel;
        if (methodChannel != null) {
            methodChannel.invokeMethod("naviJumpLogin", MapsKt.mapOf(TuplesKt.to("login", "")));
        }
        return Unit.INSTANCE;
    }

    private static final Unit onJumpSearch(MainActivity activity, Unit event) {
        Log.d("abc", "click jump search: " + event);
        MethodChannel methodChannel = activity.methodChannel;
        if (methodChannel != null) {
            methodChannel.invokeMethod("naviJumpSearch", MapsKt.mapOf(TuplesKt.to("search", "")));
        }
        return Unit.INSTANCE;
    }

    /**
     * Banner ids arrive as strings and reuse the naviDramaClick method, so Dart sees the same call
     * as for a drama tap.
     */
    private static final Unit onBannerClick(MainActivity activity, String dramaId) {
        Log.d("abc", "click banner type: " + dramaId);
        MethodChannel methodChannel = activity.methodChannel;
        if (methodChannel != null) {
            methodChannel.invokeMethod("naviDramaClick", MapsKt.mapOf(TuplesKt.to("dramaId", dramaId)));
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes FLAG_SECURE as both value and mask, so only that bit of the window flags changes.
     */
    private final void setSecureScreen(boolean enable) {
        if (enable) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        final MainActivity mainActivity = this;
        // The channel object is not kept; its handler stays registered on the engine's messenger
        // under that name.
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.secureScreenChannel)
                .setMethodCallHandler((methodCall, result) -> MainActivity.handleSecureScreenCall(mainActivity, methodCall, result));
        this.methodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "movie.mov.app/page_event_channel");
        this.methodChannel.setMethodCallHandler((methodCall, result) -> MainActivity.handlePageEventCall(methodCall, result));
        // Dart requests for platform views of type "page-view" are served by this factory, which
        // gets the same messenger.
        PageViewFactory pageViewFactory = new PageViewFactory(flutterEngine.getDartExecutor().getBinaryMessenger());
        flutterEngine.getPlatformViewsController().getRegistry().registerViewFactory("page-view", pageViewFactory);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // After a restart, requests carry the token that an earlier login kept.
        new AuthRepository().restoreToken(this);
        observeViewModel();
        // Starts with FLAG_SECURE cleared; Dart can set it later through setSecureScreen.
        setSecureScreen(false);
    }
}
