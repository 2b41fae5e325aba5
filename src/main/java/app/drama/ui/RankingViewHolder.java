/*
 * Shows one drama card: its title, a poster loaded with Glide, and a click target. Each bind
 * replaces the text, the image request and the click listener, so all three reflect the drama
 * bound last. A click reports the drama id to the activity-scoped HomeViewModel.
 */
package app.drama.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import app.binding.CardImageTextBinding;

import app.drama2.DramaSummary;

import app.pageview.HomeViewModel;

import viewmodel.ImageUrl;

/**
 * ViewHolder for a single drama within a category row.
 */
public final class RankingViewHolder extends RecyclerView.ViewHolder {

    private final CardImageTextBinding binding;

    public RankingViewHolder(CardImageTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    private static final void onRankingClick(final RankingViewHolder dramaRankingViewHolder,
        final DramaSummary item,
        final View it) {
        // The position is only logged, and it is RecyclerView.NO_POSITION when the holder is not
        // bound.
        Log.d("abc", "DramaRankingViewHolder onClick position = " + dramaRankingViewHolder.getBindingAdapterPosition());
        final Context context = it.getContext();
        // A view context that is not itself a FragmentActivity makes the click do nothing.
        final FragmentActivity fragmentActivity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
        final FragmentActivity fragmentActivity2 = fragmentActivity;
        if (fragmentActivity2 != null) {
            // Resolve the ViewModel from the hosting activity
            final HomeViewModel hvm = new ViewModelProvider(fragmentActivity2)
                .get(HomeViewModel.class);
            // The drama id is sent as the click, and a null item sends 0.
            hvm.setDramaClick(item != null ? item.getDramaId() : 0);
        }
    }

    public final void bind(final DramaSummary item) {
        final String title = item != null ? item.getTitle() : null;
        this.binding.textView.setText(title != null ? title : "");
        final String posterUrl = item != null ? item.getPosterUrl() : null;
        // Glide.with ties the request to the lifecycle of the card's context.
        final RequestManager requestManager = Glide.with(this.binding.getRoot().getContext());
        // centerCrop fills the image view and crops the overflow. Loading into the same view
        // replaces the earlier request for it when the card is rebound.
        requestManager.load(new ImageUrl(posterUrl != null ? posterUrl : "")).centerCrop().into(this.binding.imageView);
        final RankingViewHolder dramaRankingViewHolder = this;
        // The listener is replaced on every bind, so it captures the current item.
        this.binding.constraintLayout.setOnClickListener(it -> onRankingClick(dramaRankingViewHolder, item, it));
    }
}
