/*
 * Shows a swiping carousel of HomeBanner items with neighbouring pages visible at the edges, plus
 * a row of indicator dots and the selected item's name. setBannerData drives the view. An empty
 * list hides it, and a list whose ids and types match the current one only restarts auto-scroll.
 * Any other list is stored and handed to the adapter, the dots are rebuilt, and the pager jumps to
 * a far position before auto-scroll starts. Page positions map back to real items by taking the
 * position modulo the real count. Auto-scroll reposts itself on a main-thread Handler every 8
 * seconds until a drag, an empty list or detaching from the window stops it.
 */
package movie.mov.app.ui.navi.home.hot.header.banner;

import adapter.HomeBannerViewPagerAdapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import databinding.NaviHomeHotHeaderBannerViewBinding;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.drama2.HomeBanner;

import app.res.DrawableRes;

import util.ScreenUtils;

public final class CustomBannerView extends FrameLayout {

    /**
     * Optional outside listener. handleBannerClick reads it at click time, so it can be set or
     * replaced after construction, and clicks are ignored while it is null.
     */
    private Function1<HomeBanner, Unit> onItemClicked;
    /**
     * The list on display, compared against in setBannerData and read by updateCursor for titles.
     * Because it starts empty, the first non-empty list always counts as changed.
     */
    private List<HomeBanner> bannerData = CollectionsKt.emptyList();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * scrollToNext reposts this same Runnable, so a single instance loops, and removeCallbacks on
     * it cancels the loop.
     */
    private final Runnable autoScrollTask;
    /**
     * scrollToNext checks this before reposting, so stopAutoScroll keeps a tick that is already
     * running from scheduling another.
     */
    private boolean autoScrollEnabled;

    private final long autoScrollInterval;

    /**
     * Each dot's tag records whether it currently has the normal or the double-width layout
     * params, so updateCursor only replaces params when a dot changes state.
     */
    private final int itemCursorTag;
    private final int itemCursorSelectedTag;

    private final NaviHomeHotHeaderBannerViewBinding binding;

    private final HomeBannerViewPagerAdapter adapter;

