/*
 * Checks the hook order BaseBindingFragment keeps, using a fragment that counts its hooks.
 * createBinding runs once per view creation and stores the binding through setBinding.
 * observeViewModel runs after it, with the binding set and its root serving as the fragment's
 * view. Detaching drops the binding, so reattaching runs both hooks again.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.binding.FragmentSignAuthBinding;
import app.binding.SignAuthBinding;
import app.res.LayoutIds;

@RunWith(RobolectricTestRunner.class)
public class BaseBindingFragmentTest {

    /**
     * Counts calls to both hooks and records whether, when observing began, the binding existed
     * and its root was the fragment's view.
     */
    public static final class CountingFragment extends BaseBindingFragment<SignAuthBinding> {
        int created;
        int observed;
        boolean boundWhenObserved;

        @Override
        protected void createBinding(LayoutInflater inflater, ViewGroup container) {
            created++;
            // The binding is built directly on the inflated fragment_sign_auth view, and the base
            // class then uses its root as the fragment's view, as the assertSame below shows.
            setBinding(new FragmentSignAuthBinding(null,
                    inflater.inflate(LayoutIds.fragment_sign_auth, container, false)));
        }

        @Override
        protected void observeViewModel() {
            observed++;
            boundWhenObserved = getBinding() != null && getView() == getBinding().getRoot();
        }
    }

    @Test
    public void runsEachHookOncePerViewAndDropsTheBindingWithTheView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CountingFragment fragment = new CountingFragment();
        // commitNow moves the fragment to its view state at once, so the hooks have run before the
        // counters are read.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(1, fragment.created);
        assertEquals(1, fragment.observed);
        assertEquals(true, fragment.boundWhenObserved);
        // The Impl found the layout's views by their ids.
        assertNotNull(fragment.getBinding().backButton);
        assertNotNull(fragment.getBinding().nextButton);
        assertSame(fragment.getView(), fragment.getBinding().getRoot());

        // Detaching destroys the view and clears the binding; attaching builds a new view and
        // binding, which brings both counters to 2.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertNull(fragment.getBinding());
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        assertEquals(2, fragment.created);
        assertEquals(2, fragment.observed);
    }
}
