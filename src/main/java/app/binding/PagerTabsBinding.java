/*
 * View binding for the pager-with-tabs layout, built without data binding. inflate creates the
 * tree, and bind finds a tab strip, a title and a ViewPager2 by id. If one is not found, bind
 * throws a NullPointerException naming the first one not found. The result only holds the root and
 * the three children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PagerTabsBinding {
    private final ConstraintLayout mRoot;
    public final LinearLayout tabLayout;
    public final TextView titleView;
    public final ViewPager2 viewPager;

    private PagerTabsBinding(ConstraintLayout root, LinearLayout tabLayout, TextView titleView, ViewPager2 viewPager) {
        this.mRoot = root;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @NonNull
    public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent can supply layout params, then added only when
        // attachToParent is true. A null parent is only usable with false.
        View root = inflater.inflate(LayoutIds.pagerTabs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerTabsBinding bind(@NonNull View view) {
        // id tracks the id being looked up, so the exception names the first missing view. The
        // order is tabLayout, titleView, viewPager.
        int id = ViewIds.tabLayout;
        // findChildViewById looks among the descendants of view, not at view itself.
        LinearLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = ViewIds.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = ViewIds.viewPager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // The root cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout, even after all three children are found.
                    return new PagerTabsBinding((ConstraintLayout) view,tabLayout, titleView, viewPager);
                }
            }
        }
        // id still holds the id whose lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
