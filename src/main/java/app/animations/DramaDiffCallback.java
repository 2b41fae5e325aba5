package app.animations;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

public final class DramaDiffCallback extends DiffUtil.ItemCallback<RankItem> {
    @Override
    public boolean areItemsTheSame(RankItem rankItem, RankItem rankItem2) {
        return itemsMatch(rankItem, rankItem2);
    }

    @Override
    public boolean areContentsTheSame(RankItem rankItem, RankItem rankItem2) {
        return contentsMatch(rankItem, rankItem2);
    }

    /**
     * DiffUtil dùng để tối ưu việc update RecyclerView.
     * Phương thức itemsMatch() được dùng để kiểm tra xem 2 item trong danh sách có phải là cùng một "phần tử" hay không.
     * Nói đơn giản: đây là cách RecyclerView biết item nào mới, item nào bị xoá, item nào đã thay đổi thứ tự.
     * !--- itemsMatch() → nhận diện item có cùng danh tính hay không ---
     */
    public boolean itemsMatch(RankItem oldItem, RankItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Items of different subtypes always fall through to false. The single LoadingItem always
        // matches itself.
        if ((oldItem instanceof RankItem.LoadingItem) && (newItem instanceof RankItem.LoadingItem)) {
            return true;
        }
        if ((oldItem instanceof RankItem.DramaItem) && (newItem instanceof RankItem.DramaItem)) {
            return ((RankItem.DramaItem) oldItem).getDramaId() == ((RankItem.DramaItem) newItem).getDramaId();
        }
        if ((oldItem instanceof RankItem.RecommendItem) && (newItem instanceof RankItem.RecommendItem)) {
            // RecommendItems built without an id in the same millisecond get the same time-based
            // id, so they count as the same item here.
            return ((RankItem.RecommendItem) oldItem).getRecommendId() == ((RankItem.RecommendItem) newItem).getRecommendId();
        }
        return false;
    }

    /**
     * contentsMatch() → so sánh toàn bộ item (equals): tiêu đề, poster, tags, danh sách drama.
     * Nếu không giống → RecyclerView sẽ gọi onBindViewHolder() rebind item đó.
     */
    public boolean contentsMatch(RankItem oldItem, RankItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        if ((oldItem instanceof RankItem.LoadingItem) && (newItem instanceof RankItem.LoadingItem)) {
            return true;
        }
        if ((oldItem instanceof RankItem.DramaItem) && (newItem instanceof RankItem.DramaItem)) {
            // A DramaItem whose title, poster or tags change while its id stays the same is
            // therefore rebound.
            return oldItem.equals(newItem);
        }
        if ((oldItem instanceof RankItem.RecommendItem) && (newItem instanceof RankItem.RecommendItem)) {
            // Changes to dramas are seen even while recommendId stays the same.
            return oldItem.equals(newItem);
        }
        return false;
    }
}
