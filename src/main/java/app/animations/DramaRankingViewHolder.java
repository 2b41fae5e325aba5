/*
 * Shows one drama as a card: a poster loaded with Glide, a title, and up to five tag labels in a
 * row. A click does not use the item passed to bind. It reads the row at the holder's current
 * adapter position from the ListAdapter's current list. When that row is a DramaItem and the
 * view's context is a FragmentActivity, it passes the dramaId to the activity's HomeViewModel
 * through setDramaClick. DramaAdapter creates the holder through the masked constructor, which
 * inflates the card layout itself.
 */
package app.animations;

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

import app.binding.CardImageLinearBinding;

import app.pageview.HomeViewModel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

import viewmodel.ImageUrl;

public final class DramaRankingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Views of the inflated card; its root is this holder's itemView.
     */
    private final CardImageLinearBinding binding;

    public DramaRankingViewHolder(LayoutInflater inflater, ViewGroup parent, CardImageLinearBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Set once per holder; because the item is looked up at click time, a holder rebound to
        // other rows reports the row it shows now.
        binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Log.d("abc", "DramaRankingViewHolder onClick position = " + DramaRankingViewHolder.this.getBindingAdapterPosition());
                Object rankItemOrNull = null;
                RecyclerView.Adapter adapter = DramaRankingViewHolder.this.getBindingAdapter();
                ListAdapter listAdapter = adapter instanceof ListAdapter ? (ListAdapter) adapter : null;
                List currentList;
                if (listAdapter != null && (currentList = listAdapter.getCurrentList()) != null) {
                    // getOrNull gives null for NO_POSITION (-1) or for an index past the end of
                    // the list, for example while the holder is being removed, and the click is
                    // then dropped.
                    rankItemOrNull = CollectionsKt.getOrNull(currentList, DramaRankingViewHolder.this.getBindingAdapterPosition());
                }
                RankItem.DramaItem dramaItem = rankItemOrNull instanceof RankItem.DramaItem ? (RankItem.DramaItem) rankItemOrNull : null;
                if (dramaItem != null) {
                    Context context = view.getContext();
                    FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
                    if (activity != null) {
                        // A ViewModelProvider keyed to the activity returns the instance that
                        // activity already holds, so the click reaches every screen of the
                        // activity that observes the same HomeViewModel.
                        HomeViewModel homeViewModel = (HomeViewModel) new ViewModelProvider(activity).get(Reflection.getOrCreateKotlinClass(HomeViewModel.class));
                        if (homeViewModel != null) {
                            // The drama id is sent as the click.
                            homeViewModel.setDramaClick(dramaItem.getDramaId());
                        }
                    }
                }
            }
        });
    }

    public /* synthetic */ DramaRankingViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, CardImageLinearBinding cardImageLinearBinding, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 4 of i is set, the passed binding is ignored and a new one is inflated with
        // attachToParent false, since RecyclerView adds item views itself.
        this(layoutInflater, viewGroup, (i & 4) != 0 ? CardImageLinearBinding.inflate(layoutInflater, viewGroup, false) : cardImageLinearBinding);
    }

    public final void bind(RankItem.DramaItem item) {
        String posterUrl;
        // A null item or a null posterUrl becomes an empty string, so a load is still started and
        // replaces the request left on imageView by an earlier bind.
        if (item == null || (posterUrl = item.getPosterUrl()) == null) {
            posterUrl = "";
        }
        Glide.with(this.binding.getRoot().getContext()).load(new ImageUrl(posterUrl)).centerCrop().into(this.binding.imageView);
        // A null item clears the title instead of keeping a recycled card's old text.
        this.binding.textView.setText(item != null ? item.getTitle() : null);
        // At most 5 tag views are shown; the rest are hidden.
        int iCoerceAtMost = (item != null && item.getTags() != null) ? RangesKt.coerceAtMost(item.getTags().size(), 5) : 0;
        // With 7 tags, child views 0 to 4 show tags 0 to 4; with 2 tags, views 0 and 1 are filled
        // and the loop below hides views 2 to 4.
        for (int i = 0; i < iCoerceAtMost; i++) {
            View childAt = this.binding.linearLayout.getChildAt(i);
            // A child that is not a TextView is skipped and keeps its previous visibility and
            // text.
            TextView textView = childAt instanceof TextView ? (TextView) childAt : null;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                String tag;
                if (item == null || item.getTags() == null || (tag = item.getTags().get(i)) == null) {
                    tag = "";
                }
                textView.setText(tag);
            }
        }
        // Hides every slot from the shown count up to index 4, including slots made visible by an
        // earlier bind with more tags. linearLayout needs at least 5 children, or getChildAt
        // returns null and the check below throws.
        while (iCoerceAtMost < 5) {
            View childAt2 = this.binding.linearLayout.getChildAt(iCoerceAtMost);
            Intrinsics.checkNotNullExpressionValue(childAt2, "getChildAt(...)");
            childAt2.setVisibility(View.GONE);
            iCoerceAtMost++;
        }
    }
}
