/*
 * Shows one drama as a grid card with a poster, a title and up to five tags, and turns a tap on
 * the card into a drama click on the activity-scoped HomeViewModel. The adapter calls bind each
 * time the holder is reused. The click handler does not keep the bound drama; it looks the item up
 * again in the adapter's current list at the holder's position.
 */
package app.drama.ui2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.binding.DramaRankingBinding;
import app.pageview.HomeViewModel;
import viewmodel.ImageUrl;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.ranges.RangesKt;

/**
 * Grid card for one drama. A tap sends the drama's id as HomeViewModel's drama click.
 */
public final class DramaRankingViewHolder extends RecyclerView.ViewHolder {
    private final DramaRankingBinding binding;

    /** Default-argument bridge: bit 4 of the mask means the binding is inflated here. */
    public DramaRankingViewHolder(LayoutInflater inflater,
                                  ViewGroup parent,
                                  DramaRankingBinding dramaRankingBinding,
                                  int i,
                                  DefaultConstructorMarker defaultConstructorMarker) {
        // The adapter passes a null binding with mask 4, so the layout is inflated against the
        // parent without being attached to it.
        this(inflater, parent,
                (i & 4) != 0 ? DramaRankingBinding.inflate(inflater, parent, false) : dramaRankingBinding);
    }

    public DramaRankingViewHolder(LayoutInflater inflater,
                                  ViewGroup parent,
                                  DramaRankingBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        DramaRankingViewHolder holder = this;
        // The listener is set once per holder, so it must find the current item at click time
        // instead of capturing one.
        binding.card.setOnClickListener(view -> onItemClick(holder, view));
    }

    private static final void onItemClick(DramaRankingViewHolder holder, View it) {
        Log.d("abc", "DramaRankingViewHolder onClick position = "
                + holder.getBindingAdapterPosition());
        RecyclerView.Adapter adapter = holder.getBindingAdapter();
        ListAdapter listAdapter = adapter instanceof ListAdapter
                ? (ListAdapter) adapter : null;
        Object item = null;
        if (listAdapter != null) {
            List list = listAdapter.getCurrentList();
            if (list != null) {
                // A holder that is no longer bound reports position -1, and getOrNull turns that,
                // or any index past the end of the list, into null, so the tap is ignored.
                item = CollectionsKt.getOrNull(list, holder.getBindingAdapterPosition());
            }
        }

        DramaItem.Drama drama = item instanceof DramaItem.Drama ? (DramaItem.Drama) item : null;
        if (drama != null) {
            Context ctx = it.getContext();
            FragmentActivity activity = ctx instanceof FragmentActivity
                    ? (FragmentActivity) ctx : null;
            if (activity != null) {
                // The model comes from the activity's store, so every screen of that activity that
                // observes drama clicks sees this same instance.
                HomeViewModel homeVm = (HomeViewModel) new ViewModelProvider(activity)
                        .get(Reflection.getOrCreateKotlinClass(HomeViewModel.class));
                if (homeVm != null) {
                    homeVm.setDramaClick(drama.getDramaId());
                }
            }
        }
    }

    public final void bind(DramaItem.Drama drama) {
        Context ctx = binding.getRoot().getContext();
        // With a null drama the poster loads an empty URL, the title is cleared and all five tag
        // slots are hidden.
        String posterUrl = drama != null ? drama.getPosterUrl() : null;
        if (posterUrl == null) {
            posterUrl = "";
        }
        Glide.with(ctx).load(new ImageUrl(posterUrl)).centerCrop()
                .into(binding.poster);

        TextView titleView = binding.title;
        titleView.setText(drama != null ? drama.getTitle() : null);

        int tagCount = 0;
        if (drama != null) {
            List tags = drama.getTags();
            // Caps the visible tags at the five slots: 7 tags show tags 0 to 4, while 2 tags fill
            // slots 0 and 1 and leave slots 2 to 4 for hiding.
            tagCount = RangesKt.coerceAtMost(tags.size(), 5);
        }
        for (int i = 0; i < tagCount; i++) {
            View child = binding.tags.getChildAt(i);
            TextView tagView = child instanceof TextView ? (TextView) child : null;
            // A slot that is not a TextView is skipped here and keeps its previous state.
            if (tagView != null) {
                tagView.setVisibility(View.VISIBLE);
                String text = drama != null ? (String) drama.getTags().get(i) : null;
                tagView.setText(text != null ? text : "");
            }
        }
        // Hides the unused slots so a recycled card that showed five tags keeps no stale ones; the
        // tags container must hold at least five children, or the null check below throws.
        for (int i = tagCount; i < 5; i++) {
            View child = binding.tags.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(child, "getChildAt(...)");
            child.setVisibility(View.GONE);
        }
    }
}
