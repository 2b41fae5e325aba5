/*
 * Shows one ranked drama card. bind loads the poster through Glide, shows or hides the spacer
 * views at the two ends of the list, and picks a rank badge. A click on the card looks up the
 * drama at the holder's current adapter position and passes its id to the activity-scoped
 * HomeViewModel. The click path reads the item from the adapter's current list at click time
 * rather than storing it during bind, so it follows whatever list is current when the tap happens.
 */
package app.ranking3;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import app.drama2.RankingDrama;
import app.pageview.HomeViewModel;
import app.res.DrawableRes;
import viewmodel.ImageUrl;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DramaRankingViewHolder extends RecyclerView.ViewHolder {
    private final CardFrameBinding binding;

    public DramaRankingViewHolder(CardFrameBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The listener is attached once per holder in the constructor, because holders are reused
        // across rows; onItemClick works out which item was tapped only when the click happens.
        binding.constraintLayout.setOnClickListener(view -> onItemClick(this, view));
    }

    private static final void onItemClick(DramaRankingViewHolder holder, View view) {
        Log.d("abc", "DramaRankingViewHolder onClick position = " + holder.getBindingAdapterPosition());
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        ListAdapter<?, ?> listAdapter = adapter instanceof ListAdapter ? (ListAdapter<?, ?>) adapter : null;
        List<?> currentList;
        Object item;
        if (listAdapter != null && (currentList = listAdapter.getCurrentList()) != null) {
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
            // detached or an update is pending; getOrNull returns null for that index, so the
            // click is ignored.
            item = CollectionsKt.getOrNull(currentList, holder.getBindingAdapterPosition());
        } else {
            item = null;
        }
        RankingDrama drama = item instanceof RankingDrama ? (RankingDrama) item : null;
        if (drama != null) {
            Context context = view.getContext();
            FragmentActivity activity = context instanceof FragmentActivity ? (FragmentActivity) context : null;
            if (activity != null) {
                // An activity-scoped provider returns the same HomeViewModel instance that any
                // other ViewModelProvider on that activity receives.
                HomeViewModel viewmodel = new ViewModelProvider(activity).get(HomeViewModel.class);
                if (viewmodel != null) {
                    viewmodel.setDramaClick(drama.getDramaId());
                }
            }
        }
    }

    public final void bind(RankingDrama drama, int position) {
        RequestManager with = Glide.with(binding.getRoot().getContext());
        String posterUrl;
        // A null drama or a null poster URL becomes an empty string, so ImageUrl always receives a
        // non-null value.
        if (drama == null || (posterUrl = drama.getPosterUrl()) == null) {
            posterUrl = "";
        }
        RequestBuilder<Drawable> load = with.load(new ImageUrl(posterUrl)).centerCrop();
        load.into(binding.firstImage);
        // Leading spacer only before the first item
        View vStartPadding = binding.vStartPadding;
        vStartPadding.setVisibility(getBindingAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
        // Trailing spacer only after the last item
        View vEndPadding = binding.vEndPadding;
        RecyclerView.Adapter<?> adapter = getBindingAdapter();
        // For example, with 10 items the holder at adapter position 9 gives 9 + 1 == 10, so only
        // that card shows the trailing spacer; a null adapter hides it.
        vEndPadding.setVisibility(adapter != null && getBindingAdapterPosition() + 1 == adapter.getItemCount() ? View.VISIBLE : View.GONE);
        int resId = DrawableRes.rankDefault;
        // position is the one-based rank passed in by the adapter: ranks 1 through 14 get their
        // own badge, and any other value, such as 15, keeps rankDefault.
        switch (position) {
            case 1:
                resId = DrawableRes.rank1;
                break;
            case 2:
                resId = DrawableRes.rank2;
                break;
            case 3:
                resId = DrawableRes.rank3;
                break;
            case 4:
                resId = DrawableRes.rank4;
                break;
            case 5:
                resId = DrawableRes.rank5;
                break;
            case 6:
                resId = DrawableRes.rank6;
                break;
            case 7:
                resId = DrawableRes.rank7;
                break;
            case 8:
                resId = DrawableRes.rank8;
                break;
            case 9:
                resId = DrawableRes.rank9;
                break;
            case 10:
                resId = DrawableRes.rank10;
                break;
            case 11:
                resId = DrawableRes.rank11;
                break;
            case 12:
                resId = DrawableRes.rank12;
                break;
            case 13:
                resId = DrawableRes.rank13;
                break;
            case 14:
                resId = DrawableRes.rank14;
                break;
        }
        binding.secondImage.setImageResource(resId);
    }
}
