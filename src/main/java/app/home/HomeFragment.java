package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FragmentNaviHomeBinding;
import app.binding.PagerTabsBinding;
import app.drama.ui2.HotFragment;
import app.pageview.HomeViewModel;
import app.res.LayoutIds;

import kotlin.Unit;

import movie.mov.app.R;

import viewmodel.BaseBindingFragment;

/**
 * The native home page: a row of tabs over a ViewPager2 with the Hot, Anime and Drama tab
 * fragments. A tab tap shows its page; the title row opens the search.
 */
public final class HomeFragment extends BaseBindingFragment<FragmentNaviHomeBinding> {

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentNaviHomeBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.pagerTabs, container, false);
        setBinding(binding);
        PagerTabsBinding tabs = PagerTabsBinding.bind(binding.getRoot());
        tabs.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return 3;
            }

            @Override
            public Fragment createFragment(int position) {
                if (position == 0) return new HotFragment();
                if (position == 1) return new app.animations.RankingFragment();
                return new app.drama.RankingFragment();
            }
        });
        String[] titles = getResources().getStringArray(R.array.home_tabs);
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(requireContext(), null, 0, R.style.Tab);
            tab.setText(titles[i]);
            int page = i;
            tab.setOnClickListener(v -> tabs.viewPager.setCurrentItem(page));
            tabs.tabLayout.addView(tab);
        }
        // The selected tab follows the page, whether tapped or swiped.
        tabs.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.tabLayout.getChildCount(); i++) {
                    tabs.tabLayout.getChildAt(i).setSelected(i == position);
                }
            }
        });
        tabs.titleView.setText(R.string.home_search);
        tabs.titleView.setOnClickListener(v ->
                new ViewModelProvider(requireActivity()).get(HomeViewModel.class).setJumpSearchEvent(Unit.INSTANCE));
    }

    /** The tabs observe their own view models. */
    @Override
    protected void observeViewModel() {
    }

    /**
     * Lays out one section list of a tab's header. A tap on the section's "more", where it has
     * one, reports the section's menu type and the tab's menu name to the activity's
     * HomeViewModel.
     */
    public static void setupSection(RecyclerView list, RecyclerView.Adapter adapter, int orientation, View more,
                                    MenuType type, String menu) {
        list.setLayoutManager(new LinearLayoutManager(list.getContext(), orientation, false) {
            /**
             * A card of a horizontal list is as wide as its content, 8dp from the next, so several
             * stand side by side.
             */
            @Override
            public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
                RecyclerView.LayoutParams params = super.generateLayoutParams(c, attrs);
                if (getOrientation() == HORIZONTAL && params.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    params.rightMargin = Math.round(8 * c.getResources().getDisplayMetrics().density);
                }
                return params;
            }
        });
        list.setAdapter(adapter);
        if (more == null) return;
        more.setOnClickListener(v -> {
            Context ctx = v.getContext();
            if (ctx instanceof FragmentActivity) {
                new ViewModelProvider((FragmentActivity) ctx).get(HomeViewModel.class).onMenuClicked(type, menu);
            }
        });
    }
}
