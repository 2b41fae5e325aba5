/*
 * Gives HotFragmentBinding a second name for the hot tab's header. The constructor forwards the
 * banner, six sections, five lists and five panels unchanged, and inflate delegates to
 * HotFragmentBinding.inflate and casts the result. It adds no state or behaviour of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import movie.mov.app.ui.navi.home.hot.header.banner.CustomBannerView;

/**
 * The hot tab's header binding (header_navi_home_hot) under the name its holder uses; it is
 * HotFragmentBinding.
 */
public abstract class HotHeaderBinding extends HotFragmentBinding {

  /**
   * Protected, so only subclasses build it; the arguments keep the superclass's order.
   */
  protected HotHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBannerView banner, LinearLayout firstSection, LinearLayout secondSection,
      LinearLayout thirdSection, LinearLayout fourthSection, LinearLayout fifthSection,
      LinearLayout sixthSection, RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList, RecyclerView fourthList, RecyclerView fifthList,
      ConstraintLayout firstPanel, ConstraintLayout secondPanel, ConstraintLayout thirdPanel,
      ConstraintLayout fourthPanel, ConstraintLayout fifthPanel) {
    super(_bindingComponent, _root, _localFieldCount, banner, firstSection, secondSection, thirdSection,
        fourthSection, fifthSection, sixthSection, firstList, secondList, thirdList, fourthList, fifthList,
        firstPanel, secondPanel, thirdPanel, fourthPanel, fifthPanel);
  }

  public static HotHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Throws ClassCastException unless the binding that HotFragmentBinding.inflate returns is a
    // HotHeaderBinding.
    return (HotHeaderBinding) HotFragmentBinding.inflate(inflater, root, attachToRoot);
  }
}
