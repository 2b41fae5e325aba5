/*
 * Binds one ranking card: a centre-cropped poster loaded with Glide, a rank badge chosen from
 * drawables for ranks 1 to 14, and spacer views shown only at the list's two ends. The click
 * listener is set once in the constructor, so at click time it looks up the drama at the holder's
 * current adapter position. It then reports that drama's id to the activity-scoped HomeViewModel,
 * where any other user of the same ViewModel can observe it.
 */
package app.ranking.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.binding.CardFrameBinding;
import kotlin.collections.CollectionsKt;
import app.drama2.RankingDrama;
import app.pageview.HomeViewModel;
import kotlin.jvm.internal.Reflection;
import app.res.DrawableRes;
import viewmodel.ImageUrl;

import java.util.List;

public final class RankingViewHolder extends RecyclerView.ViewHolder {
    /**
     * View binding for the inflated card. bind and the click handler reach the poster, badge,
     * padding and root views through it.
     */
    private final CardFrameBinding binding;

    public RankingViewHolder(CardFrameBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Set once per holder, not in bind, because holders are recycled. The handler reads the
        // current item when clicked instead of keeping a drama from an earlier bind.
        binding.constraintLayout.setOnClickListener(view -> onItemClick(this, view));
    }

    private static final void onItemClick(RankingViewHolder rankingViewHolder, View view) {
        Log.d("abc", "DramaRankingViewHolder onClick position = " + rankingViewHolder.getBindingAdapterPosition());
        // Every step of the lookup can yield null: no adapter, an adapter that is not a
        // ListAdapter, or a position outside the list. Any of these ends the click without doing
        // anything.
        RecyclerView.Adapter adapter = rankingViewHolder.getBindingAdapter();
        ListAdapter listAdapter = adapter instanceof ListAdapter ? (ListAdapter) adapter : null;
        List items;
        // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
        // detached or being removed. getOrNull turns that into null, so a click during an update
        // is dropped.
        Object orNull = (listAdapter == null || (items = listAdapter.getCurrentList()) == null) ? null : CollectionsKt.getOrNull(items, rankingViewHolder.getBindingAdapterPosition());
        RankingDrama drama = orNull instanceof RankingDrama ? (RankingDrama) orNull : null;

        if (drama != null) {
            Context context = view.getContext();
            // The ViewModel comes from the activity, not a fragment, so the view's context has to
            // be a FragmentActivity. Any other context, such as a wrapped one, means the click is
            // ignored.
            FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (activity != null) {
                HomeViewModel viewModel = (HomeViewModel) new ViewModelProvider(activity).get(Reflection.getOrCreateKotlinClass(HomeViewModel.class));
                if (viewModel != null) {
                    // The drama id, not the list position, is sent as the click.
                    viewModel.setDramaClick(drama.getDramaId());
                }
            }
        }
    }

    /**
     * position here is the 1-based rank from the adapter and is used only for the badge. The
     * padding checks use getBindingAdapterPosition instead, which is 0-based.
     */
    public final void bind(RankingDrama drama, int position) {
        RequestManager requestManager = Glide.with(this.binding.getRoot().getContext());
        String str;
        // A null drama or a null poster URL becomes an empty string that is still handed to Glide.
        // This makes the request replace whatever image the recycled view showed before.
        if (drama == null || (str = drama.getPosterUrl()) == null) {
            str = "";
        }
        RequestBuilder request = requestManager.load(new ImageUrl(str)).centerCrop();
        request.into(this.binding.firstImage);

        // padding is shown only before the first and after the last item
        View view = this.binding.vStartPadding;
        // Only the first row (adapter position 0) shows the leading spacer.
        view.setVisibility(getBindingAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        View view2 = this.binding.vEndPadding;
        RecyclerView.Adapter adapter = getBindingAdapter();
        // The trailing spacer shows only on the last row. With 5 items, position 4 gives 4 + 1 ==
        // 5, so it is visible; positions 0 to 3 hide it. Without an adapter it stays hidden.
        view2.setVisibility(adapter != null && getBindingAdapterPosition() + 1 == adapter.getItemCount() ? View.VISIBLE : View.GONE);

        int rankResourceId;
        // Ranks 1 to 14 each have their own badge drawable. Any other value, such as 15 or more,
        // gets rankDefault.
        switch (position) {
            case 1:
                rankResourceId = DrawableRes.rank1;
                break;
            case 2:
                rankResourceId = DrawableRes.rank2;
                break;
            case 3:
                rankResourceId = DrawableRes.rank3;
                break;
            case 4:
                rankResourceId = DrawableRes.rank4;
                break;
            case 5:
                rankResourceId = DrawableRes.rank5;
                break;
            case 6:
                rankResourceId = DrawableRes.rank6;
                break;
            case 7:
                rankResourceId = DrawableRes.rank7;
                break;
            case 8:
                rankResourceId = DrawableRes.rank8;
                break;
            case 9:
                rankResourceId = DrawableRes.rank9;
                break;
            case 10:
                rankResourceId = DrawableRes.rank10;
                break;
            case 11:
                rankResourceId = DrawableRes.rank11;
                break;
            case 12:
                rankResourceId = DrawableRes.rank12;
                break;
            case 13:
                rankResourceId = DrawableRes.rank13;
                break;
            case 14:
                rankResourceId = DrawableRes.rank14;
                break;
            default:
                rankResourceId = DrawableRes.rankDefault;
                break;
        }

        this.binding.secondImage.setImageResource(rankResourceId);
    }
}
