/*
 * Binds the banner layout's views to typed fields. inflate builds the view tree from
 * LayoutIds.naviHomeHotHeaderBannerView, attaches it to the parent only when asked, and passes the
 * root to bind. bind then looks up each child by its ViewIds entry in turn and keeps them together
 * with the root, cast to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of the banner view's own layout: its pager, its row of cursor dots and the cursor
 * title. bind throws if one of them is absent.
 */
public final class NaviHomeHotHeaderBannerViewBinding {
    private final ConstraintLayout rootView;
    public final ViewPager2 viewPager;
    public final LinearLayout llBannerCursor;
    public final TextView tvBannerCursorTitle;

    private NaviHomeHotHeaderBannerViewBinding(ConstraintLayout rootView, ViewPager2 viewPager,
            LinearLayout llBannerCursor, TextView tvBannerCursorTitle) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.llBannerCursor = llBannerCursor;
        this.tvBannerCursorTitle = tvBannerCursorTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NaviHomeHotHeaderBannerViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent, so the root gets that parent's layout params, but never
        // attaches it here. When attachToParent is true the root is added afterwards, and parent
        // must then be non-null.
        View root = inflater.inflate(LayoutIds.naviHomeHotHeaderBannerView, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NaviHomeHotHeaderBannerViewBinding bind(@NonNull View view) {
        // id always holds the lookup in progress, so the exception below names the first child
        // that was not found. For example, if llBannerCursor is missing, id stays
        // ViewIds.llBannerCursor.
        int id = ViewIds.viewPager;
        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
        if (viewPager != null) {
            id = ViewIds.llBannerCursor;
            LinearLayout llBannerCursor = ViewBindings.findChildViewById(view, id);
            if (llBannerCursor != null) {
                id = ViewIds.tvBannerCursorTitle;
                TextView tvBannerCursorTitle = ViewBindings.findChildViewById(view, id);
                if (tvBannerCursorTitle != null) {
                    // The view passed in is cast itself, so it must be the layout's
                    // ConstraintLayout root or this throws ClassCastException.
                    return new NaviHomeHotHeaderBannerViewBinding((ConstraintLayout) view, viewPager,
                            llBannerCursor, tvBannerCursorTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
