package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The drama tab's card binding (item_navi_home_series_drama) under the name its holder uses; it
 * is CardItemBinding, whose card, info layout and title text the holder calls itemLayout,
 * tagContainer and title.
 */
public abstract class ItemDramaRankingBinding extends CardItemBinding {

  public final CardView itemLayout;

  public final LinearLayout tagContainer;

  public final TextView title;

  protected ItemDramaRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView poster, LinearLayout infoLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount, card, poster, infoLayout, titleText);
    this.itemLayout = card;
    this.tagContainer = infoLayout;
    this.title = titleText;
  }

  public static ItemDramaRankingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ItemDramaRankingBinding) CardItemBinding.inflate(inflater, root, attachToRoot);
  }
}
