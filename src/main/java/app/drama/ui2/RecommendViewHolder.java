/*
 * Shows a recommend row as a list of drama titles and turns a tap on any title into a drama click
 * on the activity-scoped HomeViewModel. bind rebuilds the child views on every call. Each child's
 * listener holds the drama it was built for, so a click needs no lookup in the adapter.
 */
package app.drama.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecommendBinding;
import app.binding.RecommendItemBinding;
import app.pageview.HomeViewModel;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    private final RecommendBinding binding;

    /** Default-argument bridge: bit 4 of the mask means the binding is inflated here. */
    public RecommendViewHolder(LayoutInflater inflater,
                               ViewGroup parent,
                               RecommendBinding recommendBinding,
                               int i,
                               DefaultConstructorMarker defaultConstructorMarker) {
        // The adapter passes a null binding with mask 4, so the layout is inflated against the
        // parent without being attached.
        this(inflater, parent,
                (i & 4) != 0 ? RecommendBinding.inflate(inflater, parent, false) : recommendBinding);
    }

    public RecommendViewHolder(LayoutInflater inflater,
                               ViewGroup parent,
                               RecommendBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * The clicked drama's id is sent as the drama click.
     */
    private static final void onItemClick(RecommendViewHolder holder, DramaItem.Drama drama, View it) {
        holder.sendDramaClick(drama.getDramaId());
    }

    private final void sendDramaClick(int dramaId) {
        Context ctx = binding.getRoot().getContext();
        FragmentActivity activity = ctx instanceof FragmentActivity
                ? (FragmentActivity) ctx : null;
        if (activity != null) {
            // This is the same activity-scoped model the grid card sends to, so both kinds of tap
            // reach the same observers; a context that is not a FragmentActivity drops the tap.
            HomeViewModel homeVm = (HomeViewModel) new ViewModelProvider(activity)
                    .get(HomeViewModel.class);
            homeVm.setDramaClick(dramaId);
        }
    }

    public final void bind(DramaItem.Recommend recommend) {
        // Clearing first keeps a recycled holder from adding titles after those of the row it
        // showed before.
        binding.list.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(binding.getRoot().getContext());
        List dramas = recommend != null ? recommend.getDramas() : null;
        if (dramas != null) {
            for (Object elem : dramas) {
                // The list must hold only Drama items, because any other element makes this cast
                // throw.
                DramaItem.Drama drama = (DramaItem.Drama) elem;
                RecommendItemBinding itemBinding = RecommendItemBinding.inflate(
                        layoutInflater, binding.list, false);
                Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(...)");
                itemBinding.text.setText(drama.getTitle());
                binding.list.addView(itemBinding.getRoot());
                RecommendViewHolder holder = this;
                // Each child captures its own drama, so a tap sends that drama's id until the row
                // is bound again.
                itemBinding.getRoot().setOnClickListener(v -> onItemClick(holder, drama, v));
            }
        }
    }
}
