/*
 * Embeds a native fragment in Flutter as a platform view. The constructor reads navigationId from
 * the creation params, picks a detail or home fragment, and places it in a new container through
 * the hosting activity's fragment manager. dispose finds that fragment again by a tag built from
 * the container id and removes it. Both steps need the context to unwrap to a FragmentActivity;
 * otherwise no fragment is added or removed.
 */
package app.pageview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

import app.detail.DetailFragment;
import app.home.HomeFragment;

import viewmodel.BaseBindingFragment;

public final class PageView implements PlatformView {

    private final PageContainerView container;

    public PageView(Context context, Map<String, Object> params, BinaryMessenger messenger) {
        this.container = new PageContainerView(context, messenger);
        // A generated id is needed because the transaction places the fragment in the view with
        // this id, and the lookup tag is built from it too.
        this.container.setId(View.generateViewId());

        Object value;
        // navigationId is null when params is missing or has no such key; any other value is
        // converted to text with toString.
        String navigationId = (params == null || (value = params.get("navigationId")) == null) ? null : value.toString();
        Log.d("abc", "PageView create navigationId = " + navigationId + ", args: " + params);
        FragmentActivity fragmentActivity = findFragmentActivity(context);
        if (fragmentActivity != null) {
            BaseBindingFragment fragment = null;
            if ("drama_detail".equals(navigationId)) {
                DetailFragment.Factory factory = DetailFragment.FACTORY;
                // params cannot be null here, because navigationId matched a string. A dramaId
                // that is not a String is passed on as null.
                Object dramaId = params.get("dramaId");
                fragment = factory.newInstance(dramaId instanceof String ? (String) dramaId : null);
            } else if ("navi_home".equals(navigationId)) {
                fragment = new HomeFragment();
            }

            // An unknown navigation id leaves the container empty.
            if (fragment != null) {
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();

                // dispose looks the fragment up again by this view's own "container" tag.
                supportFragmentManager.beginTransaction()
                        .replace(container.getId(), fragment, "container" + container.getId())
                        .commit();
            }
        }
    }

    // Unwraps context wrappers until the hosting activity is reached.
    private final FragmentActivity findFragmentActivity(Context context) {
        Context current = context;
        while (current != null) {
            if (current instanceof Activity) {
                // An activity that is not a FragmentActivity ends the search with null, because
                // only a FragmentActivity provides the support fragment manager.
                return current instanceof FragmentActivity ? (FragmentActivity) current : null;
            }
            // A context that wraps nothing ends the search.
            if (!(current instanceof ContextWrapper)) return null;
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    @Override
    public PageContainerView getView() {
        return container;
    }

    @Override
    public void dispose() {
        Log.d("abc", "PageView dispose");
        Context context = container.getContext();
        FragmentActivity activity = findFragmentActivity(context);

        if (activity != null) {

            FragmentManager fm = activity.getSupportFragmentManager();
            if (fm != null) {
                Fragment fragment = fm.findFragmentByTag("container" + container.getId());

                if (fragment != null) {
                    // This commit tolerates state loss, so the removal still runs after the
                    // activity has saved its state.
                    fm.beginTransaction()
                            .remove(fragment)
                            .commitAllowingStateLoss();
                }
            }
        }

        // Clears any views left in the container once the fragment removal has been scheduled.
        container.removeAllViews();
    }
}
