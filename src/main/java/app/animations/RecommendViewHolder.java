package app.animations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemRecommendBinding;
import app.binding.ItemRecommendDramaBinding;
import app.pageview.HomeViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A row of recommended dramas in the anime grid. A tap sends the tapped drama's
 * id as HomeViewModel's drama click.
 */
public final class RecommendViewHolder extends RecyclerView.ViewHolder {
    private final ItemRecommendBinding binding;

    /** Default-argument bridge: bit 4 of the mask means the binding is inflated here. */
    public RecommendViewHolder(LayoutInflater inflater, ViewGroup parent, ItemRecommendBinding binding,
                               int mask, DefaultConstructorMarker marker) {
        this(inflater, parent, (mask & 4) != 0 ? ItemRecommendBinding.inflate(inflater, parent, false) : binding);
    }

    public RecommendViewHolder(LayoutInflater inflater, ViewGroup parent, ItemRecommendBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** Old children are cleared first, because the holder may be recycled from another row. */
    public final void bind(RankItem.RecommendItem item) {
        binding.dramaContainer.removeAllViews();
        if (item == null) return;
        LayoutInflater inflater = LayoutInflater.from(binding.getRoot().getContext());
        for (Object element : item.getDramas()) {
            RankItem.DramaItem drama = (RankItem.DramaItem) element;
            ItemRecommendDramaBinding itemBinding = ItemRecommendDramaBinding.inflate(inflater, binding.dramaContainer, false);
            itemBinding.title.setText(drama.getTitle());
            binding.dramaContainer.addView(itemBinding.getRoot());
            itemBinding.getRoot().setOnClickListener(v -> {
                Context ctx = v.getContext();
                if (ctx instanceof FragmentActivity) {
                    new ViewModelProvider((FragmentActivity) ctx).get(HomeViewModel.class).setDramaClick(drama.getDramaId());
                }
            });
        }
    }
}