    public CustomBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        autoScrollTask = this::scrollToNext;
        autoScrollEnabled = true;
        autoScrollInterval = 8000L;
        itemCursorTag = 1;
        itemCursorSelectedTag = 2;
        // Inflates with attachToParent true, so the layout becomes this FrameLayout's child.
        binding = NaviHomeHotHeaderBannerViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The lambda returns Unit to satisfy Kotlin's Function1. It goes through handleBannerClick
        // so that the current onItemClicked is used, not the one present at construction.
        adapter = new HomeBannerViewPagerAdapter(item -> {
            handleBannerClick(item);
            return Unit.INSTANCE;
        });
        // Runs last because it uses both binding and adapter.
        setupPager();
    }

    public final Function1<HomeBanner, Unit> getOnItemClicked() {
        return onItemClicked;
    }

    public final void setOnItemClicked(Function1<HomeBanner, Unit> onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    // ---------------------------
    // Handle Click (Bridge)
    // ---------------------------
    private void handleBannerClick(HomeBanner item) {
        Function1<HomeBanner, Unit> listener = onItemClicked;
        if (listener != null) {
            listener.invoke(item);
        }
    }

    private void setupPager() {
        // Side padding of a fifth of the screen width. On a 1080 px screen that is 216 px on each
        // side, leaving 648 px for the current page before the 20 px decoration offsets, so its
        // neighbours show at the edges.
        int pageOffset = ScreenUtils.Companion.getWidthPixels() / 5;
        // Keeps two pages on each side laid out, so the neighbours are already bound when they
        // become visible.
        binding.viewPager.setOffscreenPageLimit(2);

        // ViewPager2's first child is its internal RecyclerView. Padding goes there, and
        // clipToPadding false lets pages draw into that padding.
        View child = binding.viewPager.getChildAt(0);
        RecyclerView recyclerView = child instanceof RecyclerView ? (RecyclerView) child : null;
        if (recyclerView != null) {
            recyclerView.setPadding(pageOffset, 0, pageOffset, 0);
            recyclerView.setClipToPadding(false);
        }

        binding.viewPager.addItemDecoration(new SpacingDecoration());

        // Scale is 1 - |position| but never below 0.85. Position 0.1 gives 0.9, and position 0.2
        // or more gives 0.85, so pages shrink only over the first part of a swipe. Pages farther
        // out also stay at 0.85.
        binding.viewPager.setPageTransformer((page, position) -> {
            float absPos = Math.abs(position);
            if (absPos <= 1.0F) {
                float scale = Math.max(0.85F, 1 - absPos);
                page.setScaleX(scale);
                page.setScaleY(scale);
                return;
            }
            page.setScaleX(0.85F);
            page.setScaleY(0.85F);
        });

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                // Positions run far past the real count. With 3 items, position 1000002 maps to
                // 1000002 % 3 = 0, the first dot.
                int realCount = adapter.getRealCount();
                if (realCount > 0) {
                    updateCursor(position % realCount);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A smooth auto-scroll also ends in IDLE. startAutoScroll then cancels the post
                // made by scrollToNext and reposts it, so the next move is timed from when the
                // pager settled. SETTLING is deliberately ignored.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopAutoScroll();  // 手滑
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startAutoScroll();  // 停止滑动 → 继续自动轮播
                }
            }

        });

        // Set after the transformer and callbacks are registered, so the first pages get scaled
        // and reported.
        binding.viewPager.setAdapter(adapter);
    }

    /**
     * Advances one page by adapter position, not by real index, and keeps rescheduling itself
     * while autoScrollEnabled is true.
     */
    private void scrollToNext() {
        if (adapter.getItemCount() > 0) {
            int next = binding.viewPager.getCurrentItem() + 1;
            binding.viewPager.setCurrentItem(next, true);
        }
        if (autoScrollEnabled) {
            mainHandler.postDelayed(autoScrollTask, autoScrollInterval);
        }
    }

    // ---------------------------
    // Cursor
    // ---------------------------
    private ColorStateList toColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /**
     * Clears old dots and leaves the row empty for zero or one item. Dots are screen width / 60
     * square, with margins of a sixth of that: 1080 px gives 18 px dots and 3 px margins. All dots
     * start in the normal state, and updateCursor(0) then widens the first.
     */
    private void buildCursor(int count) {
        binding.llBannerCursor.removeAllViews();

        if (count <= 1) {
            return;
        }

        int itemSize = ScreenUtils.Companion.getWidthPixels() / 60;
        LinearLayout.LayoutParams defaultParam = new LinearLayout.LayoutParams(itemSize, itemSize);
        LinearLayout.LayoutParams selectedParam = new LinearLayout.LayoutParams(itemSize * 2, itemSize);

        int margin = itemSize / 6;
        defaultParam.setMargins(margin, 0, margin, 0);
        selectedParam.setMargins(margin, 0, margin, 0);

        for (int i = 0; i < count; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(DrawableRes.drawable_round_5_white);
            // Same tint as the normal colour in updateCursor, so the dots match before any is
            // selected.
            view.setBackgroundTintList(toColorStateList(-13423330));
            view.setTag(itemCursorTag);
            binding.llBannerCursor.addView(view, defaultParam);
        }

        updateCursor(0);
    }

    /**
     * Sets the title to the selected item's name, or to an empty string when the index is out of
     * range or the name is null. It then retints every dot and swaps layout params only for dots
     * whose tag shows a different state.
     */
    private void updateCursor(int selected) {
        // With no data there is nothing to show, so the title and dots are left as they are.
        if (bannerData.size() == 0) {
            return;
        }

        HomeBanner item = CollectionsKt.getOrNull(bannerData, selected);
        String name = item == null ? null : item.getName();
        binding.tvBannerCursorTitle.setText(name == null ? "" : name);

        int itemSize = ScreenUtils.Companion.getWidthPixels() / 60;
        int selectedWidth = itemSize * 2;
        ColorStateList cursorColorSelected = toColorStateList(-8952776);
        ColorStateList cursorColorNormal = toColorStateList(-13423330);
        int margin = itemSize / 6;

        int index = 0;
        for (Iterator<View> iterator = ViewGroupKt.getChildren(binding.llBannerCursor).iterator();
                iterator.hasNext(); index++) {
            View view = iterator.next();
            boolean isSelected = index == selected;
            view.setBackgroundTintList(isSelected ? cursorColorSelected : cursorColorNormal);

            Object rawTag = view.getTag();
            Integer tag = rawTag instanceof Integer ? (Integer) rawTag : null;
            if (isSelected && (tag == null || tag != itemCursorSelectedTag)) {
                LinearLayout.LayoutParams selectedParam = new LinearLayout.LayoutParams(selectedWidth, itemSize);
                selectedParam.setMargins(margin, 0, margin, 0);
                view.setLayoutParams(selectedParam);
                view.setTag(itemCursorSelectedTag);
            } else if (!isSelected && (tag == null || tag != itemCursorTag)) {
                LinearLayout.LayoutParams defaultParam = new LinearLayout.LayoutParams(itemSize, itemSize);
                defaultParam.setMargins(margin, 0, margin, 0);
                view.setLayoutParams(defaultParam);
                view.setTag(itemCursorTag);
            }
        }
    }

    // ---------------------------
    // Auto scroll
    // ---------------------------
    public final void startAutoScroll() {
        // With one or no real item there is nothing to rotate, so it returns before touching the
        // flag or the Handler.
        if (adapter.getRealCount() <= 1) {
            return; // 自动关闭
        }
        // Removing first means repeated calls leave only one pending post.
        stopAutoScroll(); // 防重
        autoScrollEnabled = true;
        mainHandler.postDelayed(autoScrollTask, autoScrollInterval);
    }

    public final void stopAutoScroll() {
        autoScrollEnabled = false;
        mainHandler.removeCallbacks(autoScrollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    // ---------------------------
    // Data
    // ---------------------------
    public final void setBannerData(List<HomeBanner> list) {
        // bannerData is not cleared here. If the same list arrives again later, the view is shown
        // again and only auto-scroll restarts.
        if (list.isEmpty()) {
            setVisibility(View.GONE);
            stopAutoScroll();
            return;
        }
        setVisibility(View.VISIBLE);

        // ① 数据是否发生变化（按 id + type 比较）
        boolean same = bannerData.size() == list.size();
        if (same) {
            for (Pair<HomeBanner, HomeBanner> pair : CollectionsKt.zip(bannerData, list)) {
                HomeBanner oldItem = pair.component1();
                HomeBanner newItem = pair.component2();
                if (!Objects.equals(oldItem.getType(), newItem.getType())
                        || !Objects.equals(oldItem.getId(), newItem.getId())) {
                    same = false;
                    break;
                }
            }
        }

        // ② 如果内容没变，直接启动自动轮播，不重建 Adapter
        if (same) {
            startAutoScroll();
            return;
        }

        bannerData = list;
        adapter.setData(list);
        buildCursor(list.size());

        // Posted so the jump runs after the pager has taken in the new data.
        binding.viewPager.post(() -> scrollToMiddle(list));
        startAutoScroll();
    }

    // Jumps to a large multiple of the item count so the pager can be swiped both ways from the first item
    private void scrollToMiddle(List<?> list) {
        int realCount = list.size();
        if (realCount == 0) {
            return;
        }
        // Smallest multiple of realCount above 999999. With 4 items, 999999 % 4 is 3, giving
        // 1000000. Being a multiple makes position % realCount equal 0, so the first item shows.
        int safeBase = realCount + 999999 - 999999 % realCount;
        if (binding.viewPager.getCurrentItem() != safeBase) {
            binding.viewPager.setCurrentItem(safeBase, false);
        }
        // Called directly because setCurrentItem to the position already current fires no
        // onPageSelected, which would leave the title and dots unset.
        updateCursor(0);
    }
}
