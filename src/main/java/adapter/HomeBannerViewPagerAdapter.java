package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.drama2.HomeBanner;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import viewmodel.ImageUrl;

/**
 * Pages of the hot tab's banner. The pager sees a very large count so it can be swiped without
 * end; a pager position maps to the item at position % getRealCount().
 */
public final class HomeBannerViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Function1<HomeBanner, Unit> onItemClicked;
    private List<HomeBanner> data = CollectionsKt.emptyList();

    public HomeBannerViewPagerAdapter(Function1<HomeBanner, Unit> onItemClicked) {
        this.onItemClicked = onItemClicked;
    }

    public final int getRealCount() {
        return data.size();
    }

    public final void setData(List<HomeBanner> list) {
        data = list;
        notifyDataSetChanged();
    }

    /** No pages without data; otherwise as many as the pager can hold. */
    @Override
    public int getItemCount() {
        return data.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewPager2 requires pages that fill it.
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) { };
    }

    /** The click hands over the item this page shows now. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeBanner item = data.get(position % data.size());
        ImageView image = (ImageView) holder.itemView;
        String picture = item.getPicture();
        Glide.with(image.getContext()).load(new ImageUrl(picture != null ? picture : "")).centerCrop().into(image);
        image.setOnClickListener(v -> onItemClicked.invoke(item));
    }
}
