/*
 * Drives MainActivity.showPlatformView with the "page-view" type and checks which fragment, if
 * any, ends up inside the returned PageView. The navigationId entry of a map argument selects
 * HomeFragment or DetailFragment, and anything else leaves the view empty. Fragments are found by
 * the tag "container" plus the view's id. Disposing a platform view through the Flutter registry
 * must remove only that view's fragment.
 */
package app.pageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.detail.DetailFragment;
import app.home.HomeFragment;

import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.Map;

import movie.mov.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageViewTest {

    /**
     * JUnit creates a new test instance per test method, so each test gets a freshly built
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Idles the main looper so the pending fragment transaction commits before the lookup. Returns
     * the fragment or null, and asserts that a found fragment's view sits directly in the page
     * view.
     */
    private Fragment show(int id, Object args) {
        PageView view = (PageView) activity.showPlatformView("page-view", id, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("container" + view.getView().getId());
        assertTrue(fragment == null || fragment.getView().getParent() == view.getView());
        return fragment;
    }

    @Test
    public void navigationIdChoosesThePage() {
        assertTrue(show(1, Map.of("navigationId", "navi_home")) instanceof HomeFragment);
        Fragment detail = show(2, Map.of("navigationId", "drama_detail", "dramaId", "12"));
        assertTrue(detail instanceof DetailFragment);
        // The dramaId string is handed on unchanged under EXTRA_DRAMA_ID.
        assertEquals("12", detail.getArguments().getString("EXTRA_DRAMA_ID"));
    }

    @Test
    public void otherArgumentsLeaveTheViewEmpty() {
        assertNull(show(1, Map.of("navigationId", "other")));
        // A plain string instead of a map also yields no fragment.
        assertNull(show(2, "navi_home"));
        // Fetches the view with id 2 from the engine's registry to confirm it holds no child views
        // at all.
        assertEquals(0, ((PageView) activity.getFlutterEngine().getPlatformViewsController().getRegistry()
                .getPlatformView(2)).getView().getChildCount());
    }

    @Test
    public void disposeRemovesTheFragment() {
        Fragment home = show(1, Map.of("navigationId", "navi_home"));
        // A second page view alive at the same time keeps its own fragment.
        Fragment detail = show(2, Map.of("navigationId", "drama_detail", "dramaId", "12"));
        PlatformViewRegistry registry = activity.getFlutterEngine().getPlatformViewsController().getRegistry();
        PlatformView view = registry.getPlatformView(1);
        registry.disposeView(1);
        // Removal happens on the main looper, so it is idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isAdded());
        assertTrue(detail.isAdded());
        // The disposed page view's own view is also detached from its parent.
        assertNull(view.getView().getParent());
    }
}
