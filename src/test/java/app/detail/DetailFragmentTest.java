/*
 * Runs MainActivity against a local BackendServer, opens the drama detail page the way a Dart
 * platform-view request would, and reads the texts shown in the DetailFragment's list. Each test
 * gets a fresh server on a free port, and ApiClient is pointed at it before the activity is built.
 * The tests cover a known id, an unknown id that shows no text, and a back press that goes to Dart
 * instead of finishing the activity.
 */
package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import c8.ApiClient;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import movie.mov.app.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailFragmentTest {

    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system choose a free port. The base URL is set before the activity is
        // built so that the activity's requests go to this server.
        backend = BackendServer.start(0);
        ApiClient.INSTANCE.setBaseUrl(backend.baseUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Shows the detail page for the id as Dart would and returns its list's texts once loaded. */
    private List<String> show(String dramaId) throws InterruptedException {
        // The fragment is later found by the tag "container" followed by the id of the platform
        // view's view.
        String tag = "container" + activity.showPlatformView("page-view", 1, Map.of("navigationId", "drama_detail", "dramaId", dramaId)).getView().getId();
        List<String> texts = new ArrayList<>();
        List<String> last = null;
        // Until the texts are shown and stay the same (10 s at most).
        for (int i = 0; i < 200 && (texts.isEmpty() || !texts.equals(last)); i++) {
            // Each pass sleeps so background loads can finish, then runs the posted main-looper
            // work and collects the texts again. For an unknown id the list stays empty, so the
            // loop runs all 200 passes.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            last = texts;
            texts = new ArrayList<>();
            collect(((DetailFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getBinding().recyclerView, texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> out) {
        // Non-empty TextView texts are collected depth first in child order, so the expected lists
        // follow layout order.
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void showsTheDramaFromTheServer() throws Exception {
        // The second text joins tags, regions and the status label with " | ", the same form
        // DramaInfoTest expects from summarize.
        assertEquals(List.of("Letters in Spring", "Sweet | City | China | 已完结"), show("101"));
    }

    @Test
    public void unknownIdShowsNoText() throws Exception {
        assertEquals(List.of(), show("999"));
    }

    @Test
    public void backPressIsConsumedAndSendsOnClickBack() throws Exception {
        show("101");
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        // Calls made while the page loaded are cleared, so only the back press's message is
        // compared.
        dart.clearCallsToDart();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[movie.mov.app/page_event_channel onClickBack null]", dart.getCallsToDart().toString());
        // The back press is consumed, so the activity is not finishing.
        assertFalse(activity.isFinishing());
    }
}
