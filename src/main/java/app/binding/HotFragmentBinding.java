/*
 * Holds the view references of the hot screen layout: a CustomBannerView, six LinearLayout
 * sections, five RecyclerView lists and five ConstraintLayout panels, each final and set once by
 * the protected constructor. A subclass builds it from an inflated view tree and passes each view
 * in constructor parameter order. The static inflate overloads inflate the layout through data
 * binding and return the binding created for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import movie.mov.app.ui.navi.home.hot.header.banner.CustomBannerView;
import app.res.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class HotFragmentBinding extends ViewDataBinding {

  public final CustomBannerView banner;

  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  public final LinearLayout fourthSection;

  public final LinearLayout fifthSection;

  public final LinearLayout sixthSection;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  public final RecyclerView fourthList;

  public final RecyclerView fifthList;

  public final ConstraintLayout firstPanel;

  public final ConstraintLayout secondPanel;

  public final ConstraintLayout thirdPanel;

  public final ConstraintLayout fourthPanel;

  public final ConstraintLayout fifthPanel;

  /**
   * Each argument is stored as given, so the caller decides which view each name refers to; the
   * order is banner, six sections, five lists, five panels.
   */
  protected HotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomBannerView banner, LinearLayout firstSection, LinearLayout secondSection,
      LinearLayout thirdSection, LinearLayout fourthSection, LinearLayout fifthSection,
      LinearLayout sixthSection, RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList, RecyclerView fourthList, RecyclerView fifthList,
      ConstraintLayout firstPanel, ConstraintLayout secondPanel, ConstraintLayout thirdPanel,
      ConstraintLayout fourthPanel, ConstraintLayout fifthPanel) {
    // The root and local field count go to ViewDataBinding first, since Java requires the super
    // call before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.sixthSection = sixthSection;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.fifthList = fifthList;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.fourthPanel = fourthPanel;
    this.fifthPanel = fifthPanel;
  }

  public static HotFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The looked-up default component is dropped; the call below passes null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HotFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates hotFragment under root and attaches it only if attachToRoot is
    // true.
    return ViewDataBinding.<HotFragmentBinding>inflateInternal(inflater, LayoutIds.hotFragment, root, attachToRoot, component);
  }
}
