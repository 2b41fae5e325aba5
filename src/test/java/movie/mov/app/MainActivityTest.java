/*
 * Robolectric tests of MainActivity's link to Flutter. Calls from Dart on the secure-screen
 * channel switch the window's FLAG_SECURE and answer a flavor query. HomeViewModel events go the
 * other way, as calls on the page-event channel. The engine's DartExecutor carries both
 * directions: callFromDart passes a call to the activity's handler and returns a result whose text
 * the assertions compare, and getCallsToDart lists what the activity sent. With methodChannel
 * nulled, events are dropped instead of sent.
 */
package movie.mov.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import app.home.MenuType;
import app.pageview.HomeViewModel;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Channel that the setSecureScreen and getFlavor handlers answer on, as the calls below show.
     */
    private static final String SECURE = "com.mov.app/secure_screen";

    /**
     * True when FLAG_SECURE is set in the window's layout-flag bitmask.
     */
    private static boolean secure(MainActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void secureScreenChannelSetsAndClearsTheFlag() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The flag is set before setup() runs onCreate, so the next assertion shows that creation
        // clears a flag that was already there.
        controller.get().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        MainActivity activity = controller.setup().get();
        assertTrue("cleared on create", !secure(activity));
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();

        assertEquals("success(null)", dart.callFromDart(SECURE, "setSecureScreen", true).toString());
        assertTrue(secure(activity));
        // The string "true" is not a Boolean, and the assertion after it shows that such an
        // argument clears the flag instead of setting it.
        dart.callFromDart(SECURE, "setSecureScreen", "true");
        assertTrue("a non-Boolean clears it", !secure(activity));
        dart.callFromDart(SECURE, "setSecureScreen", true);
        dart.callFromDart(SECURE, "setSecureScreen", false);
        assertTrue(!secure(activity));
        assertEquals("success(prod)", dart.callFromDart(SECURE, "getFlavor", null).toString());
        assertEquals("not_implemented", dart.callFromDart(SECURE, "other", null).toString());
    }

    @Test
    public void homeEventsReachDartAsMapped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel vm = new ViewModelProvider(activity).get(HomeViewModel.class);
        vm.setDramaClick(42);
        vm.setComingSoonClick(7);
        // For this call the expectation below has type=1 and appHomePageMenu=hot.
        vm.onMenuClicked(MenuType.values()[1], "hot");
        // Even with null for both leading arguments the event is sent, with type=0 and an empty
        // appHomePageMenu.
        vm.onCategoryMoreClicked(null, null, "5");
        vm.setJumpLoginEvent(Unit.INSTANCE);
        vm.setJumpSearchEvent(Unit.INSTANCE);
        // A banner click also goes out as naviDramaClick, so its "9" becomes dramaId=9.
        vm.setBannerClick("9");

        List<String> calls = new ArrayList<>();
        for (DartExecutor.SentCall call : activity.getFlutterEngine().getDartExecutor().getCallsToDart()) {
            calls.add(call.toString());
        }
        // The trailing space separates the channel from the method name in each recorded call's
        // text.
        String channel = "movie.mov.app/page_event_channel ";
        assertEquals(List.of(
                channel + "naviDramaClick {dramaId=42}",
                channel + "naviDramaComingSoonClick {dramaId=7}",
                channel + "naviMoreClick {type=1, appHomePageMenu=hot}",
                channel + "naviMoreCategoryClick {type=0, appHomePageMenu=, categoryId=5}",
                channel + "naviJumpLogin {login=}",
                channel + "naviJumpSearch {search=}",
                channel + "naviDramaClick {dramaId=9}"), calls);
        // The text form hides types, so this checks that dramaId reaches Dart as the string "42"
        // even though setDramaClick took the int 42.
        assertEquals("42", ((Map<?, ?>) activity.getFlutterEngine().getDartExecutor().getCallsToDart().get(0).arguments).get("dramaId"));
    }

    @Test
    public void eventsBeforeTheEngineIsConfiguredAreDropped() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // methodChannel is reached by reflection and set to null to reproduce the state before the
        // engine is configured.
        Field channel = MainActivity.class.getDeclaredField("methodChannel");
        channel.setAccessible(true);
        channel.set(activity, null);
        new ViewModelProvider(activity).get(HomeViewModel.class).setDramaClick(1);
        assertTrue(activity.getFlutterEngine().getDartExecutor().getCallsToDart().isEmpty());
    }
}
