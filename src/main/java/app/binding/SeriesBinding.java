/*
 * Holds a series layout's views: four LinearLayout sections, four RecyclerView lists and three
 * ConstraintLayout panels, each final and set once by the protected constructor. A subclass
 * supplies the views from an inflated tree. The static inflate overloads inflate the series layout
 * through data binding; the shorter one forwards a null component.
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

import app.res.LayoutIds;

@SuppressWarnings("unchecked")
public abstract class SeriesBinding extends ViewDataBinding {

  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  public final LinearLayout fourthSection;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  public final RecyclerView fourthList;

  public final ConstraintLayout firstPanel;

  public final ConstraintLayout secondPanel;

  public final ConstraintLayout thirdPanel;

  /**
   * Views are stored as passed; SeriesBindingImpl, for example, passes the view with id
   * fifthSectionLayout as fourthSection.
   */
  protected SeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstSection, LinearLayout secondSection, LinearLayout thirdSection,
      LinearLayout fourthSection, RecyclerView firstList, RecyclerView secondList,
      RecyclerView thirdList, RecyclerView fourthList, ConstraintLayout firstPanel,
      ConstraintLayout secondPanel, ConstraintLayout thirdPanel) {
    // ViewDataBinding receives the root and local field count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.thirdSection = thirdSection;
    this.fourthSection = fourthSection;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.fourthList = fourthList;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
  }

  public static SeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Its result is discarded.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SeriesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // Inflates the series layout under root and returns the binding created for it.
    return ViewDataBinding.<SeriesBinding>inflateInternal(inflater, LayoutIds.series, root, attachToRoot, component);
  }
}
